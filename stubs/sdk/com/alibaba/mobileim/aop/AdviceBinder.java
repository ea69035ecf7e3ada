/*
 * Keeps one UI class and one operation class, a later bind replacing the earlier one. The
 * factories build the bound class through its public Pointcut constructor, or the base class when
 * none is bound.
 */
package com.alibaba.mobileim.aop;

import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

/**
 * Stand-in for Alibaba OpenIM's customisation registry (com.alibaba.mobileim, not served by any
 * registry): the application binds its chatting-page classes here, once at start, and the
 * stand-in's chatting page creates them with itself as the pointcut.
 */
public class AdviceBinder {

    private static Class<? extends IMChattingPageUI> chattingPageUI;
    private static Class<? extends IMChattingPageOperateion> chattingPageOperation;

    /**
     * @param advice a subclass of IMChattingPageUI or of IMChattingPageOperateion
     */
    @SuppressWarnings("unchecked")
    public static void bindAdvice(Class<?> advice) {
        if (IMChattingPageUI.class.isAssignableFrom(advice)) {
            chattingPageUI = (Class<? extends IMChattingPageUI>) advice;
        } else if (IMChattingPageOperateion.class.isAssignableFrom(advice)) {
            chattingPageOperation = (Class<? extends IMChattingPageOperateion>) advice;
        } else {
            throw new IllegalArgumentException(advice + " is no chatting page customisation");
        }
    }

    public static IMChattingPageUI newChattingPageUI(Pointcut pointcut) {
        return chattingPageUI == null ? new IMChattingPageUI(pointcut) : newAdvice(chattingPageUI, pointcut);
    }

    public static IMChattingPageOperateion newChattingPageOperation(Pointcut pointcut) {
        return chattingPageOperation == null ? new IMChattingPageOperateion(pointcut)
                : newAdvice(chattingPageOperation, pointcut);
    }

    private static <T> T newAdvice(Class<T> advice, Pointcut pointcut) {
        try {
            return advice.getConstructor(Pointcut.class).newInstance(pointcut);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(advice + " needs a public constructor taking a Pointcut", e);
        }
    }
}
