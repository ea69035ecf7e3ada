/*
 * Write-only request body holding a single Token string, which nothing here reads back.
 */
package com.zendaren.babymarket.bean;

/**
 * The push device token uploaded after log-in (table Token).
 */
public class TokenBean {
    private String Token;

    public void setToken(String token) {
        Token = token;
    }
}
