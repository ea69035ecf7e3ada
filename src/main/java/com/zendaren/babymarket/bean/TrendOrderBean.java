/*
 * Links one product note to an order, a product and that product's main image id. All five values
 * are strings. writeToParcel writes them in one fixed order and the Parcel constructor reads them
 * back in the same order, which lets the bean cross Android component boundaries through CREATOR.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Id	商品笔记--订单产品对应关系ID
 * NoteId	商品笔记ID
 * OrderId	订单ID
 * ProductId	商品ID
 * ImgId	商品主图ID
 */

public class TrendOrderBean implements Parcelable {
    private String Id;
    private String NoteId;
    private String OrderId;
    private String ProductId;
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

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    @Override
    public String toString() {
        return "TrendOrderBean{" +
                "Id='" + Id + '\'' +
                ", NoteId='" + NoteId + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", ProductId='" + ProductId + '\'' +
                ", ImgId='" + ImgId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, Id through ImgId. The Parcel constructor reads
        // them in that order, so both must change together.
        dest.writeString(this.Id);
        dest.writeString(this.NoteId);
        dest.writeString(this.OrderId);
        dest.writeString(this.ProductId);
        dest.writeString(this.ImgId);
    }

    /**
     * Leaves every id null. The getters return null as well, since none of them default.
     */
    public TrendOrderBean() {
    }

    protected TrendOrderBean(Parcel in) {
        this.Id = in.readString();
        this.NoteId = in.readString();
        this.OrderId = in.readString();
        this.ProductId = in.readString();
        this.ImgId = in.readString();
    }

    /**
     * CREATOR is looked up by name when a TrendOrderBean is read back from a Parcel.
     */
    public static final Parcelable.Creator<TrendOrderBean> CREATOR = new Parcelable.Creator<TrendOrderBean>() {
        @Override
        public TrendOrderBean createFromParcel(Parcel source) {
            return new TrendOrderBean(source);
        }

        @Override
        public TrendOrderBean[] newArray(int size) {
            return new TrendOrderBean[size];
        }
    };
}
