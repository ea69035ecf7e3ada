/*
 * Links a member to an Alipay account record: the record id, member id, account nickname, the
 * account itself, a receiving account, and a creation time that the sample says the server fills
 * by default. It implements Parcelable. writeToParcel and the Parcel constructor must keep the
 * same six-field order, because Parcel reads are positional. CREATOR rebuilds instances through
 * that constructor.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlipayBindBean implements Parcelable {
	/**
	 * *************支付账号信息结构示例  
{
   "Id":"主键",	
   "MemberId":"会员编号",
   'Name':'阿里支付昵称',  
   'AplipayAccount':'阿里账号',
   "CheckAccount":"收款支付宝账号",
   'CreateTime':'创建时间（默认自动按照当前服务器时间）',  
}	
	 */
	private String Id;
	private String MemberId;
    private String Name;
    /**
     * The spelling follows the AplipayAccount key in the sample structure above.
     */
    private String AplipayAccount;
    private String CheckAccount;
    /**
     * Kept as the server's text; no date parsing happens in this class.
     */
    private String CreateTime;
    
    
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
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAplipayAccount() {
		return AplipayAccount;
	}
	public void setAplipayAccount(String aplipayAccount) {
		AplipayAccount = aplipayAccount;
	}
	public String getCheckAccount() {
		return CheckAccount;
	}
	public void setCheckAccount(String checkAccount) {
		CheckAccount = checkAccount;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	@Override
	public String toString() {
		return "AlipayBindBean{Id='" + Id + "', MemberId='" + MemberId + "', Name='" + Name + "', AplipayAccount='"
				+ AplipayAccount + "', CheckAccount='" + CheckAccount + "', CreateTime='" + CreateTime + "'}";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is Id, MemberId, Name, AplipayAccount, CheckAccount, CreateTime. The Parcel
		// constructor must read in this same order.
		dest.writeString(this.Id);
        dest.writeString(this.MemberId);
        dest.writeString(this.Name);
        dest.writeString(this.AplipayAccount);
        dest.writeString(this.CheckAccount);
        dest.writeString(this.CreateTime);
	}
	
	/**
	 * Leaves all six fields null.
	 */
	public AlipayBindBean() {
    }

    protected AlipayBindBean(Parcel in) {
    	this.Id = in.readString();
        this.MemberId = in.readString();
        this.Name = in.readString();
        this.AplipayAccount = in.readString();
        this.CheckAccount = in.readString();
        this.CreateTime = in.readString();
    }

    public static final Parcelable.Creator<AlipayBindBean> CREATOR = new Parcelable.Creator<AlipayBindBean>() {
        @Override
        public AlipayBindBean createFromParcel(Parcel source) {
            return new AlipayBindBean(source);
        }

        @Override
        public AlipayBindBean[] newArray(int size) {
            return new AlipayBindBean[size];
        }
    };
    
    
    
    
}
