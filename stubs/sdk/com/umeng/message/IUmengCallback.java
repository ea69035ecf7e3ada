package com.umeng.message;

/**
 * Stand-in for Umeng Push's result callback (see PushAgent for why Umeng Push is replaced); the app
 * passes none, so it declares nothing.
 */
public interface IUmengCallback {
}
