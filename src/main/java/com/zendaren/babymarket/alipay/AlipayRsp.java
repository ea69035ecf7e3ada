/*
 * Serializable response bean. Alipay.pay(AlipayRsp) uses BillString as the order text and takes
 * the sign and sign type from Bill; BillId is only stored and printed.
 */
package com.zendaren.babymarket.alipay;

import java.io.Serializable;

/**
 *
 * 支付宝请求返回数据
 *
 */
public class AlipayRsp implements Serializable {

    private String BillId;
    private String BillString;
    private AlipayChildRsp Bill;

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String BillId) {
        this.BillId = BillId;
    }

    public String getBillString() {
        return BillString;
    }

    public void setBillString(String BillString) {
        this.BillString = BillString;
    }

    public AlipayChildRsp getBill() {
        return Bill;
    }

    public void setBill(AlipayChildRsp Bill) {
        this.Bill = Bill;
    }

    @Override
    public String toString() {
        return "AlipayRsp [BillId=" + BillId + ", BillString=" + BillString
                + ", Bill=" + Bill + "]";
    }
}
