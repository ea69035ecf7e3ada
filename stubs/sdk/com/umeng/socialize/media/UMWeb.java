package com.umeng.socialize.media;

/**
 * Stand-in for Umeng Social's web-page share content (com.umeng.socialize, not served by any
 * registry); nothing is sent anywhere.
 */
public class UMWeb {

    /**
     * Drops every value, unlike Umeng's.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
