/*
 * Holds one member remark record as string fields with plain getters and setters, and is
 * Serializable so it can be written out and read back whole. Nothing is validated, and each field
 * stays null until set.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class MemberRemarkBean implements Serializable {

    private String Id;
    private String MemberId;
    private String CreatorId;
    private String CreatorType;
    private String NickName;
    private String Remark;
    private String RemarkShow;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getCreatorType() {
        return CreatorType;
    }

    public void setCreatorType(String creatorType) {
        CreatorType = creatorType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemarkShow() {
        return RemarkShow;
    }

    public void setRemarkShow(String remarkShow) {
        RemarkShow = remarkShow;
    }

    @Override
    public String toString() {
        // Lists all seven fields for logging; a null field appears as the text null, since string
        // concatenation converts it that way.
        return "MemberRemarkBean{" +
                "Id='" + Id + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", RemarkShow='" + RemarkShow + '\'' +
                '}';
    }
}
