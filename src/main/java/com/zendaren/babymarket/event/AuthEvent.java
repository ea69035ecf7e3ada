package com.zendaren.babymarket.event;

import com.zendaren.babymarket.bean.MemberBean;

/**
 * Posted after a member role is granted or revoked. type: 1 gold friend, 2 shop, 3 salesperson,
 * 4 shop clerk added, 5 clerk cancelled, 6/7/8 shop/gold/salesperson cancelled, 9 add a row.
 * bean is null when only the id is known.
 */
public class AuthEvent {

    public final MemberBean bean;
    public final String id;
    public final int type;

    public AuthEvent(String id, int type) {
        this(null, id, type);
    }

    public AuthEvent(MemberBean bean, String id, int type) {
        this.bean = bean;
        this.id = id;
        this.type = type;
    }
}
