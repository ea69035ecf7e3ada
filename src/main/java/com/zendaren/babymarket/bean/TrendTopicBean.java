/*
 * Links one product note to one tag and carries the tag's display name alongside its id. The four
 * strings can be passed as a Parcel. writeToParcel and the Parcel constructor handle Id, NoteId,
 * SignId and Sign_Name in that fixed order.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Id	商品笔记--标签对应Id
 * NoteId	商品笔记Id
 * SignId	标签ID
 * Sign_Name	标签名称
 */

public class TrendTopicBean implements Parcelable {
    private String Id;
    private String NoteId;
    private String SignId;
    /**
     * The name travels with SignId, so showing a tag needs no separate lookup by id.
     */
    private String Sign_Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNoteId() {
        return NoteId;
    }

    public void setNoteId(String noteId) {
        NoteId = noteId;
    }

    public String getSignId() {
        return SignId;
    }

    public void setSignId(String signId) {
        SignId = signId;
    }

    public String getSign_Name() {
        return Sign_Name;
    }

    public void setSign_Name(String sign_Name) {
        Sign_Name = sign_Name;
    }

    @Override
    public String toString() {
        return "TrendTopicBean{" +
                "Id='" + Id + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", SignId='" + SignId + '\'' +
                ", Sign_Name='" + Sign_Name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay identical to the reads in the Parcel constructor. Otherwise
        // Sign_Name and the ids swap places when read back.
        dest.writeString(this.Id);
        dest.writeString(this.NoteId);
        dest.writeString(this.SignId);
        dest.writeString(this.Sign_Name);
    }

    /**
     * Leaves all fields null until set.
     */
    public TrendTopicBean() {
    }

    protected TrendTopicBean(Parcel in) {
        this.Id = in.readString();
        this.NoteId = in.readString();
        this.SignId = in.readString();
        this.Sign_Name = in.readString();
    }

    /**
     * CREATOR is found by name when TrendTopicBean instances are read from a Parcel.
     */
    public static final Parcelable.Creator<TrendTopicBean> CREATOR = new Parcelable.Creator<TrendTopicBean>() {
        @Override
        public TrendTopicBean createFromParcel(Parcel source) {
            return new TrendTopicBean(source);
        }

        @Override
        public TrendTopicBean[] newArray(int size) {
            return new TrendTopicBean[size];
        }
    };
}
