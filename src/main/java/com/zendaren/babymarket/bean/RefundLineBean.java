/*
 * Describes one line of a refund: a product with its quantity, price and its own status code. It
 * is Parcelable so it can travel inside a RefundBean's Detail list. Numeric values are kept as
 * strings and parsed by getQnty, getPrice and getStatusKey, which substitute defaults for empty
 * input. The parcel write and read methods must list the same fields in the same order.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 退款详细信息
 */
public class RefundLineBean implements Parcelable {

    private String Id;
    private String PrimaryId;
    private String OrderDetailId;
    private String ProductId;
    private String Qnty;
    private String Money;
    private String Fee;
    private String Coupon;
    private String Balance;
    private String CardBanlance;
    private String RefundMoney;
    private String Post;
    private String ReturnStatusKey;
    private String ImgId;
    private String ProductName;
    private String ProductSize;
    private String Price;
    private String TaxBalance;
    private String AlipayBalance;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPrimaryId(String primaryId) {
        PrimaryId = primaryId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public String getOrderDetailId() {
        return OrderDetailId;
    }

    /**
     * A null or empty Qnty counts as 1, and a non-integer string throws NumberFormatException.
     */
    public int getQnty() {
        return TextUtils.isEmpty(Qnty) ? 1 : Integer.parseInt(Qnty);
    }

    public String getImgId() {
        return ImgId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductSize() {
        return ProductSize;
    }

    /**
     * A null or empty Price becomes 0.0; for example, "19.90" parses to 19.9.
     */
    public double getPrice() {
        return TextUtils.isEmpty(Price) ? 0d : Double.parseDouble(Price);
    }

    public int getStatusKey() {
        // Reads ReturnStatusKey. An empty value maps to 0, which getRefundStatusName labels
        // closed, and RefundBean reads this value for its line-status methods.
        return TextUtils.isEmpty(ReturnStatusKey) ? 0 : Integer.parseInt(ReturnStatusKey);
    }

    public void setReturnStatusKey(String returnStatusKey) {
        ReturnStatusKey = returnStatusKey;
    }

    public String getRefundStatusName() {
        String statusName;
        // Collapses the status codes into three labels. Codes 1, 4 and 5 read as in progress, code
        // 2 as succeeded, and 3, 6 and anything else as closed.
        switch (getStatusKey()) {
            // 申请退款
            case 1:
                statusName = "退款中";
                break;
            // 退款成功
            case 2:
                statusName = "退款成功";
                break;
            // 退款关闭
            case 3:
                statusName = "退款关闭";
                break;
            // 已同意退款，请退货至
            case 4:
                statusName = "退款中";
                break;
            // 已退货，处理退款中
            case 5:
                statusName = "退款中";
                break;
            // 退款关闭
            case 6:
                statusName = "退款关闭";
                break;
            default:
                statusName = "退款关闭";
                break;
        }

        return statusName;
    }

    public String getCoupon() {
        return Coupon;
    }

    public String getRefundMoney() {
        return RefundMoney;
    }

    public String getTaxBalance() {
        return TaxBalance;
    }

    public String getAlipayBalance() {
        return AlipayBalance;
    }

    public RefundLineBean() {
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below exactly, or the values land
        // in the wrong fields.
        dest.writeString(this.Id);
        dest.writeString(this.PrimaryId);
        dest.writeString(this.OrderDetailId);
        dest.writeString(this.ProductId);
        dest.writeString(this.Qnty);
        dest.writeString(this.Money);
        dest.writeString(this.Fee);
        dest.writeString(this.Coupon);
        dest.writeString(this.Balance);
        dest.writeString(this.CardBanlance);
        dest.writeString(this.RefundMoney);
        dest.writeString(this.Post);
        dest.writeString(this.ReturnStatusKey);
        dest.writeString(this.ImgId);
        dest.writeString(this.ProductName);
        dest.writeString(this.ProductSize);
        dest.writeString(this.Price);
        dest.writeString(this.TaxBalance);
        dest.writeString(this.AlipayBalance);
    }

    protected RefundLineBean(Parcel in) {
        // Reads fields back in the order writeToParcel wrote them.
        this.Id = in.readString();
        this.PrimaryId = in.readString();
        this.OrderDetailId = in.readString();
        this.ProductId = in.readString();
        this.Qnty = in.readString();
        this.Money = in.readString();
        this.Fee = in.readString();
        this.Coupon = in.readString();
        this.Balance = in.readString();
        this.CardBanlance = in.readString();
        this.RefundMoney = in.readString();
        this.Post = in.readString();
        this.ReturnStatusKey = in.readString();
        this.ImgId = in.readString();
        this.ProductName = in.readString();
        this.ProductSize = in.readString();
        this.Price = in.readString();
        this.TaxBalance = in.readString();
        this.AlipayBalance = in.readString();
    }

    /**
     * RefundBean uses this to read its Detail list from a parcel.
     */
    public static final Creator<RefundLineBean> CREATOR = new Creator<RefundLineBean>() {
        @Override
        public RefundLineBean createFromParcel(Parcel source) {
            return new RefundLineBean(source);
        }

        @Override
        public RefundLineBean[] newArray(int size) {
            return new RefundLineBean[size];
        }
    };
}
