/*
 * Holds one refund record for an order: identifiers, the amount split into money, credit, balance
 * and Alipay parts, the reason, the status, a contact and a deleted marker. Every field is a
 * String with a plain getter and setter, and no method parses, checks or derives any value. It
 * implements Serializable rather than Parcelable, so it goes into an Intent or Bundle through Java
 * serialization, which writes all twenty fields since none is transient.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping a field changes it and previously serialized copies no longer deserialize.
 */
public class OrderRefundBean implements Serializable {

    private String Id;
    private String SerialNumber;
    private String OrderId;
    private String OrderNumber;
    private String CreatorId;
    private String CreatorType;
    private String CreateTime;
    private String MemberId;
    /**
     * Money, Credit, Balance and Alipay are separate text amounts; nothing here adds them or
     * checks how they relate.
     */
    private String Money;
    private String Credit;
    private String Balance;
    private String Alipay;
    private String Remark;
    private String ReasonId;
    private String ReasonText;
    /**
     * StatusKey and StatusText are stored side by side with no mapping between them, so a caller
     * changing one must set the other itself.
     */
    private String StatusKey;
    private String StatusText;
    /**
     * Field, getter and setter all use the spelling Contcats; renaming the field changes the
     * serialized form.
     */
    private String Contcats;
    private String Mobile;
    /**
     * Plain text; this class attaches no meaning to its value.
     */
    private String Deleted;

    public String getId() {
        return Id;
    }

    /**
     * Setters assign the reference directly, so null and empty strings are kept as given.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getAlipay() {
        return Alipay;
    }

    public void setAlipay(String alipay) {
        Alipay = alipay;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getReasonId() {
        return ReasonId;
    }

    public void setReasonId(String reasonId) {
        ReasonId = reasonId;
    }

    public String getReasonText() {
        return ReasonText;
    }

    public void setReasonText(String reasonText) {
        ReasonText = reasonText;
    }

    public String getStatusKey() {
        return StatusKey;
    }

    public void setStatusKey(String statusKey) {
        StatusKey = statusKey;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getContcats() {
        return Contcats;
    }

    public void setContcats(String contcats) {
        Contcats = contcats;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    /**
     * Lists all twenty fields in declaration order with single quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "OrderRefundBean{" +
                "Id='" + Id + '\'' +
                ", SerialNumber='" + SerialNumber + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", OrderNumber='" + OrderNumber + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Money='" + Money + '\'' +
                ", Credit='" + Credit + '\'' +
                ", Balance='" + Balance + '\'' +
                ", Alipay='" + Alipay + '\'' +
                ", Remark='" + Remark + '\'' +
                ", ReasonId='" + ReasonId + '\'' +
                ", ReasonText='" + ReasonText + '\'' +
                ", StatusKey='" + StatusKey + '\'' +
                ", StatusText='" + StatusText + '\'' +
                ", Contcats='" + Contcats + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Deleted='" + Deleted + '\'' +
                '}';
    }
}
