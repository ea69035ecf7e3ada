package com.zendaren.babymarket.bean;

/**
 * Target of TCAccessTokenCallback's parse; no code reads any of its fields.
 */
public class AccessTokenBean {
}
