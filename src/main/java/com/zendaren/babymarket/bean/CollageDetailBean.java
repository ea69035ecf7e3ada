/*
 * Describes one member entry of a group order as ten Parcelable String fields. CollageBillBean
 * holds these in its Detail list and parcels them as list elements. writeToParcel and the Parcel
 * constructor must keep the same field order, because values are matched by position only. As with
 * CollageBillBean, the only constructor takes a Parcel, so CREATOR is how instances come into
 * being.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CollageDetailBean implements Parcelable {

	/**
	 * Package-private, so classes in the same package can reach these fields directly as well as
	 * through the accessors.
	 */
	String Id;
	String PrimaryId;
	String MemberId;
	String PictureId;
	String MemberName;
	String CollageFirst;
	String ObjectFirstOrderId;
	String ProductId;
	String Price;
	String Paid;


	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getPrimaryId() {
		return PrimaryId;
	}

	public void setPrimaryId(String primaryId) {
		PrimaryId = primaryId;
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

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}

	public String getCollageFirst() {
		return CollageFirst;
	}

	public void setCollageFirst(String collageFirst) {
		CollageFirst = collageFirst;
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

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getPaid() {
		return Paid;
	}

	public void setPaid(String paid) {
		Paid = paid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order from Id through Paid is the wire format. Moving a line here without the matching
	 * move in the constructor would put each later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Id);
		dest.writeString(PrimaryId);
		dest.writeString(MemberId);
		dest.writeString(PictureId);
		dest.writeString(MemberName);
		dest.writeString(CollageFirst);
		dest.writeString(ObjectFirstOrderId);
		dest.writeString(ProductId);
		dest.writeString(Price);
		dest.writeString(Paid);
	}

	/**
	 * Reads the ten strings in the order they were written, so a Paid written last is read back
	 * last.
	 */
	protected CollageDetailBean(Parcel in) {
		Id = in.readString();
		PrimaryId = in.readString();
		MemberId = in.readString();
		PictureId = in.readString();
		MemberName = in.readString();
		CollageFirst = in.readString();
		ObjectFirstOrderId = in.readString();
		ProductId = in.readString();
		Price = in.readString();
		Paid = in.readString();
	}

	/**
	 * Used by Android when CollageBillBean's readList rebuilds each Detail element, and for arrays
	 * of this type.
	 */
	public static final Creator<CollageDetailBean> CREATOR = new Creator<CollageDetailBean>() {
		@Override
		public CollageDetailBean createFromParcel(Parcel source) {
			return new CollageDetailBean(source);
		}

		@Override
		public CollageDetailBean[] newArray(int size) {
			return new CollageDetailBean[size];
		}
	};
}
