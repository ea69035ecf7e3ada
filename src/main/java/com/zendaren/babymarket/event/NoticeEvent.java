package com.zendaren.babymarket.event;

/**
 * Posted each time one more save request of a batch has finished; count is the number done so far.
 */
public class NoticeEvent {

    public final int count;

    public NoticeEvent(int count) {
        this.count = count;
    }
}
