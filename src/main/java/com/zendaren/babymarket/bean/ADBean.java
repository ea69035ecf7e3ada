/*
 * Carries what a pop-up ad needs to show its image and title and to decide where a tap leads, and
 * moves these values between Android components as a Parcel. It has no setters, so the Parcel
 * constructor is the only code here that assigns its fields.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pop-up window ad (table Popups); its link fields are routed like a BannerBean.
 */
public class ADBean implements Parcelable {
    private String ImgId; // 图片
    private String LinkTypeKey; // 链接类型, as BannerBean
    private String KeyWord; // 关键字
    private String ProductId; // 商品
    private String SubjectId; // 专题
    private String Title; // 标题
    private String Url; // 网页地址

    public String getImgId() {
        return ImgId;
    }

    public String getLinkTypeKey() {
        return LinkTypeKey;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seven strings in declaration order. The Parcel constructor reads them back in
     * exactly this order, so a field that is added, removed or moved must change both methods
     * alike, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ImgId);
        dest.writeString(this.LinkTypeKey);
        dest.writeString(this.KeyWord);
        dest.writeString(this.ProductId);
        dest.writeString(this.SubjectId);
        dest.writeString(this.Title);
        dest.writeString(this.Url);
    }

    public ADBean() {
    }

    protected ADBean(Parcel in) {
        this.ImgId = in.readString();
        this.LinkTypeKey = in.readString();
        this.KeyWord = in.readString();
        this.ProductId = in.readString();
        this.SubjectId = in.readString();
        this.Title = in.readString();
        this.Url = in.readString();
    }

    /**
     * Android finds this creator by the name CREATOR when it rebuilds an ADBean from a Parcel;
     * newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ADBean> CREATOR = new Parcelable.Creator<ADBean>() {
        @Override
        public ADBean createFromParcel(Parcel source) {
            return new ADBean(source);
        }

        @Override
        public ADBean[] newArray(int size) {
            return new ADBean[size];
        }
    };
}
