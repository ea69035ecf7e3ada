/*
 * Carries one withdrawal record between Android components as a Parcelable. writeToParcel writes
 * the fifteen String fields in a fixed order and the Parcel constructor reads them back in that
 * same order. A field added to one method and not the other, or moved, would shift every later
 * value into the wrong field. isSuccess derives a yes/no state from Post instead of storing a
 * separate flag.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import takecare.lib.util.StringUtil;

public class CashBean implements Parcelable {

	private String Id;
	private String MemberId;
	private String CreatorId;
	private String CreatorType;
	private String Alipay;
	private String CreateTime;
	private String BalanceMoney;
	private String CashMoney;
	private String Post;
	private String PostTime;
	private String AlipayName;
	private String Password;

	/**
	 * 申请提现类型
	 */
	private String CashWayKey;
	/**
	 * 微信支付所需参数
	 */
	private String WXOpenId;
	/**
	 * 提现至微信 需要的参数
	 */
	private String PlatformTypeKey;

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

	public String getAlipay() {
		return Alipay;
	}

	public void setAlipay(String alipay) {
		Alipay = alipay;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getBalanceMoney() {
		return BalanceMoney;
	}

	public void setBalanceMoney(String balanceMoney) {
		BalanceMoney = balanceMoney;
	}

	public String getCashMoney() {
		return CashMoney;
	}

	public void setCashMoney(String cashMoney) {
		CashMoney = cashMoney;
	}

	public String getPost() {
		return Post;
	}

	public void setPost(String post) {
		Post = post;
	}

	public String getPostTime() {
		return PostTime;
	}

	public void setPostTime(String postTime) {
		PostTime = postTime;
	}

	public String getAlipayName() {
		return AlipayName;
	}

	public void setAlipayName(String alipayName) {
		AlipayName = alipayName;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	/**
	 * Passes Post to StringUtil.isTrue, so the result depends entirely on how that helper reads
	 * the stored text.
	 */
	public boolean isSuccess() {
		return StringUtil.isTrue(Post);
	}

	public String getCashWayKey() {
		return CashWayKey;
	}

	public void setCashWayKey(String cashWayKey) {
		CashWayKey = cashWayKey;
	}

	public String getWXOpenId() {
		return WXOpenId;
	}

	public void setWXOpenId(String WXOpenId) {
		this.WXOpenId = WXOpenId;
	}

	public String getPlatformTypeKey() {
		return PlatformTypeKey;
	}

	public void setPlatformTypeKey(String platformTypeKey) {
		PlatformTypeKey = platformTypeKey;
	}

	/**
	 * Covers the fields from Id through Password only. CashWayKey, WXOpenId and PlatformTypeKey do
	 * not appear in the output.
	 */
	@Override
	public String toString() {
		return "CashBean{" +
				"Id='" + Id + '\'' +
				", MemberId='" + MemberId + '\'' +
				", CreatorId='" + CreatorId + '\'' +
				", CreatorType='" + CreatorType + '\'' +
				", Alipay='" + Alipay + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", BalanceMoney='" + BalanceMoney + '\'' +
				", CashMoney='" + CashMoney + '\'' +
				", Post='" + Post + '\'' +
				", PostTime='" + PostTime + '\'' +
				", AlipayName='" + AlipayName + '\'' +
				", Password='" + Password + '\'' +
				'}';
	}

	/**
	 * Returns 0 because only Strings are written, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here is the wire format and must match the Parcel constructor one-for-one.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Id);
		dest.writeString(this.MemberId);
		dest.writeString(this.CreatorId);
		dest.writeString(this.CreatorType);
		dest.writeString(this.Alipay);
		dest.writeString(this.CreateTime);
		dest.writeString(this.BalanceMoney);
		dest.writeString(this.CashMoney);
		dest.writeString(this.Post);
		dest.writeString(this.PostTime);
		dest.writeString(this.AlipayName);
		dest.writeString(this.Password);
		dest.writeString(this.CashWayKey);
		dest.writeString(this.WXOpenId);
		dest.writeString(this.PlatformTypeKey);
	}

	/**
	 * A field-by-field constructor for building a record directly, with every field left null
	 * until its setter is called.
	 */
	public CashBean() {
	}

	/**
	 * Reads the strings in exactly the order writeToParcel wrote them, so the i-th read lands in
	 * the i-th written field.
	 */
	protected CashBean(Parcel in) {
		this.Id = in.readString();
		this.MemberId = in.readString();
		this.CreatorId = in.readString();
		this.CreatorType = in.readString();
		this.Alipay = in.readString();
		this.CreateTime = in.readString();
		this.BalanceMoney = in.readString();
		this.CashMoney = in.readString();
		this.Post = in.readString();
		this.PostTime = in.readString();
		this.AlipayName = in.readString();
		this.Password = in.readString();
		this.CashWayKey = in.readString();
		this.WXOpenId = in.readString();
		this.PlatformTypeKey = in.readString();
	}

	/**
	 * Android looks this field up by name to rebuild CashBean objects and arrays from a Parcel.
	 */
	public static final Creator<CashBean> CREATOR = new Creator<CashBean>() {
		@Override
		public CashBean createFromParcel(Parcel source) {
			return new CashBean(source);
		}

		@Override
		public CashBean[] newArray(int size) {
			return new CashBean[size];
		}
	};
}
