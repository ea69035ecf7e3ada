/*
 * Connects the chat page operations to the IM kit's extension point, passing the pointcut up and
 * keeping the kit's default behavior.
 */
package com.zendaren.babymarket.activity.chat;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;

/**
 * 聊天界面操作的自定义入口，目前沿用默认处理
 */
public class ChattingPageOperation extends IMChattingPageOperateion {

    public ChattingPageOperation(Pointcut pointcut) {
        super(pointcut);
    }
}
