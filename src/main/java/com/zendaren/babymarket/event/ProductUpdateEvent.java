package com.zendaren.babymarket.event;

/**
 * Posted after a product of the shop changed status. door is the product list it belonged to,
 * outSold true when it went off sale, false when it is back on sale.
 */
public class ProductUpdateEvent {

    private final int door;
    public final boolean outSold;

    public ProductUpdateEvent(int door, boolean outSold) {
        this.door = door;
        this.outSold = outSold;
    }

    public int getDoor() {
        return door;
    }
}
