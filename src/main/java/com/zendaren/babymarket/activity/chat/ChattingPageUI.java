/*
 * Customizes how the IM kit draws the chat page by overriding its UI hooks. The background comes
 * from an app color resource, and no custom title view is supplied, so the kit's own title is
 * used.
 */
package com.zendaren.babymarket.activity.chat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.zendaren.babymarket.R;

/**
 * 此类用来设置聊天界面UI
 * 如 底图，标题等
 */
public class ChattingPageUI extends IMChattingPageUI {

    public ChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public int getChattingBackgroundResId() {
        // Hands the kit a color resource id, the app's background color, to use as the chat
        // backdrop.
        return R.color.colorBackground;
    }

    /**
     * 不提供自定义标题布局
     *
     * @return null
     */
    @Override
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater layoutInflater, YWConversation ywConversation) {
        return null;
    }

}
