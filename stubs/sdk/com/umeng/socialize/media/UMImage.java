package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng Social's share image (com.umeng.socialize, not served by any registry): a
 * resource or URL picture attached to a share; nothing is uploaded.
 */
public class UMImage {

    /**
     * Keeps nothing, unlike Umeng's image.
     */
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
