/*
 * Serializable record of one online payment: its payment number, the order it pays (by id and by
 * order number), whether it is completed, the amount, the creation time and the pay method. Every
 * value, including the amount and the completed flag, is kept as a String exactly as set, so any
 * parsing or arithmetic happens in callers.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

//在线支付
public class PaymentBean implements Serializable{

    private String Id;  //ID主键
    private String Code;   //支付单号
    private String OrderId;  //订单ID
    private String Order_Number; //订单号码
    private String Completed;  //是否已支付
    /**
     * The amount is text, so a caller must parse it before doing any arithmetic; null or empty
     * values pass through unchanged.
     */
    private String Money;   //支付金额

    private String DateTime;//创建时间
    private String Payway;//支付方式

    /**
     * The only constructor, and it takes no arguments; every field starts as null until a setter
     * fills it.
     */
    public PaymentBean() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrder_Number() {
        return Order_Number;
    }

    public void setOrder_Number(String order_Number) {
        Order_Number = order_Number;
    }

    public String getCompleted() {
        return Completed;
    }

    public void setCompleted(String completed) {
        Completed = completed;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getPayway() {
        return Payway;
    }

    public void setPayway(String payway) {
        Payway = payway;
    }

    @Override
    public String toString() {
        return "PaymentBean{" +
                "Id='" + Id + '\'' +
                ", Code='" + Code + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", Order_Number='" + Order_Number + '\'' +
                ", Completed='" + Completed + '\'' +
                ", Money='" + Money + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", Payway='" + Payway + '\'' +
                '}';
    }
}
