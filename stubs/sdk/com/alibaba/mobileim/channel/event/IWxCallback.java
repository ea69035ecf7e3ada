package com.alibaba.mobileim.channel.event;

/**
 * Stand-in for Alibaba OpenIM's result callback (com.alibaba.mobileim, not served by any registry).
 */
public interface IWxCallback {

    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
