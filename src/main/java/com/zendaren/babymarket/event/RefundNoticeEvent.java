package com.zendaren.babymarket.event;

/**
 * Posted after the seller changed the status of a refund to status.
 */
public class RefundNoticeEvent {

    public final String status;

    public RefundNoticeEvent(String status) {
        this.status = status;
    }
}
