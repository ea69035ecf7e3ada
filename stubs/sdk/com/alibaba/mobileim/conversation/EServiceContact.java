package com.alibaba.mobileim.conversation;

/**
 * Stand-in for Alibaba OpenIM's customer-service contact (com.alibaba.mobileim, not served by any
 * registry): the service account to chat with and its group.
 */
public class EServiceContact {

    private final String userId;

    /**
     * Drops the group id, which OpenIM's contact keeps.
     */
    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
