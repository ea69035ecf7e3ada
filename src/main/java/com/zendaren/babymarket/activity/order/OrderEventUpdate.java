/*
 * Immutable message object that holds one int index, fixed at construction.
 */
package com.zendaren.babymarket.activity.order;

public class OrderEventUpdate {

    public final int index;

    public OrderEventUpdate(int index) {
        this.index = index;
    }
}
