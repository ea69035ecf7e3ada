/*
 * Read-only pair of a reason's Id and its display Name; neither has a setter.
 */
package com.zendaren.babymarket.bean;

/**
 * A refund reason to pick from (table RefundReason).
 */
public class RefundReasonBean {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
