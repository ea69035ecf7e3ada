package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * Stand-in for Alibaba OpenIM's chatting-page operation customisation (com.alibaba.mobileim, not
 * served by any registry; the name keeps the SDK's spelling). The stand-in's chatting page creates a
 * bound subclass; it offers no operation to override, as the app overrides none.
 */
public class IMChattingPageOperateion {

    public IMChattingPageOperateion(Pointcut pointcut) {
    }
}
