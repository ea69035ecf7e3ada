/*
 * Holds one delivery address as the server sends it, with every value kept as a string, and moves
 * it between Android components as a Parcelable. Two derived checks read the raw strings:
 * isDefault hands the default flag to StringUtil.isTrue, and isTrueCard reports whether an ID card
 * value is present. writeToParcel and the Parcel constructor must list the twelve fields in the
 * same order, because Parcel reads are positional. CREATOR rebuilds single beans and arrays
 * through that constructor.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import takecare.lib.util.StringUtil;

public class AddressBean implements Parcelable {
    private String Id;  //地址ID*  
    private String Name;  //联系人姓名*  
    private String DistrictId;  //地区ID  
    private String FullName;  //地区全称  
    private String Address1;  //地区描述（省市区综合）  
    private String Address;  //详细地址  
    private String Consignee;  //联系人姓名  
    private String Mobile;  //联系人电话  
    private String Default;  //是否为默认地址  
    private String MemberId;  //会员ID  
    private String Card;  //身份证
    private String Delete;  //是否已经删除  

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Returns the raw flag text from the server; use isDefault when a boolean is needed.
     */
    public String getDefault() {
        return Default;
    }

    /**
     * Interpreting the flag text is left entirely to StringUtil.isTrue, and a null flag is passed
     * to it unchanged.
     */
    public boolean isDefault() {
    	return StringUtil.isTrue(Default);
    }
    
    public void setDefault(String aDefault) {
        Default = aDefault;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getCard() {
		return Card;
	}
    
    public void setCard(String card) {
		Card = card;
	}
    
    /**
     * True when Card is neither null nor empty; a value made only of spaces still counts as
     * present.
     */
    public boolean isTrueCard() {
    	return !TextUtils.isEmpty(Card);
    }
    
    public String getDelete() {
        return Delete;
    }

    public void setDelete(String delete) {
        Delete = delete;
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", FullName='" + FullName + '\'' +
                ", Address1='" + Address1 + '\'' +
                ", Address='" + Address + '\'' +
                ", Consignee='" + Consignee + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Default='" + Default + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Card='" + Card + '\'' +
                ", Delete='" + Delete + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// The order of these writes is the parcel format. A new field must be written and read at
    	// the same position in both places.
    	dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(DistrictId);
        dest.writeString(FullName);
        dest.writeString(Address1);
        dest.writeString(Address);
        dest.writeString(Consignee);
        dest.writeString(Mobile);
        dest.writeString(Default);
        dest.writeString(MemberId);
        dest.writeString(Card);
        dest.writeString(Delete);
    }

    /**
     * Public no-argument constructor that leaves all twelve fields null.
     */
    public AddressBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Any mismatch would silently shift
     * values into the wrong fields, with no error raised.
     */
    protected AddressBean(Parcel in) {
    	this.Id = in.readString();
        this.Name = in.readString();
        this.DistrictId = in.readString();
        this.FullName = in.readString();
        this.Address1 = in.readString();
        this.Address = in.readString();
        this.Consignee = in.readString();
        this.Mobile = in.readString();
        this.Default = in.readString();
        this.MemberId = in.readString();
        this.Card = in.readString();
        this.Delete = in.readString();
    }

    /**
     * Required by the Parcelable contract; the framework calls it to recreate AddressBean
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
