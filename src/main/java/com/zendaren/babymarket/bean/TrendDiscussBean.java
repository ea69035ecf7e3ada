/*
 * Holds one comment on a product note, the list of likes it has received, and the current user's
 * own like. isPraise scans the like list for the entry whose member id matches the logged-in user
 * from XAppData and remembers it in myPraiseBean. addPraise and removePraise then add or drop that
 * remembered entry. increasePraiseCount and reducePraiseCount change the Compliments text
 * separately, so callers must keep the list and the count in step themselves. The whole bean,
 * including the like list and myPraiseBean, can be passed between Android components as a Parcel.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;

import java.util.ArrayList;

/**
 * 商品笔记评论
 * <p/>
 * Id	评论主键
 * NoteId	笔记Id
 * MemberId	发表人的Id
 * CreateTime	评论时间
 * Compliments	赞数
 * <p/>
 * SourceId	被评论人ID
 * SourceType	被评论人类型（1：会员，2：officemember）
 * FromCommentsId	引用的评论Id
 * FromCommentPersonId	引用的评论人Id
 * FromCommentPersonName	引用的评论人名称
 * FromCommentContent	引用的评论内容
 * FromCommentTitle	引用的笔记标题
 * FromCommentImgId	引用的评论图片的imgId
 */

public class TrendDiscussBean implements Parcelable {

    /*** 评论主键 */
    private String Id;
    private String Content;
    /*** 发表时间 */
    private String CreateTime;
    /*** 赞数 */
    private String Compliments;
    /*** 笔记ID*/
    private String NoteId;
    /*** 发表人的ID*/
    private String MemberId;
    /*** 用户头像id*/
    private String PictrueId;
    /*** 用户昵称*/
    private String NickName;
    /*** 是否删除*/
    private String Deleted;


    private String SourceId;
    private String SourceType;
    private String FromCommentsId;
    private String FromCommentPersonId;
    private String FromCommentPersonName;
    private String FromCommentContent;
    private String FromCommentTitle;
    private String FromCommentImgId;

    /**
     * 赞用户集合
     * Id	评论主键
     * CreateTime	评论时间
     * MemberId	发表赞的人的ID
     * NoteId	商品笔记ID
     * NickName	用户昵称
     */
    private ArrayList<TrendDiscussPraiseBean> Compliment_List;

    /**
     * The current user's own like entry. isPraise sets it on a match and addPraise sets it on each
     * call, and it is the element removePraise takes out of Compliment_List. It stays null until
     * isPraise, addPraise or setMyPraiseBean runs, and isPraise does not clear it when no match is
     * found.
     */
    private TrendDiscussPraiseBean myPraiseBean;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getContent() {
        // Returns "" for both null and empty Content, so callers can display or append it without
        // a null check.
        return TextUtils.isEmpty(Content) ? "" : Content;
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

    public String getPictrueId() {
        return PictrueId;
    }

    public void setPictrueId(String pictrueId) {
        PictrueId = pictrueId;
    }

    public String getNickName() {
        // Same null-to-empty rule as getContent.
        return TextUtils.isEmpty(NickName) ? "" : NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public ArrayList<TrendDiscussPraiseBean> getCompliment_List() {
        // Creates and stores an empty list on demand, so the result is never null and items added
        // through it stay in this bean.
        if (Compliment_List == null) {
            Compliment_List = new ArrayList<>();
        }
        return Compliment_List;
    }

    public void setCompliment_List(ArrayList<TrendDiscussPraiseBean> compliment_List) {
        Compliment_List = compliment_List;
    }

    /**
     * 判断是否是自己赞过的评论 的标识
     */
    public boolean isPraise() {

        // Returns at the first match, so if the list holds several entries for the current user
        // only the first is remembered. Example: likes from members A and B with B logged in gives
        // myPraiseBean = B's entry and a result of true.
        if (Compliment_List != null) {
            for (TrendDiscussPraiseBean praiseBean : Compliment_List) {
                if (TextUtils.equals(praiseBean.getMemberId(), XAppData.getInstance().getId())) {
                    myPraiseBean = praiseBean;
                    return true;
                }
            }
        } else {
            // A null list is replaced by an empty one, as in getCompliment_List, and the method
            // returns false.
            Compliment_List = new ArrayList<>();
        }
        return false;
    }

    /**
     * Appends without checking for an existing entry from the same member, so two calls add two
     * entries. The new bean also becomes myPraiseBean, so a following removePraise takes it out
     * again.
     */
    public void addPraise(TrendDiscussPraiseBean bean) {
        if (Compliment_List == null) {
            Compliment_List = new ArrayList<>();
        }
        Compliment_List.add(bean);
        setMyPraiseBean(bean);
    }


    /**
     * List.remove(Object) drops only the first element that equals myPraiseBean. If myPraiseBean
     * is null or absent, the list is unchanged. Neither myPraiseBean nor the Compliments count is
     * changed here.
     */
    public void removePraise() {
        if (Compliment_List != null) {
            Compliment_List.remove(myPraiseBean);
        }
    }

    public void increasePraiseCount() {
        // Compliments must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. Example: "4" becomes "5".
        int count = Integer.parseInt(Compliments);
        setCompliments(String.valueOf(count + 1));
    }

    public void reducePraiseCount() {
        // Same parse rule, and there is no lower bound, so "0" becomes "-1".
        int count = Integer.parseInt(Compliments);
        setCompliments(String.valueOf(count - 1));
    }


    public TrendDiscussPraiseBean getMyPraiseBean() {
        return myPraiseBean;
    }

    public void setMyPraiseBean(TrendDiscussPraiseBean myPraiseBean) {
        this.myPraiseBean = myPraiseBean;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getFromCommentsId() {
        return FromCommentsId;
    }

    public void setFromCommentsId(String fromCommentsId) {
        FromCommentsId = fromCommentsId;
    }

    public String getFromCommentPersonId() {
        return FromCommentPersonId;
    }

    public void setFromCommentPersonId(String fromCommentPersonId) {
        FromCommentPersonId = fromCommentPersonId;
    }

    public String getFromCommentPersonName() {
        return TextUtils.isEmpty(FromCommentPersonName) ? "" : FromCommentPersonName;
    }

    public void setFromCommentPersonName(String fromCommentPersonName) {
        FromCommentPersonName = fromCommentPersonName;
    }

    public String getFromCommentContent() {
        return FromCommentContent;
    }

    public void setFromCommentContent(String fromCommentContent) {
        FromCommentContent = fromCommentContent;
    }

    public String getFromCommentTitle() {
        return FromCommentTitle;
    }

    public void setFromCommentTitle(String fromCommentTitle) {
        FromCommentTitle = fromCommentTitle;
    }

    public String getFromCommentImgId() {
        return FromCommentImgId;
    }

    public void setFromCommentImgId(String fromCommentImgId) {
        FromCommentImgId = fromCommentImgId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values appear as "null", unlike the getters that default
        // to "".
        return "TrendDiscussBean{" +
                "Id='" + Id + '\'' +
                ", Content='" + Content + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Compliments='" + Compliments + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", PictrueId='" + PictrueId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Deleted='" + Deleted + '\'' +
                ", SourceId='" + SourceId + '\'' +
                ", SourceType='" + SourceType + '\'' +
                ", FromCommentsId='" + FromCommentsId + '\'' +
                ", FromCommentPersonId='" + FromCommentPersonId + '\'' +
                ", FromCommentPersonName='" + FromCommentPersonName + '\'' +
                ", FromCommentContent='" + FromCommentContent + '\'' +
                ", FromCommentTitle='" + FromCommentTitle + '\'' +
                ", FromCommentImgId='" + FromCommentImgId + '\'' +
                ", myPraiseBean=" + myPraiseBean +
                ", Compliment_List=" + Compliment_List +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field by field. Adding,
        // removing or reordering a field on one side only shifts every later value.
        dest.writeString(this.Id);
        dest.writeString(this.Content);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Compliments);
        dest.writeString(this.NoteId);
        dest.writeString(this.MemberId);
        dest.writeString(this.PictrueId);
        dest.writeString(this.NickName);
        dest.writeString(this.Deleted);
        dest.writeString(this.SourceId);
        dest.writeString(this.SourceType);
        dest.writeString(this.FromCommentsId);
        dest.writeString(this.FromCommentPersonId);
        dest.writeString(this.FromCommentPersonName);
        dest.writeString(this.FromCommentContent);
        dest.writeString(this.FromCommentTitle);
        dest.writeString(this.FromCommentImgId);
        // myPraiseBean goes through Java serialization, so TrendDiscussPraiseBean must be
        // Serializable. After reading back it is a new object, so removePraise depends on equals
        // to find it in the rebuilt list.
        dest.writeSerializable(this.myPraiseBean);
        dest.writeList(this.Compliment_List);
    }

    /**
     * Leaves every field null; the defaulting getters and getCompliment_List cover those nulls.
     */
    public TrendDiscussBean() {
    }

    protected TrendDiscussBean(Parcel in) {
        this.Id = in.readString();
        this.Content = in.readString();
        this.CreateTime = in.readString();
        this.Compliments = in.readString();
        this.NoteId = in.readString();
        this.MemberId = in.readString();
        this.PictrueId = in.readString();
        this.NickName = in.readString();
        this.Deleted = in.readString();
        this.SourceId = in.readString();
        this.SourceType = in.readString();
        this.FromCommentsId = in.readString();
        this.FromCommentPersonId = in.readString();
        this.FromCommentPersonName = in.readString();
        this.FromCommentContent = in.readString();
        this.FromCommentTitle = in.readString();
        this.FromCommentImgId = in.readString();
        this.myPraiseBean = (TrendDiscussPraiseBean) in.readSerializable();
        // A fresh list is created before readList fills it, so an unparceled bean never has a null
        // Compliment_List.
        this.Compliment_List = new ArrayList<TrendDiscussPraiseBean>();
        // Passing TrendDiscussPraiseBean's class loader lets the list elements be resolved while
        // reading.
        in.readList(this.Compliment_List, TrendDiscussPraiseBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to rebuild beans from a Parcel. newArray
     * serves arrays of them.
     */
    public static final Parcelable.Creator<TrendDiscussBean> CREATOR = new Parcelable.Creator<TrendDiscussBean>() {
        @Override
        public TrendDiscussBean createFromParcel(Parcel source) {
            return new TrendDiscussBean(source);
        }

        @Override
        public TrendDiscussBean[] newArray(int size) {
            return new TrendDiscussBean[size];
        }
    };
}
