/*
 * Holds one pickup point of a shop and passes it between components as a Parcel. Every field has a
 * setter, but IsStop has no getter, so outside code can mark a point stopped but cannot read the
 * flag back through this class.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A self-pickup point of a supplier shop. IsStop "True" marks a deleted point.
 */
public class LiftingAddressBean implements Parcelable {
    private String Id;
    private String ShopId; // 门店
    private String Name; // 名称
    private String Telephone; // 电话
    private String AreaId; // 地区
    private String AreaAddress; // 地区全称
    private String Address; // 详细地址
    /**
     * Kept as text, not a boolean. It is written to and read from the Parcel like the other
     * strings, so a stopped mark survives when the bean is passed between components.
     */
    private String IsStop; // 停用

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getAreaAddress() {
        return AreaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        AreaAddress = areaAddress;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setIsStop(String isStop) {
        IsStop = isStop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order, with IsStop last. The Parcel constructor must
     * read them in the same order, so a new field needs the same position in both methods, or
     * every field after it gets a shifted value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.ShopId);
        dest.writeString(this.Name);
        dest.writeString(this.Telephone);
        dest.writeString(this.AreaId);
        dest.writeString(this.AreaAddress);
        dest.writeString(this.Address);
        dest.writeString(this.IsStop);
    }

    public LiftingAddressBean() {
    }

    protected LiftingAddressBean(Parcel in) {
        this.Id = in.readString();
        this.ShopId = in.readString();
        this.Name = in.readString();
        this.Telephone = in.readString();
        this.AreaId = in.readString();
        this.AreaAddress = in.readString();
        this.Address = in.readString();
        this.IsStop = in.readString();
    }

    /**
     * Android rebuilds a LiftingAddressBean through this creator, which calls the Parcel
     * constructor; newArray only allocates the array.
     */
    public static final Parcelable.Creator<LiftingAddressBean> CREATOR = new Parcelable.Creator<LiftingAddressBean>() {
        @Override
        public LiftingAddressBean createFromParcel(Parcel source) {
            return new LiftingAddressBean(source);
        }

        @Override
        public LiftingAddressBean[] newArray(int size) {
            return new LiftingAddressBean[size];
        }
    };
}
