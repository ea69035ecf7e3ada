/*
 * Serializable request bean for an Alipay payment. It carries the order id, the order number, a
 * payment type id and the nested AlipayChildReq bill parameters, each marked required in its field
 * comment. The getters and setters store values as given without validation, and toString prints
 * every field, including the nested bill through its own toString.
 */
package com.zendaren.babymarket.alipay;

import java.io.Serializable;

/**
 *
 * 支付宝请求
 *
 */
public class AlipayReq implements Serializable {

    /**
     * OrderId : 类型：String
     * 描述：订单id
     * 必输： 是
     */

    private String OrderId;
    /**
     * OrderNumber : 类型：String
     * 描述：订单号
     * 必输： 是
     */

    private String OrderNumber;
    /**
     * PaymentId : 类型：String
     * 描述：支付类型ID
     * 必输： 是
     */

    private String PaymentId;
    /**
     * Bill : 类型：AlipayChildReq
     * 描述：支付请求参数
     * 必输： 是
     */

    private AlipayChildReq Bill;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public void setPaymentId(String PaymentId) {
        this.PaymentId = PaymentId;
    }

    public AlipayChildReq getBill() {
        return Bill;
    }

    public void setBill(AlipayChildReq Bill) {
        this.Bill = Bill;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and Bill prints through AlipayChildReq.toString.
        return "AlipayReq{" +
                "OrderId='" + OrderId + '\'' +
                ", OrderNumber='" + OrderNumber + '\'' +
                ", PaymentId='" + PaymentId + '\'' +
                ", Bill=" + Bill +
                '}';
    }
}
