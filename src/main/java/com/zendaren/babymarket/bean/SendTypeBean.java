/*
 * Read-only Name and Value pair, with Value kept as text rather than a number.
 */
package com.zendaren.babymarket.bean;

/**
 * A way of shipping an order; Value "1" ships with a tracking number.
 */
public class SendTypeBean {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
