/*
 * Holds one @-mention attached to a note: the mention's own id, the note id, and the mentioned
 * member's id and nickname. It has getters, setters and Parcelable support, so lists of mentions
 * can travel inside a TrendBean parcel.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrendAiteBean implements Parcelable {

    private String Id;
    private String NoteId; // 笔记id
    private String MemberId;
    /**
     * TrendBean.getAiteTopicList reads this through getNicknName and puts "@" in front of it.
     */
    private String NicknName;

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

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getNicknName() {
        return NicknName;
    }

    public void setNicknName(String nicknName) {
        NicknName = nicknName;
    }

    @Override
    public String toString() {
        return "TrendAiteBean{" +
                "Id='" + Id + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", NicknName='" + NicknName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in the order the Parcel constructor reads them; keep both
        // sides in step when fields change.
        dest.writeString(this.Id);
        dest.writeString(this.NoteId);
        dest.writeString(this.MemberId);
        dest.writeString(this.NicknName);
    }

    public TrendAiteBean() {
    }

    protected TrendAiteBean(Parcel in) {
        this.Id = in.readString();
        this.NoteId = in.readString();
        this.MemberId = in.readString();
        this.NicknName = in.readString();
    }

    /**
     * TrendBean passes this CREATOR to createTypedArrayList to rebuild its NoticeList.
     */
    public static final Parcelable.Creator<TrendAiteBean> CREATOR = new Parcelable.Creator<TrendAiteBean>() {
        @Override
        public TrendAiteBean createFromParcel(Parcel source) {
            return new TrendAiteBean(source);
        }

        @Override
        public TrendAiteBean[] newArray(int size) {
            return new TrendAiteBean[size];
        }
    };
}
