package com.alibaba.mobileim.conversation;

/**
 * Stand-in for Alibaba OpenIM's conversation (com.alibaba.mobileim, not served by any registry):
 * the chat with one contact that a chatting page shows.
 */
public class YWConversation {

    public YWConversation(String conversationId) {
    }
}
