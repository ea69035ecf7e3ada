/*
 * Carries one coupon offered for an order and implements Parcelable so it can travel between
 * Android components in an Intent or Bundle. Most getters return the stored text unchanged;
 * getEndDate reformats the expiry through getYYYYMMdd, and getMinMoneyValue turns the minimum
 * spend into a number. The isSelect flag holds local selection state and is parcelled along with
 * the server fields. writeToParcel and the Parcel constructor must keep the same field order,
 * because values are read back by position.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import takecare.lib.util.TimeUtil;

public class OrderCouponsBean implements Parcelable {
    private String Id;
    private String OrderId;
    private String CouponsId;//券模板ID
    private String CouponsName;//String   券 名称
    private String EndDate;//String   过期时间
    private String Discount;//String   折扣值
    private String LeastMoney;//String   最低消费
    private String Description;//String   说明
    private String IsAvailable;//String   是否可用
    /**
     * Selection flag with no server counterpart; it starts false on a new instance and survives
     * parcelling as a single byte.
     */
    private boolean isSelect;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCouponsId() {
        return CouponsId;
    }

    public void setCouponsId(String couponsId) {
        CouponsId = couponsId;
    }

    public String getCouponsName() {
        return CouponsName;
    }

    public void setCouponsName(String couponsName) {
        CouponsName = couponsName;
    }

    /**
     * Returns a reformatted copy; the stored EndDate is left untouched, so writeToParcel still
     * writes the original text.
     */
    public String getEndDate() {
        return getYYYYMMdd(EndDate);
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getLeastMoney() {
        return LeastMoney;
    }

    public void setLeastMoney(String leastMoney) {
        LeastMoney = leastMoney;
    }

    /**
     * Empty or null minimum spend counts as 0, and "99.5" gives 99.5; other non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getMinMoneyValue(){
        return TextUtils.isEmpty(LeastMoney) ? 0 : Double.parseDouble(LeastMoney);
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static final Creator<OrderCouponsBean> CREATOR = new Creator<OrderCouponsBean>() {
        @Override
        public OrderCouponsBean createFromParcel(Parcel source) {
            return new OrderCouponsBean(source);
        }

        @Override
        public OrderCouponsBean[] newArray(int size) {
            return new OrderCouponsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.OrderId);
        dest.writeString(this.CouponsId);
        dest.writeString(this.CouponsName);
        dest.writeString(this.EndDate);
        dest.writeString(this.Discount);
        dest.writeString(this.LeastMoney);
        dest.writeString(this.Description);
        dest.writeString(this.IsAvailable);
        // The flag is encoded as byte 1 or 0 and decoded with any nonzero byte meaning true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public OrderCouponsBean() {
    }

    protected OrderCouponsBean(Parcel in) {
        this.Id = in.readString();
        this.OrderId = in.readString();
        this.CouponsId = in.readString();
        this.CouponsName = in.readString();
        this.EndDate = in.readString();
        this.Discount = in.readString();
        this.LeastMoney = in.readString();
        this.Description = in.readString();
        this.IsAvailable = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * One public static formatter shared by every instance; its output uses a four-digit year and
     * two-digit month and day separated by dots.
     */
    public static SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy.MM.dd");

    private String getYYYYMMdd(String str) {
        // A missing date returns null instead of reaching the parser.
        if (str == null) {
            return null;
        }
        try {
            // Parses with the TimeUtil formatter, then writes the same instant back out with this
            // class's dotted pattern.
            Date date = TimeUtil.YYYY_MM_DD.parse(str);
            str = YYYY_MM_DD.format(new Date(date.getTime()));
        } catch (ParseException e) {
            // When parsing fails the stack trace is printed and the input string is returned
            // unchanged, so callers may receive the raw stored text.
            e.printStackTrace();
        }
        return str;
    }
}
