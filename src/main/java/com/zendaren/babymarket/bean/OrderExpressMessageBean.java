/*
 * Read-only holder of a shipment's carrier name, carrier code and tracking number. Because it is
 * Serializable, the whole object can be put into an Intent or Bundle.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * One shipment of an order (subtable ExpressDetail).
 */
public class OrderExpressMessageBean implements Serializable {
    private String ExpressName; // 快递公司
    private String ExpressCode; // 快递公司编码
    private String ExpressNum; // 快递单号

    public String getExpressName() {
        return ExpressName;
    }

    public String getExpressCode() {
        return ExpressCode;
    }

    public String getExpressNum() {
        return ExpressNum;
    }
}
