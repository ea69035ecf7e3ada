/*
 * Links one product note to one image id, as plain string fields that can be passed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor write and read Id,
 * NoteId and ImgId in that fixed order.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Id	商品笔记--图片对应关系ID
 * NoteId	商品笔记ID
 * ImgId	图片ID
 */

public class TrendImgsBean implements Parcelable {
    private String Id;
    private String NoteId;
    private String ImgId;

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

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    @Override
    public String toString() {
        return "TrendImgsBean{" +
                "Id='" + Id + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", ImgId='" + ImgId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay the same as in the Parcel constructor, or the values land in
        // the wrong fields when read back.
        dest.writeString(this.Id);
        dest.writeString(this.NoteId);
        dest.writeString(this.ImgId);
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public TrendImgsBean() {
    }

    protected TrendImgsBean(Parcel in) {
        this.Id = in.readString();
        this.NoteId = in.readString();
        this.ImgId = in.readString();
    }

    public static final Parcelable.Creator<TrendImgsBean> CREATOR = new Parcelable.Creator<TrendImgsBean>() {
        @Override
        public TrendImgsBean createFromParcel(Parcel source) {
            return new TrendImgsBean(source);
        }

        @Override
        public TrendImgsBean[] newArray(int size) {
            return new TrendImgsBean[size];
        }
    };
}
