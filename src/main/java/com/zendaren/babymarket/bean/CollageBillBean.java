/*
 * Describes one group order as Parcelable text fields plus a list of CollageDetailBean members.
 * The only constructor takes a Parcel, so instances are built through CREATOR from parceled data.
 * writeToParcel and the constructor keep the same order: eleven strings, then the Detail list. The
 * list elements are themselves Parcelable and are rebuilt through CollageDetailBean's own CREATOR.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CollageBillBean implements Parcelable {

	/**
	 * Fields are package-private, so classes in the same package can read and write them without
	 * the accessors.
	 */
	String Id;
	String SerialNumber;
	String ObjectFirstOrderId;
	String ProductId;
	String CollageStatusKey;
	String CollagePerson;
	String Price;
	String NeedPerson;
	String JoinPersons;
	String CollageTime;
	String LimitTime;

	/**
	 * Field initializers run before the constructor body, so readList can add into this fresh
	 * empty list as it reads.
	 */
	private ArrayList<CollageDetailBean> Detail = new ArrayList<>();

	protected CollageBillBean(Parcel in) {
		Id = in.readString();
		SerialNumber = in.readString();
		ObjectFirstOrderId = in.readString();
		ProductId = in.readString();
		CollageStatusKey = in.readString();
		CollagePerson = in.readString();
		Price = in.readString();
		NeedPerson = in.readString();
		JoinPersons = in.readString();
		CollageTime = in.readString();
		LimitTime = in.readString();
		// readList appends to the existing list rather than replacing it. The class loader is
		// passed so the CollageDetailBean elements can be found and rebuilt.
		in.readList(Detail, CollageDetailBean.class.getClassLoader());
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getObjectFirstOrderId() {
		return ObjectFirstOrderId;
	}

	public void setObjectFirstOrderId(String objectFirstOrderId) {
		ObjectFirstOrderId = objectFirstOrderId;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getCollageStatusKey() {
		return CollageStatusKey;
	}

	public void setCollageStatusKey(String collageStatusKey) {
		CollageStatusKey = collageStatusKey;
	}

	public String getCollagePerson() {
		return CollagePerson;
	}

	public void setCollagePerson(String collagePerson) {
		CollagePerson = collagePerson;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getNeedPerson() {
		return NeedPerson;
	}

	public void setNeedPerson(String needPerson) {
		NeedPerson = needPerson;
	}

	public String getJoinPersons() {
		return JoinPersons;
	}

	public void setJoinPersons(String joinPersons) {
		JoinPersons = joinPersons;
	}

	public String getCollageTime() {
		return CollageTime;
	}

	public void setCollageTime(String collageTime) {
		CollageTime = collageTime;
	}

	public String getLimitTime() {
		return LimitTime;
	}

	public void setLimitTime(String limitTime) {
		LimitTime = limitTime;
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes alter this bean and what
	 * writeToParcel later writes.
	 */
	public ArrayList<CollageDetailBean> getDetail() {
		return Detail;
	}

	public void setDetail(ArrayList<CollageDetailBean> detail) {
		Detail = detail;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the eleven strings and then the list, in the exact order the Parcel constructor reads
	 * them. Reordering any step would corrupt every value read after it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(SerialNumber);
		dest.writeString(ObjectFirstOrderId);
		dest.writeString(ProductId);
		dest.writeString(CollageStatusKey);
		dest.writeString(CollagePerson);
		dest.writeString(Price);
		dest.writeString(NeedPerson);
		dest.writeString(JoinPersons);
		dest.writeString(CollageTime);
		dest.writeString(LimitTime);
		dest.writeList(Detail);
	}

	public static final Creator<CollageBillBean> CREATOR = new Creator<CollageBillBean>() {
		@Override
		public CollageBillBean createFromParcel(Parcel source) {
			return new CollageBillBean(source);
		}

		@Override
		public CollageBillBean[] newArray(int size) {
			return new CollageBillBean[size];
		}
	};
}
