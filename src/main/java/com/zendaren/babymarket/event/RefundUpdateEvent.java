package com.zendaren.babymarket.event;

/**
 * Posted after the buyer's refund changed; type is the new status key of the refund and its line.
 */
public class RefundUpdateEvent {

    public final int type;
    public final String orderId;
    public final String orderLineId;
    public final String refundId;
    public final String refundLineId;

    public RefundUpdateEvent(int type, String orderId, String orderLineId, String refundId, String refundLineId) {
        this.type = type;
        this.orderId = orderId;
        this.orderLineId = orderLineId;
        this.refundId = refundId;
        this.refundLineId = refundLineId;
    }
}
