/*
 * Holds one like record on a product note, including the liker's member id, avatar picture id and
 * nickname. Every value, including the count and the validity and deletion flags, is kept as raw
 * text. None of them is parsed or defaulted here. The bean can be sent through a Parcel, with
 * writeToParcel and the Parcel constructor handling all ten fields in the same order.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Id	赞主键
 * Content	赞内容
 * CreateTime	赞时间
 * Compliments	赞数（就是1）
 * NoteId	笔记Id
 * MemberId	发表人的Id
 * PictureId	用户头像id
 * NickName	用户昵称
 * Compliment_Invalid	是否有效
 * Deleted	是否删除
 */

public class TrendPraiseBean implements Parcelable {
    private String Id;
    private String Content;
    private String CreateTime;
    /**
     * Kept as text; nothing in this class parses or changes it, unlike the counters in
     * TrendDiscussBean.
     */
    private String Compliments;
    private String NoteId;
    private String MemberId;
    private String PictureId;
    private String NickName;
    /**
     * Stored as raw text with no boolean helper, so callers decide how to read its value.
     */
    private String Compliment_Invalid;
    private String Deleted;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCompliments() {
        return Compliments;
    }

    public void setCompliments(String compliments) {
        Compliments = compliments;
    }

    public String getNoteId() {
        return NoteId;
    }

    public void setNoteId(String noteId) {
        NoteId = noteId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getPictureId() {
        return PictureId;
    }

    public void setPictureId(String pictureId) {
        PictureId = pictureId;
    }

    /**
     * Returns null when unset; unlike TrendDiscussBean.getNickName, there is no fallback to "".
     */
    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getCompliment_Invalid() {
        return Compliment_Invalid;
    }

    public void setCompliment_Invalid(String compliment_Invalid) {
        Compliment_Invalid = compliment_Invalid;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    @Override
    public String toString() {
        return "TrendPraiseBean{" +
                "Id='" + Id + '\'' +
                ", Content='" + Content + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Compliments='" + Compliments + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", PictureId='" + PictureId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Compliment_Invalid='" + Compliment_Invalid + '\'' +
                ", Deleted='" + Deleted + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here and read order in the Parcel constructor must match exactly. A mismatch
        // silently puts values into the wrong fields.
        dest.writeString(this.Id);
        dest.writeString(this.Content);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Compliments);
        dest.writeString(this.NoteId);
        dest.writeString(this.MemberId);
        dest.writeString(this.PictureId);
        dest.writeString(this.NickName);
        dest.writeString(this.Compliment_Invalid);
        dest.writeString(this.Deleted);
    }

    /**
     * Leaves every field null for code that fills the bean through the setters.
     */
    public TrendPraiseBean() {
    }

    protected TrendPraiseBean(Parcel in) {
        this.Id = in.readString();
        this.Content = in.readString();
        this.CreateTime = in.readString();
        this.Compliments = in.readString();
        this.NoteId = in.readString();
        this.MemberId = in.readString();
        this.PictureId = in.readString();
        this.NickName = in.readString();
        this.Compliment_Invalid = in.readString();
        this.Deleted = in.readString();
    }

    /**
     * Android reads this static CREATOR field by name to rebuild TrendPraiseBean instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<TrendPraiseBean> CREATOR = new Parcelable.Creator<TrendPraiseBean>() {
        @Override
        public TrendPraiseBean createFromParcel(Parcel source) {
            return new TrendPraiseBean(source);
        }

        @Override
        public TrendPraiseBean[] newArray(int size) {
            return new TrendPraiseBean[size];
        }
    };
}
