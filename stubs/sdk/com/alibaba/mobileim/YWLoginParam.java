/*
 * createLoginParam ignores both arguments and keeps nothing.
 */
package com.alibaba.mobileim;

/**
 * Stand-in for Alibaba OpenIM's log-in parameters (com.alibaba.mobileim, not served by any
 * registry); the stand-in's log-in takes any account.
 */
public class YWLoginParam {

    private YWLoginParam() {
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }
}
