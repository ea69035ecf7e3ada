package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

/**
 * Stand-in for Alibaba OpenIM's chatting-page look customisation (com.alibaba.mobileim, not served
 * by any registry). A subclass bound with AdviceBinder is asked by the stand-in's chatting page for
 * its background and title view; the defaults keep the page's own.
 */
public class IMChattingPageUI {

    public IMChattingPageUI(Pointcut pointcut) {
    }

    /**
     * @return a drawable or colour resource for the page background, 0 for none
     */
    public int getChattingBackgroundResId() {
        return 0;
    }

    /**
     * @return the page's title view, or null for the default title
     */
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        return null;
    }
}
