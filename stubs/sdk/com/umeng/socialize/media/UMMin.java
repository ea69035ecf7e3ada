package com.umeng.socialize.media;

/**
 * Stand-in for Umeng Social's WeChat mini-program share content (com.umeng.socialize, not served by
 * any registry); nothing is sent anywhere.
 */
public class UMMin {

    /**
     * Every value given is dropped, unlike Umeng's.
     */
    public UMMin(String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setUserName(String userName) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setPath(String path) {
    }
}
