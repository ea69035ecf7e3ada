/*
 * Models one community post with its author, content, counters kept as strings, and lists of
 * mentions, topics, images, short-post rows, likes, comments and favourites, and carries all of it
 * between Android components as a Parcelable. A post type number is derived from SourceType, and
 * getTrendImgs uses it to choose which list supplies image ids. Like and favourite state for the
 * current user is found by matching each entry's member id against XAppData.getInstance().getId().
 * isPraise and isCollect cache the matching entry, so removePraise and removeCollect can later
 * drop that same object. Several list getters and all add methods replace a null list with an
 * empty one before use.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 妈妈圈帖子
 */
public class TrendBean implements Parcelable {
    private String Id; // 帖子id
    private String MemberId; // 会员编号
    private String PictureId; // 头像id
    private String NickName; // 昵称
    private String CreateTime; // 创建时间
    private String Content; // 内容
    private String Comments; // 评论数
    private String Compliments; // 赞数
    private String Imgs; // 图片数
    private String Title; // 主题
    private String ProductImgId; // 产品图片id
    private String ProductName; // 产品名称
    private String ProductDescription; // 产品描述
    private String Main_ImgId; // 主图id
    private String Deleted; // 是否删除
    private String HotCommentId; // 热门评论id
    private String HotCommentContent; // 热门回复内容
    private String SourceId; // 资源id
    private String SourceType; // 帖子类型：Product 图文，Order 成长短图文
    /**
     * Set by isPraise or addPraise; removePraise passes this object to Compliment_List.remove, so
     * one of those must run first.
     */
    private TrendPraiseBean myPraiseBean; // 我的赞实体
    /**
     * Set by isCollect or addCollect; TrendCollectBean does not override equals, so removeCollect
     * only removes an entry when this is the very instance stored in FavDetail.
     */
    private TrendCollectBean myCollectBean; // 我的收藏实体
    // list
    private List<TrendAiteBean> NoticeList; // @好友列表
    private List<TrendTopicBean> Sign_List; // #话题列表
    private List<TrendImgsBean> Img_List; // 图片列表
    /**
     * Used only for posts whose SourceType is Order, where it supplies image ids for getTrendImgs
     * and product ids by position.
     */
    private List<TrendOrderBean> OrderNoteDetail; // 成长短图列表
    private List<TrendPraiseBean> Compliment_List; // 赞列表
    private List<TrendDiscussBean> Comments_List; // 评论列表
    private List<TrendCollectBean> FavDetail; // 收藏列表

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

    public String getPictureId() {
        return PictureId;
    }

    public void setPictureId(String pictureId) {
        PictureId = pictureId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getCompliments() {
        return Compliments;
    }

    public void setCompliments(String compliments) {
        Compliments = compliments;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String imgs) {
        Imgs = imgs;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProductImgId() {
        return ProductImgId;
    }

    public void setProductImgId(String productImgId) {
        ProductImgId = productImgId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    public String getMain_ImgId() {
        return Main_ImgId;
    }

    public void setMain_ImgId(String main_ImgId) {
        Main_ImgId = main_ImgId;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    public String getHotCommentId() {
        return HotCommentId;
    }

    public void setHotCommentId(String hotCommentId) {
        HotCommentId = hotCommentId;
    }

    public String getHotCommentContent() {
        return HotCommentContent;
    }

    public void setHotCommentContent(String hotCommentContent) {
        HotCommentContent = hotCommentContent;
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

    public TrendPraiseBean getMyPraiseBean() {
        return myPraiseBean;
    }

    public void setMyPraiseBean(TrendPraiseBean myPraiseBean) {
        this.myPraiseBean = myPraiseBean;
    }

    public TrendCollectBean getMyCollectBean() {
        return myCollectBean;
    }

    public void setMyCollectBean(TrendCollectBean myCollectBean) {
        this.myCollectBean = myCollectBean;
    }

    /**
     * Unlike the praise, comment and short-post getters, this returns the raw field, which may be
     * null.
     */
    public List<TrendImgsBean> getImg_List() {
        return Img_List;
    }

    public void setImg_List(List<TrendImgsBean> img_List) {
        Img_List = img_List;
    }

    /**
     * Replaces a null list with an empty stored ArrayList, so callers can add to the result and
     * the change stays in the bean.
     */
    public List<TrendPraiseBean> getCompliment_List() {
        if (Compliment_List == null) {
            Compliment_List = new ArrayList<>();
        }
        return Compliment_List;
    }

    public void setCompliment_List(List<TrendPraiseBean> compliment_List) {
        Compliment_List = compliment_List;
    }

    public List<TrendDiscussBean> getComments_List() {
        if (Comments_List == null) {
            Comments_List = new ArrayList<>();
        }
        return Comments_List;
    }

    public void setComments_List(List<TrendDiscussBean> comments_List) {
        Comments_List = comments_List;
    }

    /**
     * May return null; getAiteTopicList checks the field for null itself.
     */
    public List<TrendAiteBean> getNoticeList() {
        return NoticeList;
    }

    public void setNoticeList(List<TrendAiteBean> noticeList) {
        NoticeList = noticeList;
    }

    public List<TrendCollectBean> getFavDetail() {
        return FavDetail;
    }

    public void setFavDetail(List<TrendCollectBean> favDetail) {
        FavDetail = favDetail;
    }

    public List<TrendTopicBean> getSign_List() {
        return Sign_List;
    }

    public void setSign_List(List<TrendTopicBean> sign_List) {
        Sign_List = sign_List;
    }

    public List<TrendOrderBean> getOrderNoteDetail() {
        if (OrderNoteDetail == null) {
            OrderNoteDetail = new ArrayList<>();
        }
        return OrderNoteDetail;
    }

    public void setOrderNoteDetail(List<TrendOrderBean> orderNoteDetail) {
        OrderNoteDetail = orderNoteDetail;
    }

    // 获取@列表和话题列表并合并，用于#xxxx#或@xxxx
    public List<TrendAiteTopicBean> getAiteTopicList() {
        // Mentions come first, then topics, each in its original order; one mention with nickname
        // x and one topic named y give ["@x" type 0, "#y#" type 1]. When both lists are null the
        // result is an empty list.
        List<TrendAiteTopicBean> list = new ArrayList<>();
        if (NoticeList != null) {
            for (TrendAiteBean item : NoticeList) {
                TrendAiteTopicBean bean = new TrendAiteTopicBean();
                // A mention entry takes the mentioned member's id, not the mention row's own Id.
                bean.setId(item.getMemberId());
                bean.setName("@" + item.getNicknName());
                bean.setType(0);
                list.add(bean);
            }
        }
        if (Sign_List != null) {
            for (TrendTopicBean item : Sign_List) {
                TrendAiteTopicBean bean = new TrendAiteTopicBean();
                // A topic entry takes the sign id and wraps the topic name in # on both sides.
                bean.setId(item.getSignId());
                bean.setName("#" + item.getSign_Name() + "#");
                bean.setType(1);
                list.add(bean);
            }
        }
        return list;
    }

    public int getTrendType() {
        // Case-sensitive mapping: null or empty SourceType gives 0, "Product" gives 1, "Order"
        // gives 2, and any other text also stays 0.
        int trendType = 0; // 0纯图文
        if (!TextUtils.isEmpty(SourceType)) {
            if (TextUtils.equals(SourceType, "Product")) {
                trendType = 1; // 1图文详情
            } else if (TextUtils.equals(SourceType, "Order")) {
                trendType = 2; // 短图文
            }
        }
        return trendType;
    }

    // 根据帖子类型获取图片列表
    public List<String> getTrendImgs() {
        // Type 0 reads Img_List and type 2 reads OrderNoteDetail, while type 1 has no case and
        // returns an empty list; SourceType "Order" with three OrderNoteDetail rows yields their
        // three image ids in row order, and a null list yields an empty result.
        List<String> ids = new ArrayList<>();
        switch (getTrendType()) {
            case 0:
                if (Img_List != null) {
                    for (TrendImgsBean item : Img_List) {
                        ids.add(item.getImgId());
                    }
                }
                break;
            case 2:
                // Reads the field rather than getOrderNoteDetail, so a null list is skipped
                // without being created.
                if (OrderNoteDetail != null) {
                    for (TrendOrderBean item : OrderNoteDetail) {
                        ids.add(item.getImgId());
                    }
                }
                break;

        }
        return ids;
    }

    /**
     * 是否收藏
     */
    public boolean isCollect() {
        // Finds the first favourite whose member id equals the current user's id from XAppData and
        // stores it in myCollectBean as a side effect, which removeCollect depends on.
        if (FavDetail != null) {
            for (TrendCollectBean item : FavDetail) {
                if (TextUtils.equals(item.getMemberId(), XAppData.getInstance().getId())) {
                    this.myCollectBean = item;
                    return true;
                }
            }
            return false;
        } else {
            // A null list is replaced by an empty one, so later addCollect calls and the parcel
            // write see a list.
            FavDetail = new ArrayList<>();
            return false;
        }
    }

    /**
     * 是否已赞
     */
    public boolean isPraise() {
        // Same scan as isCollect but over likes; the first match becomes myPraiseBean, and a null
        // list is swapped for an empty one before returning false.
        if (Compliment_List != null) {
            for (TrendPraiseBean item : Compliment_List) {
                if (TextUtils.equals(item.getMemberId(), XAppData.getInstance().getId())) {
                    this.myPraiseBean = item;
                    return true;
                }
            }
            return false;
        } else {
            Compliment_List = new ArrayList<>();
        }
        return false;
    }

    // 获取产品id
    // sourceType为Product的时候使用
    public String getProductId() {
        // For Product posts SourceId holds the product id; no type check is made here, so for
        // other types it simply returns SourceId.
        return SourceId;
    }

    // 根据点击位置获取产品ID
    // sourceType为Order的时候使用
    public String getProductIdFromOrderList(int pos) {
        // pos indexes OrderNoteDetail and must be from 0 to size minus 1, or List.get throws
        // IndexOutOfBoundsException; the field is read directly, so it must not be null.
        return OrderNoteDetail.get(pos).getProductId();
    }

    public void addCollect(TrendCollectBean bean) {
        // The new favourite is appended and then cached as myCollectBean, so a following
        // removeCollect removes exactly this instance.
        if (FavDetail == null) {
            FavDetail = new ArrayList<>();
        }

        FavDetail.add(bean);
        setMyCollectBean(bean);

    }

    /**
     * 移除我的收藏
     */
    public void removeCollect() {
        // List.remove(Object) compares with equals, which for TrendCollectBean means the same
        // object; myCollectBean itself stays set afterwards.
        if (FavDetail != null) {
            FavDetail.remove(myCollectBean);
        }
    }

    public void addPraise(TrendPraiseBean bean) {
        if (Compliment_List == null) {
            Compliment_List = new ArrayList<>();
        }
        Compliment_List.add(bean);
        setMyPraiseBean(bean);
    }

    /**
     * 移除我的赞
     */
    public void removePraise() {
        // Passes the cached myPraiseBean to List.remove(Object); the list is unchanged when no
        // element matches it.
        if (Compliment_List != null) {
            Compliment_List.remove(myPraiseBean);
        }
    }

    /**
     * 添加一层评论
     */
    public void addDiscuss(TrendDiscussBean bean) {
        if (Comments_List == null) {
            Comments_List = new ArrayList<>();
        }
        Comments_List.add(bean);
    }

    /**
     * 移除一层评论
     */
    public void removeDiscuss(int position) {
        // position is an index, so List.remove(int) is chosen over remove(Object); an index
        // outside the list throws IndexOutOfBoundsException.
        if (Comments_List != null) {
            Comments_List.remove(position);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nineteen strings, then the two cached beans, then seven lists are written in an order
        // the Parcel constructor must read back exactly; myCollectBean goes through Java
        // serialization because TrendCollectBean is Serializable, not Parcelable.
        dest.writeString(this.Id);
        dest.writeString(this.MemberId);
        dest.writeString(this.PictureId);
        dest.writeString(this.NickName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.Content);
        dest.writeString(this.Comments);
        dest.writeString(this.Compliments);
        dest.writeString(this.Imgs);
        dest.writeString(this.Title);
        dest.writeString(this.ProductImgId);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductDescription);
        dest.writeString(this.Main_ImgId);
        dest.writeString(this.Deleted);
        dest.writeString(this.HotCommentId);
        dest.writeString(this.HotCommentContent);
        dest.writeString(this.SourceId);
        dest.writeString(this.SourceType);
        dest.writeParcelable(this.myPraiseBean, flags);
        dest.writeSerializable(this.myCollectBean);
        dest.writeTypedList(this.NoticeList);
        dest.writeTypedList(this.Sign_List);
        dest.writeTypedList(this.Img_List);
        dest.writeTypedList(this.OrderNoteDetail);
        dest.writeTypedList(this.Compliment_List);
        dest.writeTypedList(this.Comments_List);
        // FavDetail holds Serializable elements, so writeList is used, and each element is written
        // with a type tag that readList reads back.
        dest.writeList(this.FavDetail);
    }

    public TrendBean() {
    }

    protected TrendBean(Parcel in) {
        this.Id = in.readString();
        this.MemberId = in.readString();
        this.PictureId = in.readString();
        this.NickName = in.readString();
        this.CreateTime = in.readString();
        this.Content = in.readString();
        this.Comments = in.readString();
        this.Compliments = in.readString();
        this.Imgs = in.readString();
        this.Title = in.readString();
        this.ProductImgId = in.readString();
        this.ProductName = in.readString();
        this.ProductDescription = in.readString();
        this.Main_ImgId = in.readString();
        this.Deleted = in.readString();
        this.HotCommentId = in.readString();
        this.HotCommentContent = in.readString();
        this.SourceId = in.readString();
        this.SourceType = in.readString();
        // A cached bean written as null comes back as null.
        this.myPraiseBean = in.readParcelable(TrendPraiseBean.class.getClassLoader());
        // readSerializable builds its own TrendCollectBean, a different object from the matching
        // entry rebuilt in FavDetail, until isCollect runs again and caches that entry.
        this.myCollectBean = (TrendCollectBean) in.readSerializable();
        this.NoticeList = in.createTypedArrayList(TrendAiteBean.CREATOR);
        this.Sign_List = in.createTypedArrayList(TrendTopicBean.CREATOR);
        this.Img_List = in.createTypedArrayList(TrendImgsBean.CREATOR);
        this.OrderNoteDetail = in.createTypedArrayList(TrendOrderBean.CREATOR);
        this.Compliment_List = in.createTypedArrayList(TrendPraiseBean.CREATOR);
        this.Comments_List = in.createTypedArrayList(TrendDiscussBean.CREATOR);
        // readList appends into an existing list, so FavDetail is created first; a null list
        // written on the other side arrives as an empty list, while the typed lists above come
        // back as null.
        FavDetail = new ArrayList<>();
        in.readList(this.FavDetail, TrendCollectBean.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild posts from a Parcel.
     */
    public static final Parcelable.Creator<TrendBean> CREATOR = new Parcelable.Creator<TrendBean>() {
        @Override
        public TrendBean createFromParcel(Parcel source) {
            return new TrendBean(source);
        }

        @Override
        public TrendBean[] newArray(int size) {
            return new TrendBean[size];
        }
    };

    @Override
    public String toString() {
        // Reads raw fields and prints each list through its elements' toString, so lists never
        // fetched or filled show as null.
        return "TrendBean{" +
                "Id='" + Id + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", PictureId='" + PictureId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Content='" + Content + '\'' +
                ", Comments='" + Comments + '\'' +
                ", Compliments='" + Compliments + '\'' +
                ", Imgs='" + Imgs + '\'' +
                ", Title='" + Title + '\'' +
                ", ProductImgId='" + ProductImgId + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductDescription='" + ProductDescription + '\'' +
                ", Main_ImgId='" + Main_ImgId + '\'' +
                ", Deleted='" + Deleted + '\'' +
                ", HotCommentId='" + HotCommentId + '\'' +
                ", HotCommentContent='" + HotCommentContent + '\'' +
                ", SourceId='" + SourceId + '\'' +
                ", SourceType='" + SourceType + '\'' +
                ", myPraiseBean=" + myPraiseBean +
                ", myCollectBean=" + myCollectBean +
                ", NoticeList=" + NoticeList +
                ", Sign_List=" + Sign_List +
                ", Img_List=" + Img_List +
                ", OrderNoteDetail=" + OrderNoteDetail +
                ", Compliment_List=" + Compliment_List +
                ", Comments_List=" + Comments_List +
                ", FavDetail=" + FavDetail +
                '}';
    }
}
