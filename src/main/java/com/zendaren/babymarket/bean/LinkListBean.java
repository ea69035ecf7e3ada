/*
 * Extends ContactsData and is also Serializable. Thirteen string fields hold the contact's mobile
 * and name, the linked member, and several status strings, each with a getter and setter. The
 * ContactsData overrides choose which fields are returned. The head image id comes from MemberId,
 * the title from LinkName and the subtitle from MemberName, and the type is a fixed 0.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

import takecare.lib.widget.contacts.ContactsData;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives it from the class shape;
 * changing fields makes older serialized copies unreadable.
 */
public class LinkListBean extends ContactsData implements Serializable {

    private String Id;
    private String Mobile;
    private String LinkName;
    private String MemberId;
    private String MemberName;
    private String Registed;
    private String Repeat;
    private String CreateTime;
    private String RegistedBefore;
    private String ImgId;
    private String ContactMemberId;
    private String AttentionStatusKey;
    private String Invited;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        this.LinkName = linkName;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        this.MemberName = memberName;
    }

    public String getRegisted() {
        return Registed;
    }

    public void setRegisted(String registed) {
        this.Registed = registed;
    }

    public String getRepeat() {
        return Repeat;
    }

    public void setRepeat(String repeat) {
        this.Repeat = repeat;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getRegistedBefore() {
        return RegistedBefore;
    }

    public void setRegistedBefore(String registedBefore) {
        this.RegistedBefore = registedBefore;
    }

    /**
     * Returns MemberId, not ImgId, so setImgId has no effect on this value.
     */
    @Override
    public String getHeadImgId() {
        return MemberId;
    }

    @Override
    public String getTitleStr() {
        // LinkName with no fallback; a null LinkName is returned as null.
        return LinkName;
    }

    @Override
    public String getSubtitleStr() {
        // MemberName, returned as null when unset.
        return MemberName;
    }

    /**
     * Fixed at 0 for every instance, whatever Registed, Invited or AttentionStatusKey hold.
     */
    @Override
    public int getType() {
        return 0;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getContactMemberId() {
        return ContactMemberId;
    }

    public void setContactMemberId(String contactMemberId) {
        ContactMemberId = contactMemberId;
    }

    public String getAttentionStatusKey() {
        return AttentionStatusKey;
    }

    public void setAttentionStatusKey(String attentionStatusKey) {
        AttentionStatusKey = attentionStatusKey;
    }

    public String getInvited() {
        return Invited;
    }

    public void setInvited(String invited) {
        Invited = invited;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order with quotes; nothing from ContactsData
        // is included.
        return "LinkListBean{" +
                "Id='" + Id + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", LinkName='" + LinkName + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", Registed='" + Registed + '\'' +
                ", Repeat='" + Repeat + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", RegistedBefore='" + RegistedBefore + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", ContactMemberId='" + ContactMemberId + '\'' +
                ", AttentionStatusKey='" + AttentionStatusKey + '\'' +
                ", Invited='" + Invited + '\'' +
                '}';
    }
}
