package com.umeng.message;

/**
 * Stand-in for Umeng Push's result callback (see PushAgent for why Umeng Push is replaced).
 */
public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
