/*
 * An immutable pair of a position and a count, both fixed at construction.
 */
package com.zendaren.babymarket.activity.order;

public class OrderCountEvent {
    public final int position;
    public final int count;

    public OrderCountEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }
}
