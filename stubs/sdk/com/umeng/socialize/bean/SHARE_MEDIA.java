package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng Social's share platforms (com.umeng.socialize, not served by any registry):
 * the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng's lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
