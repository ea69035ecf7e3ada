/*
 * A product category, made Parcelable, holding display fields, a display limit and the list of
 * products shown under it. getProductList creates an empty list on demand. isMore compares the
 * list's size with the limit from MaxShow, or from CategoryMaxShow when MaxShow is empty.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order; the
 * products travel through writeList and are rebuilt with ProductBean's class loader.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryBean implements Parcelable {

    private String Id;
    private String ImgId;
    private String IconId;
    private String Name;
    private String MaxShow;
    private String Description;
    private int bannerCount;
    private String CategoryMaxShow;

    private List<ProductBean> productList;
    private int Order;
    private int TypeSignKey;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMaxShow() {
        return MaxShow;
    }

    public void setMaxShow(String maxShow) {
        MaxShow = maxShow;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Replaces a null list with a new empty ArrayList and stores it, so items a caller adds to the
     * returned list stay in this bean.
     */
    public List<ProductBean> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    /**
     * True only when there is at least one product and the count reaches the limit. For example, 6
     * products with MaxShow "6" gives true and 5 gives false. With both limits empty the limit is
     * 0, so any non-empty list gives true. Non-numeric limit text throws NumberFormatException.
     */
    public boolean isMore() {
        boolean result = false;
        int size = 0;
        if (productList != null && !productList.isEmpty()) {
            size = productList.size();
        }
        int maxCount = 0;
        // MaxShow takes priority; CategoryMaxShow is read only when MaxShow is null or empty.
        if (!TextUtils.isEmpty(MaxShow)) {
            maxCount = Integer.parseInt(MaxShow);
        } else if (!TextUtils.isEmpty(CategoryMaxShow)) {
            maxCount = Integer.parseInt(CategoryMaxShow);
        }

        result = (size != 0) && (size >= maxCount);
        return result;
    }

    public String getIconId() {
        return IconId;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
    }

    public String getCategoryMaxShow() {
        return CategoryMaxShow;
    }

    public void setCategoryMaxShow(String categoryMaxShow) {
        CategoryMaxShow = categoryMaxShow;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public int getTypeSignKey() {
        return TypeSignKey;
    }

    public void setTypeSignKey(int TypeSignKey) {
        this.TypeSignKey = TypeSignKey;
    }

    @Override
    public String toString() {
        return "ProductCategoryBean{" +
                "Id='" + Id + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", Name='" + Name + '\'' +
                ", MaxShow='" + MaxShow + '\'' +
                ", Description='" + Description + '\'' +
                ", bannerCount=" + bannerCount +
                ", CategoryMaxShow='" + CategoryMaxShow + '\'' +
                ", productList=" + productList +
                '}';
    }

    public ProductCategoryBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.ImgId);
        dest.writeString(this.IconId);
        dest.writeString(this.Name);
        dest.writeString(this.MaxShow);
        dest.writeString(this.Description);
        dest.writeInt(this.bannerCount);
        dest.writeString(this.CategoryMaxShow);
        // ProductBean is Serializable rather than Parcelable, so each product is written as a
        // Serializable value. A null list is written as a -1 length and comes back as the empty
        // list created in the Parcel constructor.
        dest.writeList(this.productList);
        dest.writeInt(this.Order);
        dest.writeInt(this.TypeSignKey);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods at the same position, or every later value is misread.
     */
    protected ProductCategoryBean(Parcel in) {
        this.Id = in.readString();
        this.ImgId = in.readString();
        this.IconId = in.readString();
        this.Name = in.readString();
        this.MaxShow = in.readString();
        this.Description = in.readString();
        this.bannerCount = in.readInt();
        this.CategoryMaxShow = in.readString();
        // The list must exist before readList, which fills an existing list rather than creating
        // one.
        this.productList = new ArrayList<ProductBean>();
        in.readList(this.productList, ProductBean.class.getClassLoader());
        this.Order = in.readInt();
        this.TypeSignKey = in.readInt();
    }

    /**
     * Parcelable requires CREATOR to rebuild this type from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ProductCategoryBean> CREATOR = new Parcelable.Creator<ProductCategoryBean>() {
        @Override
        public ProductCategoryBean createFromParcel(Parcel source) {
            return new ProductCategoryBean(source);
        }

        @Override
        public ProductCategoryBean[] newArray(int size) {
            return new ProductCategoryBean[size];
        }
    };
}
