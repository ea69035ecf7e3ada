/*
 * Models one collected entry that mixes product fields (id, price, names, image) with note fields
 * (creator, text, subtitle) and four lists of nested detail beans. Setters and getters move the
 * raw values unchanged. The derived methods read the lists at call time and build display data
 * from them: a merged list of mentions and tags, a list of image ids, and an int type code.
 * Nothing derived is cached, so a setter call is seen by the next read. The list methods return a
 * new list each time, not a view of the fields.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectBean {
    private String Id;
    private String Date;
    private String CreatorId;
    private String CreatorType;
    private String CreateTime;
    private String MemberId;
    private String ProductId;
    private String Price;
    private String WarehouseId;
    private String Product_Name;
    private String Product_ShowName;
    private String ImgId;
    private String FavoriteObjectId;
    private String FavoriteObjectType;
    /**
     * Image details; getTrendImgs reads them only when FavOrderNoteDetail is null or empty.
     */
    private ArrayList<TrendImgsBean> ImgsDetail;
    /**
     * Mention entries; getAiteTopicList turns each one into an "@"-prefixed item of type 0.
     */
    private ArrayList<TrendAiteBean> NoticeDetail;
    /**
     * Tag entries; getAiteTopicList wraps each name in "#" marks and gives it type 1.
     */
    private ArrayList<TrendTopicBean> SignDetail;
    /**
     * Order-note entries; when non-empty they take priority in both getTrendImgs and getTrendType,
     * and getProductIdFromOrderList indexes into them.
     */
    private ArrayList<TrendOrderBean> FavOrderNoteDetail;
    private String NoteCreatorName;
    private String NoteCreatorId;
    private String NoteCreatorImgId;
    private String NoteText;
    private String SubTitle;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getWarehouseId() {
        return WarehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        WarehouseId = warehouseId;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_ShowName() {
        return Product_ShowName;
    }

    public void setProduct_ShowName(String product_ShowName) {
        Product_ShowName = product_ShowName;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getFavoriteObjectId() {
        return FavoriteObjectId;
    }

    public void setFavoriteObjectId(String favoriteObjectId) {
        FavoriteObjectId = favoriteObjectId;
    }

    public String getFavoriteObjectType() {
        return FavoriteObjectType;
    }

    public void setFavoriteObjectType(String favoriteObjectType) {
        FavoriteObjectType = favoriteObjectType;
    }

    public ArrayList<TrendImgsBean> getImgsDetail() {
        return ImgsDetail;
    }

    public void setImgsDetail(ArrayList<TrendImgsBean> imgsDetail) {
        ImgsDetail = imgsDetail;
    }

    public ArrayList<TrendAiteBean> getNoticeDetail() {
        return NoticeDetail;
    }

    public void setNoticeDetail(ArrayList<TrendAiteBean> noticeDetail) {
        NoticeDetail = noticeDetail;
    }

    public ArrayList<TrendTopicBean> getSignDetail() {
        return SignDetail;
    }

    public void setSignDetail(ArrayList<TrendTopicBean> signDetail) {
        SignDetail = signDetail;
    }

    public ArrayList<TrendOrderBean> getFavOrderNoteDetail() {
        return FavOrderNoteDetail;
    }

    public void setFavOrderNoteDetail(ArrayList<TrendOrderBean> favOrderNoteDetail) {
        FavOrderNoteDetail = favOrderNoteDetail;
    }

    public String getNoteCreatorName() {
        return NoteCreatorName;
    }

    public void setNoteCreatorName(String noteCreatorName) {
        NoteCreatorName = noteCreatorName;
    }

    public String getNoteCreatorId() {
        return NoteCreatorId;
    }

    public void setNoteCreatorId(String noteCreatorId) {
        NoteCreatorId = noteCreatorId;
    }

    public String getNoteCreatorImgId() {
        return NoteCreatorImgId;
    }

    public void setNoteCreatorImgId(String noteCreatorImgId) {
        NoteCreatorImgId = noteCreatorImgId;
    }

    public String getNoteText() {
        return NoteText;
    }

    public void setNoteText(String noteText) {
        NoteText = noteText;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public List<TrendAiteTopicBean> getAiteTopicList() {
        List<TrendAiteTopicBean> aiteTopicList = new ArrayList<>();
        if (NoticeDetail != null) {
            for (TrendAiteBean bean : NoticeDetail) {
                TrendAiteTopicBean aiteTopicBean = new TrendAiteTopicBean();
                aiteTopicBean.setId(bean.getMemberId());
                aiteTopicBean.setName("@" + bean.getNicknName());
                // The type number is the only field that tells a mention (0) from a tag (1) once
                // both sit in the merged list.
                aiteTopicBean.setType(0);
                aiteTopicList.add(aiteTopicBean);
            }
        }
        if (SignDetail != null) {
            for (TrendTopicBean bean : SignDetail) {
                TrendAiteTopicBean aiteTopicBean = new TrendAiteTopicBean();
                aiteTopicBean.setId(bean.getSignId());
                aiteTopicBean.setName("#" + bean.getSign_Name() + "#");
                aiteTopicBean.setType(1);
                aiteTopicList.add(aiteTopicBean);
            }
        }
        return aiteTopicList;
    }

    /**
     * Returns the image ids of the order notes when FavOrderNoteDetail has at least one entry,
     * otherwise those of ImgsDetail, otherwise an empty list; the two sources are never merged.
     * With two order notes and three image details, for example, the result holds only the two
     * order-note ids.
     */
    public List<String> getTrendImgs() {
        ArrayList<String> imgList = new ArrayList<>();
        if (FavOrderNoteDetail != null && FavOrderNoteDetail.size() > 0) {
            for (TrendOrderBean bean : FavOrderNoteDetail) {
                imgList.add(bean.getImgId());
            }
        } else if (ImgsDetail != null) {
            for (TrendImgsBean bean : ImgsDetail) {
                imgList.add(bean.getImgId());
            }
        }
        return imgList;

    }

    // 2: order note, 0: no product attached (empty GUID), 1: product
    public int getTrendType() {
        // Checked first, so any entry with order notes returns 2 whatever its ProductId holds.
        if (null != FavOrderNoteDetail && FavOrderNoteDetail.size() > 0)
            return 2;
        // TextUtils.equals accepts null, so a null ProductId does not match here and falls through
        // to 1.
        if (TextUtils.equals("00000000-0000-0000-0000-000000000000", ProductId))
            return 0;
        return 1;
    }

    /**
     * Reads the product id of the order note at the given index. FavOrderNoteDetail must be
     * non-null and position must lie in 0..size-1, or the list access throws. With two notes,
     * position 0 returns the first note's product id.
     */
    public String getProductIdFromOrderList(int position) {
        return FavOrderNoteDetail.get(position).getProductId();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the four lists print through their own toString,
        // and a null field prints as null.
        return "CollectBean{" +
                "Id='" + Id + '\'' +
                ", Date='" + Date + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", ProductId='" + ProductId + '\'' +
                ", Price='" + Price + '\'' +
                ", WarehouseId='" + WarehouseId + '\'' +
                ", Product_Name='" + Product_Name + '\'' +
                ", Product_ShowName='" + Product_ShowName + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", FavoriteObjectId='" + FavoriteObjectId + '\'' +
                ", FavoriteObjectType='" + FavoriteObjectType + '\'' +
                ", ImgsDetail=" + ImgsDetail +
                ", NoticeDetail=" + NoticeDetail +
                ", SignDetail=" + SignDetail +
                ", FavOrderNoteDetail=" + FavOrderNoteDetail +
                ", NoteCreatorName='" + NoteCreatorName + '\'' +
                ", NoteCreatorId='" + NoteCreatorId + '\'' +
                ", NoteCreatorImgId='" + NoteCreatorImgId + '\'' +
                ", NoteText='" + NoteText + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                '}';
    }
}
