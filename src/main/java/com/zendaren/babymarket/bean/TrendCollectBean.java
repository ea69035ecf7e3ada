/*
 * Holds one favourite of a note by a member, including the id of the favourite it came from. It is
 * Serializable rather than Parcelable, so TrendBean writes it with writeSerializable and
 * writeList.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so List.remove in TrendBean.removeCollect matches by
 * object identity.
 */
public class TrendCollectBean implements Serializable {

    private String Id; // 收藏id
    private String NoteId; // 笔记id
    private String MemberId; // 收藏人
    private String FromFavId; // 原收藏id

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

    /**
     * TrendBean.isCollect compares this with the current user's id to decide whether the note is
     * favourited.
     */
    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getFromFavId() {
        return FromFavId;
    }

    public void setFromFavId(String fromFavId) {
        FromFavId = fromFavId;
    }

    @Override
    public String toString() {
        return "TrendCollectBean{" +
                "Id='" + Id + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", FromFavId='" + FromFavId + '\'' +
                '}';
    }
}
