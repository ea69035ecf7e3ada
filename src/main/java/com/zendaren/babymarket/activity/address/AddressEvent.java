package com.zendaren.babymarket.activity.address;

import com.zendaren.babymarket.bean.AddressBean;

/**
 * Posted after an address is added, saved, deleted or made default. It carries the affected bean.
 */
public class AddressEvent {

    public final AddressBean bean;

    public AddressEvent(AddressBean bean) {
        this.bean = bean;
    }
}
