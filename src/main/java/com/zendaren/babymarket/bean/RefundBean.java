/*
 * Holds one refund record as string fields and exposes it through IRefund and Android Parcelable.
 * Numeric codes are stored as strings and parsed on demand by getters such as getStatusKey and
 * getRefundTypeKey, which turn empty values into defaults. Product details come from the first
 * RefundLineBean in Detail. getLineBean caches that line in lineBean, and the getProduct* and
 * line-status methods all read it from there. writeToParcel and the Parcel constructor must keep
 * the same field order, because the parcel carries values without names.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IRefund;

import java.util.List;

/**
 * 退款类
 */
public class RefundBean implements IRefund, Parcelable {

    private String Id;
    private String SerialNumber;
    private String OrderId;
    private String OrderNumber;
    private String CreatorId;
    private String CreatorType;
    private String CreateTime;
    private String MemberId;
    private String Money;
    private String Credit;
    private String Balance;
    private String Alipay;
    private String Remark;
    private String ReasonId;
    private String ReasonText;
    private String StatusKey;
    private String StatusText;
    private String Contcats;
    private String Mobile;
    private String Deleted;
    /**
     * Refund lines; this class reads only the first one, through getLineBean.
     */
    private List<RefundLineBean> Detail;
    private String RefundTypeKey;
    private String ReceiveStatusKey;
    private String LogisticsNo;
    private String Logistics;
    private String Address;
    private String Consignee;
    private String Attachments;
    private String ApprovalTime;
    private String Money2;
    private String Quantity;
    private String ReturnExplain;
    private String ExpressFee;
    private String Tax;
    private String Coupon;
    private String SavedMoney;
    /**
     * Cache of Detail's first element. getLineBean sets it on first use, and it is also carried
     * through the parcel on its own.
     */
    private RefundLineBean lineBean;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setReasonId(String reasonId) {
        ReasonId = reasonId;
    }

    public void setStatusKey(String statusKey) {
        StatusKey = statusKey;
    }

    public void setApprovalTime(String approvalTime) {
        ApprovalTime = approvalTime;
    }

    public List<RefundLineBean> getDetail() {
        return Detail;
    }

    public void setLogisticsNo(String logisticsNo) {
        LogisticsNo = logisticsNo;
    }

    public void setLogistics(String logistics) {
        Logistics = logistics;
    }

    public void setRefundTypeKey(String refundTypeKey) {
        RefundTypeKey = refundTypeKey;
    }

    /**
     * Parses RefundTypeKey and treats null or empty as 1, so an unset type reads as
     * return-and-refund in getTypeKey and getTypeName. A non-numeric string throws
     * NumberFormatException.
     */
    public int getRefundTypeKey() {
        return TextUtils.isEmpty(RefundTypeKey) ? 1 : Integer.parseInt(RefundTypeKey);
    }

    public void setReceiveStatusKey(String receiveStatusKey) {
        ReceiveStatusKey = receiveStatusKey;
    }

    public String getReceiveStatusKey() {
        return ReceiveStatusKey;
    }

    public void setMoney2(String money2) {
        Money2 = money2;
    }

    public void setAlipay(String alipay) {
        Alipay = alipay;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getReasonText() {
        return ReasonText;
    }

    /**
     * Caches Detail.get(0) on the first call that finds a non-empty list, and later changes to
     * Detail do not replace the cached line. A null or empty Detail yields null, and the lookup
     * runs again on the next call.
     */
    public RefundLineBean getLineBean() {
        if (lineBean == null && Detail != null && Detail.size() > 0) {
            lineBean = Detail.get(0);
        }

        return lineBean;
    }

    public RefundBean() {
    }

    @Override
    public String getTime() {
        return CreateTime;
    }

    @Override
    public int getStatusKey() {
        // A null or empty StatusKey maps to 0, which getStatusName sends to its default branch.
        return TextUtils.isEmpty(StatusKey) ? 0 : Integer.parseInt(StatusKey);
    }

    @Override
    public String getStatusName() {
        String statusName;
        // Maps the order-level status code to a label. Codes 3 and 6 and any unknown value,
        // including 0, all show the closed label, and code 4 shows the merchant-agreed label.
        switch (getStatusKey()) {
            // 申请退款
            case 1:
                statusName = "申请退款";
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
                statusName = "商家同意退款";
                break;
            // 已退货，处理退款中
            case 5:
                statusName = "已退货，处理退款中";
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

    /**
     * Uses the same status codes as getStatusName but reads them from the first refund line and
     * words them as guidance for the buyer. For example, code 4 asks the buyer to return the goods
     * to the address that getLineStatusContent supplies.
     */
    public String getLineStatusName() {
        String statusName;
        switch (getLineStatusKey()) {
            // 申请退款
            case 1:
                statusName = "申请中，请等待商家处理";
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
                statusName = "商家已同意，请退货至";
                break;
            // 已退货，处理退款中
            case 5:
                statusName = "已退货，请等待商家处理";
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

    /**
     * Picks the text shown under the line status: the creation time for code 1 and unknown codes,
     * the approval time for codes 2, 3, 5 and 6, and the return-address block for code 4.
     */
    public String getLineStatusContent() {
        String statusContent;
        switch (getLineStatusKey()) {
            // 申请退款
            case 1:
                statusContent = CreateTime;
                break;
            // 退款成功
            case 2:
                statusContent = ApprovalTime;
                break;
            // 退款关闭
            case 3:
                statusContent = ApprovalTime;
                break;
            // 已同意退款，请退货至
            case 4:
                // Java string concatenation prints a null Address, Consignee or ReturnExplain as
                // the literal text null inside this block.
                statusContent = "退货地址：" + Address
                        + "\n收件人：" + Consignee
                        + "\n退货说明：" + ReturnExplain;
                break;
            // 已退货，处理退款中
            case 5:
                statusContent = ApprovalTime;
                break;
            // 退款关闭
            case 6:
                statusContent = ApprovalTime;
                break;
            default:
                statusContent = CreateTime;
                break;
        }
        return statusContent;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMoney2() {
        return Money2;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getExpressFee() {
        return ExpressFee;
    }

    public void setExpressFee(String expressFee) {
        ExpressFee = expressFee;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getCoupon() {
        return Coupon;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public String getSavedMoney() {
        return SavedMoney;
    }

    public void setSavedMoney(String savedMoney) {
        SavedMoney = savedMoney;
    }

    @Override
    public String getProductImgId() {
        // Returns an empty string when there is no line, unlike getProductName and getProductSpec,
        // which return null in that case.
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getImgId() : "";
    }

    @Override
    public String getProductName() {
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getProductName() : null;
    }

    @Override
    public String getProductSpec() {
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getProductSize() : null;
    }

    @Override
    public int getProductQnty() {
        // Defaults to quantity 1 when there is no line; RefundLineBean.getQnty also gives 1 for an
        // empty value.
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getQnty() : 1;
    }

    @Override
    public double getProductPrice() {
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getPrice() : 0d;
    }

    @Override
    public String getTypeKey() {
        // Type 2 (refund only) shows the currency sign, while type 1 and every other code show the
        // return character. For example, RefundTypeKey "2" gives ¥, and an empty key parses as 1
        // and so gives the return character.
        return getRefundTypeKey() == 1 ? "退" : (getRefundTypeKey() == 2 ? "¥" : "退");
    }

    @Override
    public String getTypeName() {
        return getRefundTypeKey() == 1 ? "退货退款" : (getRefundTypeKey() == 2 ? "仅退款" : "退货退款");
    }

    /**
     * Gives 0 when there is no line, and both line-status switches send 0 to their default
     * branches.
     */
    public int getLineStatusKey() {
        RefundLineBean bean = getLineBean();
        return bean != null ? bean.getStatusKey() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order. The Parcel constructor reads them back in
        // exactly this order, so any new field must be inserted at the same position in both.
        dest.writeString(this.Id);
        dest.writeString(this.SerialNumber);
        dest.writeString(this.OrderId);
        dest.writeString(this.OrderNumber);
        dest.writeString(this.CreatorId);
        dest.writeString(this.CreatorType);
        dest.writeString(this.CreateTime);
        dest.writeString(this.MemberId);
        dest.writeString(this.Money);
        dest.writeString(this.Credit);
        dest.writeString(this.Balance);
        dest.writeString(this.Alipay);
        dest.writeString(this.Remark);
        dest.writeString(this.ReasonId);
        dest.writeString(this.ReasonText);
        dest.writeString(this.StatusKey);
        dest.writeString(this.StatusText);
        dest.writeString(this.Contcats);
        dest.writeString(this.Mobile);
        dest.writeString(this.Deleted);
        // writeTypedList pairs with createTypedArrayList(RefundLineBean.CREATOR) in the
        // constructor.
        dest.writeTypedList(this.Detail);
        dest.writeString(this.RefundTypeKey);
        dest.writeString(this.ReceiveStatusKey);
        dest.writeString(this.LogisticsNo);
        dest.writeString(this.Logistics);
        dest.writeString(this.Address);
        dest.writeString(this.Consignee);
        dest.writeString(this.Attachments);
        dest.writeString(this.ApprovalTime);
        dest.writeString(this.Money2);
        dest.writeString(this.Quantity);
        dest.writeString(this.ReturnExplain);
        dest.writeString(this.ExpressFee);
        dest.writeString(this.Tax);
        dest.writeString(this.Coupon);
        dest.writeString(this.SavedMoney);
        // lineBean is written separately from Detail. After unparcelling it is therefore a
        // distinct object from Detail's first element, even when both were present.
        dest.writeParcelable(this.lineBean, flags);
    }

    /**
     * Rebuilds a RefundBean from a parcel produced by writeToParcel; each read must mirror the
     * write order field for field.
     */
    protected RefundBean(Parcel in) {
        this.Id = in.readString();
        this.SerialNumber = in.readString();
        this.OrderId = in.readString();
        this.OrderNumber = in.readString();
        this.CreatorId = in.readString();
        this.CreatorType = in.readString();
        this.CreateTime = in.readString();
        this.MemberId = in.readString();
        this.Money = in.readString();
        this.Credit = in.readString();
        this.Balance = in.readString();
        this.Alipay = in.readString();
        this.Remark = in.readString();
        this.ReasonId = in.readString();
        this.ReasonText = in.readString();
        this.StatusKey = in.readString();
        this.StatusText = in.readString();
        this.Contcats = in.readString();
        this.Mobile = in.readString();
        this.Deleted = in.readString();
        this.Detail = in.createTypedArrayList(RefundLineBean.CREATOR);
        this.RefundTypeKey = in.readString();
        this.ReceiveStatusKey = in.readString();
        this.LogisticsNo = in.readString();
        this.Logistics = in.readString();
        this.Address = in.readString();
        this.Consignee = in.readString();
        this.Attachments = in.readString();
        this.ApprovalTime = in.readString();
        this.Money2 = in.readString();
        this.Quantity = in.readString();
        this.ReturnExplain = in.readString();
        this.ExpressFee = in.readString();
        this.Tax = in.readString();
        this.Coupon = in.readString();
        this.SavedMoney = in.readString();
        // Passes RefundLineBean's class loader so that readParcelable can resolve the stored type.
        this.lineBean = in.readParcelable(RefundLineBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable; Android uses it to recreate RefundBean instances and arrays from
     * parcels.
     */
    public static final Creator<RefundBean> CREATOR = new Creator<RefundBean>() {
        @Override
        public RefundBean createFromParcel(Parcel source) {
            return new RefundBean(source);
        }

        @Override
        public RefundBean[] newArray(int size) {
            return new RefundBean[size];
        }
    };
}
