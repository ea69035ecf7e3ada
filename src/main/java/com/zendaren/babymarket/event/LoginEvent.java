package com.zendaren.babymarket.event;

/**
 * Posted when the user logs in (true) or out (false).
 */
public class LoginEvent {

    public final boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
