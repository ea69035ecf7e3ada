/*
 * On each process start, onCreate records this instance for getInstance, copies the push agent's
 * current registration id into XAppData, then binds the chat page classes. getInstance returns
 * null until onCreate has run.
 */
package com.zendaren.babymarket.app;

import android.content.pm.ApplicationInfo;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.umeng.message.PushAgent;
import com.zendaren.babymarket.activity.chat.ChattingPageOperation;
import com.zendaren.babymarket.activity.chat.ChattingPageUI;

import takecare.lib.base.BaseApplication;

/**
 * The application: gives the library its context, keeps the push token that login sends to the
 * server, and binds the app's chatting page look and operations to the IM kit.
 */
public class XApp extends BaseApplication {

    private static XApp instance;

    public static XApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The token is overwritten on every start with whatever id the push agent holds at that
        // moment.
        XAppData.getInstance().setToken(PushAgent.getInstance(this).getRegistrationId());
        AdviceBinder.bindAdvice(ChattingPageUI.class);
        AdviceBinder.bindAdvice(ChattingPageOperation.class);
    }

    /**
     * Debuggable builds write their log.
     */
    public boolean isOutputLog() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
