/*
 * Takes log-in parameters and reports the outcome through an IWxCallback.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * Stand-in for Alibaba OpenIM's log-in service (com.alibaba.mobileim, not served by any registry).
 */
public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);
}
