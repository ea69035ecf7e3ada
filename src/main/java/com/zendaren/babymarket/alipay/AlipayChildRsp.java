/*
 * Holds the signed order fields, each with a getter and none with a setter. The class never
 * assigns a value itself, so every getter returns null until the object is filled from outside,
 * for example by reflective deserialization.
 */
package com.zendaren.babymarket.alipay;

import java.io.Serializable;

/**
 * 支付宝订单参数: the signed bill the server returns, fields named as Alipay's own parameters.
 */
public class AlipayChildRsp implements Serializable {
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    private String total_fee;
    private String notify_url;
    private String service;
    private String payment_type;
    private String _input_charset;
    /**
     * The signature over the other fields; sign_type names the algorithm it was made with.
     */
    private String sign;
    private String sign_type;

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getService() {
        return service;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String get_input_charset() {
        return _input_charset;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }
}
