/*
 * Wraps one TCWeChatAuthTask: account, code and mode go to the task unchanged, and the task
 * reports its result to the given TCWeChatAuthCallback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCWeChatAuthCallback;
import takecare.net.task.TCWeChatAuthTask;

/**
 * 登录操作
 *
 */
public class WeChatLoginFactory {




    /**
     * 获取微信授权会话
     *
     * @param context  上下文
     */
    public static void getWeChatAuthSession(Context context, String account, String code, String mode,
                                            TCWeChatAuthCallback callback) {
        TCWeChatAuthTask task = new TCWeChatAuthTask(context, account, code, mode);
        task.execute(callback);
    }

}
