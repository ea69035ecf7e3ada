/*
 * Stores one feedback record as ten strings, from id, time and content to contact, platform and
 * version. Each field has a plain getter and setter. Nothing is validated or converted, so every
 * value, including null, is kept exactly as set.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the Java runtime derives the id from the
 * class shape. Adding or removing fields makes copies serialized before the change unreadable.
 */
public class FeedbackBean implements Serializable {

    private String Id;
    private String DateTime;
    private String Content;
    /**
     * Held as one string; this class does not split it into separate items.
     */
    private String Attachments;
    private String MemberId;
    private String TypeKey;
    private String Type_Name;
    private String Contact;
    private String Platform;
    private String Version;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        this.Attachments = attachments;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getTypeKey() {
        return TypeKey;
    }

    public void setTypeKey(String typeKey) {
        this.TypeKey = typeKey;
    }

    public String getType_Name() {
        return Type_Name;
    }

    public void setType_Name(String type_Name) {
        this.Type_Name = type_Name;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        this.Contact = contact;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        this.Version = version;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, each quoted, with null shown as 'null'.
        return "FeedbackBean{" +
                "Id='" + Id + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", Content='" + Content + '\'' +
                ", Attachments='" + Attachments + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", TypeKey='" + TypeKey + '\'' +
                ", Type_Name='" + Type_Name + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Platform='" + Platform + '\'' +
                ", Version='" + Version + '\'' +
                '}';
    }
}
