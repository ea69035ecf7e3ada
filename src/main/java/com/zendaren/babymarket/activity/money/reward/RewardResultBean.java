/*
 * Holds one reward record read by RewardFactory callbacks, both for the total (where only
 * Commission is read) and for each line: the commission plus order date, buyer name, buyer image
 * id and order number, exposed through getters only.
 */
package com.zendaren.babymarket.activity.money.reward;

public class RewardResultBean {
    private double Commission;      //收益/提现(-)
    private String Id;              //收益编号; 操作签名
    private String OrderDate;       //日期; 提现申请日期
    private String BuyerName;       //姓名; 提现状态[审核中, 未通过, 已提现, 已取消]
    private String BuyerImgId;      //买家头像(微信)
    private String OrderNo;         //交易号

    public String getId() {
        return Id;
    }

    public String getBuyerImgId() {
        return BuyerImgId;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public double getCommission() {
        return Commission;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public String getOrderNo() {
        return OrderNo;
    }
}
