/*
 * Holds one special-topic record and its product rows as string fields, with getters, a few
 * setters and Parcelable support so Android can pass it between components. Each SpecialChildBean
 * row goes into the parent's parcel through writeTypedList and is rebuilt with the row's own
 * CREATOR. Because of that, the parent's write method and its Parcel constructor must walk the
 * same fields in the same order. The product list is created lazily by its getter, so callers get
 * an empty list rather than null when no rows came in.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.StringUtil;

/**
 * 专题
 */
public class SpecialBean implements Parcelable {
    private String Id;
    private String Title; // 名称
    private String Subtitle; // 副标题
    private String PriceDes; // 价格
    private String Order; // 顺序
    private String ShowInHomepage; // 是否首页显示
    private String Deleted; // 是否删除
    private String Content; // 内容
    private String ImgId; // 置顶图id
    private String ShowImgId; // 首页显示图片id
    private String Name; // 主题标题
    private String Img2Id; // 背景图片
    private String Hide; // 是否隐藏

    /**
     * May be null after unparceling, because createTypedArrayList returns null when a null list
     * was written; getProductDetail covers that case.
     */
    private List<SpecialChildBean> ProductDetail; // 商品列表

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getPriceDes() {
        return PriceDes;
    }

    public String getOrder() {
        return Order;
    }

    public String getShowInHomepage() {
        return ShowInHomepage;
    }

    public String getDeleted() {
        return Deleted;
    }

    public String getContent() {
        return Content;
    }

    public String getImgId() {
        return ImgId;
    }

    public String getName() {
        return Name;
    }

    public String getImg2Id() {
        return Img2Id;
    }

    public String getHide() {
        return Hide;
    }

    public String getShowImgId() {
        return ShowImgId;
    }

    /**
     * Replaces a null list with an empty ArrayList and keeps it, so the returned object is the
     * stored list and anything a caller adds stays in this bean.
     */
    public List<SpecialChildBean> getProductDetail() {
        if (ProductDetail == null) {
            ProductDetail = new ArrayList<>();
        }
        return ProductDetail;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setHide(String hide) {
        Hide = hide;
    }

    @Override
    public String toString() {
        // Reads the raw ProductDetail field and prints each row through SpecialChildBean.toString,
        // so a list that was never fetched or filled prints as null.
        return "SpecialBean{" +
                "Id='" + Id + '\'' +
                ", Title='" + Title + '\'' +
                ", Subtitle='" + Subtitle + '\'' +
                ", PriceDes='" + PriceDes + '\'' +
                ", Order='" + Order + '\'' +
                ", ShowInHomepage='" + ShowInHomepage + '\'' +
                ", Deleted='" + Deleted + '\'' +
                ", Content='" + Content + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", Name='" + Name + '\'' +
                ", Img2Id='" + Img2Id + '\'' +
                ", ProductDetail=" + ProductDetail +
                '}';
    }


    /**
     * No-argument constructor; every field stays null until set.
     */
    public SpecialBean() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen strings and then the product list are written in a fixed order that the Parcel
        // constructor reads back one for one; adding, removing or moving a field here without the
        // same change there shifts every later value.
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Subtitle);
        dest.writeString(this.PriceDes);
        dest.writeString(this.Order);
        dest.writeString(this.ShowInHomepage);
        dest.writeString(this.Deleted);
        dest.writeString(this.Content);
        dest.writeString(this.ImgId);
        dest.writeString(this.ShowImgId);
        dest.writeString(this.Name);
        dest.writeString(this.Img2Id);
        dest.writeString(this.Hide);
        // writeTypedList writes a count, or -1 for a null list, followed by each row through
        // SpecialChildBean.writeToParcel.
        dest.writeTypedList(this.ProductDetail);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them.
     */
    protected SpecialBean(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Subtitle = in.readString();
        this.PriceDes = in.readString();
        this.Order = in.readString();
        this.ShowInHomepage = in.readString();
        this.Deleted = in.readString();
        this.Content = in.readString();
        this.ImgId = in.readString();
        this.ShowImgId = in.readString();
        this.Name = in.readString();
        this.Img2Id = in.readString();
        this.Hide = in.readString();
        // Each element is rebuilt by the row class's CREATOR; a null list written on the other
        // side comes back as null here.
        this.ProductDetail = in.createTypedArrayList(SpecialChildBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild SpecialBean objects from a
     * Parcel, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<SpecialBean> CREATOR = new Parcelable.Creator<SpecialBean>() {
        @Override
        public SpecialBean createFromParcel(Parcel source) {
            return new SpecialBean(source);
        }

        @Override
        public SpecialBean[] newArray(int size) {
            return new SpecialBean[size];
        }
    };

    /**
     * One product row inside a special; it is static, so it can be created and parcelled without a
     * SpecialBean instance.
     */
    public static class SpecialChildBean implements Parcelable {

        private String Id;
        private String PrimaryId; // 专场id
        private String ProudctId;
        private String ProductName; // 名称
        private String SalePrice; // 销售价格
        private String LYPrice;
        private String HSPrice;
        /**
         * A primitive int, so it is 0 rather than null when unset, and it is parcelled with
         * writeInt and readInt instead of the string calls.
         */
        private int Qnty; // 数量
        private String ImgId; // 置顶图id
        private String Show; // 是否显示

        public String getId() {
            return Id;
        }

        public String getPrimaryId() {
            return PrimaryId;
        }

        public String getProudctId() {
            return ProudctId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getLYPrice() {
            return LYPrice;
        }

        public String getHSPrice() {
            return HSPrice;
        }

        public int getQnty() {
            return Qnty;
        }

        public String getImgId() {
            return ImgId;
        }

        /**
         * The raw Show string has no getter; callers only see the boolean that StringUtil.isTrue
         * gives for it.
         */
        public boolean isShow() {
            return StringUtil.isTrue(Show);
        }

        @Override
        public String toString() {
            return "SpecialChildBean{" +
                    "Id='" + Id + '\'' +
                    ", PrimaryId='" + PrimaryId + '\'' +
                    ", ProudctId='" + ProudctId + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", SalePrice='" + SalePrice + '\'' +
                    ", LYPrice='" + LYPrice + '\'' +
                    ", HSPrice='" + HSPrice + '\'' +
                    ", Qnty=" + Qnty +
                    ", ImgId='" + ImgId + '\'' +
                    ", Show='" + Show + '\'' +
                    '}';
        }

        public SpecialChildBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten values in fixed order, nine strings plus the int Qnty in eighth place, mirrored
            // by the Parcel constructor; Qnty must be read with readInt at the same position, or
            // every later string is misread.
            dest.writeString(this.Id);
            dest.writeString(this.PrimaryId);
            dest.writeString(this.ProudctId);
            dest.writeString(this.ProductName);
            dest.writeString(this.SalePrice);
            dest.writeString(this.LYPrice);
            dest.writeString(this.HSPrice);
            dest.writeInt(this.Qnty);
            dest.writeString(this.ImgId);
            dest.writeString(this.Show);
        }

        protected SpecialChildBean(Parcel in) {
            this.Id = in.readString();
            this.PrimaryId = in.readString();
            this.ProudctId = in.readString();
            this.ProductName = in.readString();
            this.SalePrice = in.readString();
            this.LYPrice = in.readString();
            this.HSPrice = in.readString();
            this.Qnty = in.readInt();
            this.ImgId = in.readString();
            this.Show = in.readString();
        }

        /**
         * Used both by Android and by SpecialBean's createTypedArrayList call to rebuild product
         * rows.
         */
        public static final Parcelable.Creator<SpecialChildBean> CREATOR = new Parcelable.Creator<SpecialChildBean>() {
            @Override
            public SpecialChildBean createFromParcel(Parcel source) {
                return new SpecialChildBean(source);
            }

            @Override
            public SpecialChildBean[] newArray(int size) {
                return new SpecialChildBean[size];
            }
        };
    }

}
