/*
 * Holds one crowdfunding entry with every field kept as a String, and carries it between
 * activities as a Parcelable. writeToParcel and the Parcel constructor must list the fields in the
 * same order, because Parcel reads are positional. isEnd reads the Closed flag, and getProgress
 * works out a percentage from the sale and raise quantities.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import takecare.lib.util.StringUtil;

public class CrowdfundingBean implements Parcelable {
    private String Id;
    private String ProductId;
    private String MemberId;
    private String Name;
    private String Money;
    private String Price;
    private String RaiseQnty;
    private String UsedMoney;
    private String Balance;
    private String SaleQnty;
    private String InvQnty;
    private String Date;
    private String Closed;
    private String ImgId;
    private String TotalReceive;

    public String getId() {
        return Id;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getName() {
        return Name;
    }

    public String getMoney() {
        return Money;
    }

    public String getPrice() {
        return Price;
    }

    public String getRaiseQnty() {
        return RaiseQnty;
    }

    public String getUsedMoney() {
        return UsedMoney;
    }

    public String getBalance() {
        return Balance;
    }

    public String getSaleQnty() {
        return SaleQnty;
    }

    public String getInvQnty() {
        return InvQnty;
    }

    public String getDate() {
        // Keeps only the first 10 characters and stores them back into Date, so later calls and a
        // later writeToParcel see the shortened value. A non-empty value shorter than 10
        // characters makes substring throw StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(Date)) {
            Date = Date.substring(0, 10);
        }
        return Date;
    }

    public String getClosed() {
        return Closed;
    }

    public String getImgId() {
        return ImgId;
    }

    public String getTotalReceive() {
        return TotalReceive;
    }

    /**
     * Closed is a string flag, and StringUtil.isTrue decides which values count as ended.
     */
    public boolean isEnd() {
        return StringUtil.isTrue(Closed);
    }

    /**
     * Integer percent of the raise target sold, truncated toward zero: SaleQnty "3" and RaiseQnty
     * "8" give 0.375 * 100 = 37.5, which becomes 37. Both strings are parsed on every call, so
     * null or non-numeric text throws. A RaiseQnty of 0 yields Infinity or NaN, which the int cast
     * turns into Integer.MAX_VALUE or 0.
     */
    public int getProgress() {
        return (int) ((Double.parseDouble(SaleQnty) / Double.parseDouble(RaiseQnty)) * 100);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below; adding or moving
        // a field needs the same change in both places.
        dest.writeString(this.Id);
        dest.writeString(this.ProductId);
        dest.writeString(this.MemberId);
        dest.writeString(this.Name);
        dest.writeString(this.Money);
        dest.writeString(this.Price);
        dest.writeString(this.RaiseQnty);
        dest.writeString(this.UsedMoney);
        dest.writeString(this.Balance);
        dest.writeString(this.SaleQnty);
        dest.writeString(this.InvQnty);
        dest.writeString(this.Date);
        dest.writeString(this.Closed);
        dest.writeString(this.ImgId);
        dest.writeString(this.TotalReceive);
    }

    public CrowdfundingBean() {
    }

    protected CrowdfundingBean(Parcel in) {
        this.Id = in.readString();
        this.ProductId = in.readString();
        this.MemberId = in.readString();
        this.Name = in.readString();
        this.Money = in.readString();
        this.Price = in.readString();
        this.RaiseQnty = in.readString();
        this.UsedMoney = in.readString();
        this.Balance = in.readString();
        this.SaleQnty = in.readString();
        this.InvQnty = in.readString();
        this.Date = in.readString();
        this.Closed = in.readString();
        this.ImgId = in.readString();
        this.TotalReceive = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the bean, for example when
     * CrowdfundingDetailActivity reads the "key_intent" extra.
     */
    public static final Parcelable.Creator<CrowdfundingBean> CREATOR = new Parcelable.Creator<CrowdfundingBean>() {
        @Override
        public CrowdfundingBean createFromParcel(Parcel source) {
            return new CrowdfundingBean(source);
        }

        @Override
        public CrowdfundingBean[] newArray(int size) {
            return new CrowdfundingBean[size];
        }
    };
}
