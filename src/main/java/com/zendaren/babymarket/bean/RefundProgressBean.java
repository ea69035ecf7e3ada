/*
 * Models one step in a refund's progress history, identified by ProcessKey, and turns that step
 * into display text. getContent chooses the text by step code. For an application step it builds
 * the text from the refund type, receive status, reason, amount and explanation, and for a
 * return-shipping step from the logistics fields. Helper getters replace empty codes and texts
 * with the placeholder 无 or a default code before formatting.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundProgressBean {

    private String Id;
    private String RefoundId;
    private String DateTime;
    private String Content;
    private String ProcessKey;
    private String Attachments;
    private String Title;
    private String RefundReason;
    private String Logistics;
    private String LogisticsNo;
    private String Money;
    private String ReturnExplain;
    private String RefundTypeKey;
    private String Reason;
    private String ReceiveStatusKey;
    private List<TypeBean> RefoundDetail;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRefoundId() {
        return RefoundId;
    }

    public void setRefoundId(String refoundId) {
        RefoundId = refoundId;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getProcessKey() {
        // An empty ProcessKey maps to 0, which matches no case in getContent.
        return TextUtils.isEmpty(ProcessKey) ? 0 : Integer.parseInt(ProcessKey);
    }

    public void setProcessKey(String processKey) {
        ProcessKey = processKey;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRefundReason() {
        // Returns the placeholder 无 when empty, so the explanation line in getContent never shows
        // null.
        return TextUtils.isEmpty(RefundReason) ? "无" : RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getLogistics() {
        return Logistics;
    }

    public void setLogistics(String logistics) {
        Logistics = logistics;
    }

    public String getLogisticsNo() {
        return LogisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        LogisticsNo = logisticsNo;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getReturnExplain() {
        return TextUtils.isEmpty(ReturnExplain) ? "无" : ReturnExplain;
    }

    public String getRefundTypeKey() {
        return RefundTypeKey;
    }

    public String getRefundTypeKeyValue() {
        // Maps "1" to return-and-refund and "2" to refund-only; empty or any other code gives 无.
        // For example, "2" gives 仅退款.
        return TextUtils.isEmpty(RefundTypeKey) ? "无" :
                (RefundTypeKey.equals("1") ? "退货退款" : RefundTypeKey.equals("2") ? "仅退款" : "无");
    }

    public void setReturnExplain(String returnExplain) {
        ReturnExplain = returnExplain;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public int getReceiveStatusKey() {
        // An empty ReceiveStatusKey parses as 0, and a non-numeric one throws
        // NumberFormatException.
        return TextUtils.isEmpty(ReceiveStatusKey) ? 0 : Integer.parseInt(ReceiveStatusKey);
    }

    public String getReceiveStatusValue() {
        String value;
        // Code 0, which includes an empty key, reads as goods received; 1 reads as not received,
        // and any other code as unknown.
        switch (getReceiveStatusKey()) {
            case 0:
                value = "已收货";
                break;
            case 1:
                value = "未收货";
                break;
            default:
                value = "未知";
        }

        return value;
    }

    public List<TypeBean> getRefoundDetail() {
        // Creates and keeps an empty list on the first call, so callers can iterate without a null
        // check.
        if (RefoundDetail == null) {
            RefoundDetail = new ArrayList<>();
        }

        return RefoundDetail;
    }

    /**
     * 获取时间
     */
    public String getTime() {
        return DateTime;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Stays null for every step code other than 1 and 5, so those steps hand their callers a
        // null text.
        String content = null;
        switch (getProcessKey()) {
            case 1:
                // Reason and Money are concatenated raw, so a null value prints as null. For
                // example, type "2", receive key "1" and Money "12.5" give lines reading 退款类型：仅退款,
                // 货物状态：未收货 and 金额：¥12.5.
                content = "退款类型：" + getRefundTypeKeyValue()
                        + "\n货物状态：" + getReceiveStatusValue()
                        + "\n原因：" + Reason
                        + "\n金额：¥" + Money
                        + "\n退款说明：" + getRefundReason() + "\n";

                // Appends the attachment label only when detail entries exist. It checks the field
                // directly, so a list created empty by getRefoundDetail adds nothing.
                if (RefoundDetail != null && !RefoundDetail.isEmpty()) {
                    content += "上传凭证：";
                }

                break;
            case 2:
                // 介入客服

                break;
            case 3:
                // 商家拒绝

                break;
            case 4:
                // 商家同意

                break;
            case 5:
                // 退货物流
                content = "物流公司：" + getLogistics()
                        + "\n物流单号：" + getLogisticsNo()
                        + "\n退货说明：" + getReturnExplain() + "\n";

                if (RefoundDetail != null && !RefoundDetail.isEmpty()) {
                    content += "上传凭证：";
                }
                break;
            case 6:
                // 物流签收

                break;
            case 7:
                // 退款成功

            case 8:
                // 退款取消

                break;
            case 9:
                // 删除

                break;
            case 10:
                // 解除介入

                break;

        }

        return content;
    }

    @Override
    public String toString() {
        return "RefundProgressBean{" +
                "Id='" + Id + '\'' +
                ", RefoundId='" + RefoundId + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", Content='" + Content + '\'' +
                ", ProcessKey='" + ProcessKey + '\'' +
                ", Attachments='" + Attachments + '\'' +
                ", Title='" + Title + '\'' +
                ", RefundReason='" + RefundReason + '\'' +
                ", Logistics='" + Logistics + '\'' +
                ", LogisticsNo='" + LogisticsNo + '\'' +
                ", Money='" + Money + '\'' +
                ", ReturnExplain='" + ReturnExplain + '\'' +
                ", Reason='" + Reason + '\'' +
                ", ReceiveStatusKey='" + ReceiveStatusKey + '\'' +
                '}';
    }
}
