/*
 * Stores one invitation-code record as seven strings: the code, its owner, the user who took it
 * and the related dates. Each field has a plain getter and setter with no checks.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the fields and
 * any field change breaks reading older serialized copies.
 */
public class InvitationBean implements Serializable {

    private String Id;
    private String Invitation_code;
    private String MemberId;
    private String Date;
    private String Use_peopleId;
    private String Use_date;
    private String CreateTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getInvitation_code() {
        return Invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.Invitation_code = invitation_code;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getUse_peopleId() {
        return Use_peopleId;
    }

    public void setUse_peopleId(String use_peopleId) {
        this.Use_peopleId = use_peopleId;
    }

    public String getUse_date() {
        return Use_date;
    }

    public void setUse_date(String use_date) {
        this.Use_date = use_date;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    @Override
    public String toString() {
        // Quotes every field in declaration order; null prints as 'null'.
        return "InvitationBean{" +
                "Id='" + Id + '\'' +
                ", Invitation_code='" + Invitation_code + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Date='" + Date + '\'' +
                ", Use_peopleId='" + Use_peopleId + '\'' +
                ", Use_date='" + Use_date + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                '}';
    }
}
