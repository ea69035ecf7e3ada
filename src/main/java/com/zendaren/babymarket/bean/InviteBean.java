/*
 * Extends ContactsData with an invite record of seven string fields, each with a getter and
 * setter. It also supplies the head image id, title and subtitle that ContactsData declares. The
 * title prefers Name and falls back to Mobile.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import takecare.lib.widget.contacts.ContactsData;

public class InviteBean extends ContactsData {

    private String Id;
    private String CreatorId;
    private String CreatorType;
    private String CreateTime;
    private String Mobile;
    private String Send;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        this.CreatorId = creatorId;
    }

    public String getCreatorType() {
        return CreatorType;
    }

    public void setCreatorType(String creatorType) {
        this.CreatorType = creatorType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getSend() {
        return Send;
    }

    public void setSend(String send) {
        this.Send = send;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    @Override
    public String toString() {
        return "InviteBean{" +
                "Id='" + Id + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Send='" + Send + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }

    /**
     * Returns an empty string for every instance; no field of this bean is used as the image id.
     */
    @Override
    public String getHeadImgId() {
        return "";
    }

    @Override
    public String getTitleStr() {
        // TextUtils.isEmpty treats null and "" alike, so either value of Name shows Mobile
        // instead; a Name of "abc" shows "abc".
        return TextUtils.isEmpty(Name) ? Mobile : Name;
    }

    @Override
    public String getSubtitleStr() {
        // Always Mobile, so when Name is empty the title and subtitle show the same text.
        return Mobile;
    }
}
