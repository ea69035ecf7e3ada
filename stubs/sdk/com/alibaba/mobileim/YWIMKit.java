/*
 * getInstance ignores userId and builds a new kit on every call; login ignores its parameters and
 * always posts onSuccess to the main looper.
 */
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;

/**
 * Stand-in for Alibaba OpenIM's YWIMKit (com.alibaba.mobileim, distributed only through Alibaba's
 * own repository; an IM service is not rebuilt). Log-in always succeeds, on the main thread, and the
 * chatting intent opens the stand-in's plain {@link ChattingActivity}, which has no messages.
 */
public class YWIMKit {

    private final Context context;

    private YWIMKit(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The kit of the IM user userId (any user may log in here).
     */
    public static YWIMKit getInstance(Context context, String userId) {
        return new YWIMKit(context);
    }

    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, final IWxCallback callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        };
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent(context, ChattingActivity.class).putExtra(ChattingActivity.EXTRA_CONTACT, contact.getUserId());
    }
}
