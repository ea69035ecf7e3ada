package com.zendaren.babymarket.event;

import com.zendaren.babymarket.bean.MemberBean;

/**
 * Posted after the logged-in member's profile changed.
 */
public class UserUpdateEvent {

    public final MemberBean bean;

    public UserUpdateEvent(MemberBean bean) {
        this.bean = bean;
    }
}
