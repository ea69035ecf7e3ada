/*
 * Read-only holder of an IM account's user id and password; neither field has a setter.
 */
package com.zendaren.babymarket.bean;

/**
 * The IM account of a member (table _TaobaoOpenImUser, lowercase columns).
 */
public class TaobaoOpenImUserBean {
    private String userid;
    private String password;

    public String getUserid() {
        return userid;
    }

    public String getPassword() {
        return password;
    }
}
