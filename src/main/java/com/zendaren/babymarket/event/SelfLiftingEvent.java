package com.zendaren.babymarket.event;

import com.zendaren.babymarket.bean.LiftingAddressBean;

/**
 * Posted after a pickup point is added, edited, deleted or chosen.
 */
public class SelfLiftingEvent {

    private final LiftingAddressBean bean;

    public SelfLiftingEvent(LiftingAddressBean bean) {
        this.bean = bean;
    }

    public LiftingAddressBean getBean() {
        return bean;
    }
}
