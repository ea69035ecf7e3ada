/*
 * Read-only holder of one member's money value, kept as text and never parsed here.
 */
package com.zendaren.babymarket.bean;

/**
 * A member of the HuaXin meal-card service; money is the card balance. The field is named as
 * the service's JSON key.
 */
public class HuaXinMemberBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
