package com.alibaba.mobileim.aop;

/**
 * Stand-in for Alibaba OpenIM's pointcut (com.alibaba.mobileim, not served by any registry): the
 * place of the IM screens that a customisation (an advice) applies to; the stand-in's chatting
 * page is one.
 */
public interface Pointcut {
}
