package com.zendaren.babymarket.event;

import com.zendaren.babymarket.bean.CollectBean;

/**
 * Posted after a product is added to (isCollect true) or removed from the favourites.
 */
public class CollectEvent {

    public final boolean isCollect;
    public final CollectBean bean;

    public CollectEvent(boolean isCollect, CollectBean bean) {
        this.isCollect = isCollect;
        this.bean = bean;
    }
}
