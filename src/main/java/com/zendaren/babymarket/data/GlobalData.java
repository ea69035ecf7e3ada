/*
 * Caches one YWIMKit per user id in a static map for the life of the process; entries are never
 * removed.
 */
package com.zendaren.babymarket.data;

import android.text.TextUtils;

import com.alibaba.mobileim.YWIMKit;

import java.util.HashMap;
import java.util.Map;

import takecare.lib.base.BaseApplication;

/**
 * App-wide objects kept for the whole process: the IM kit of each IM user, made once.
 */
public class GlobalData {

    private static final Map<String, YWIMKit> IM_KITS = new HashMap<>();

    /**
     * The IM kit of userId, or null without a user id.
     */
    public static synchronized YWIMKit getYWIMKit(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // The whole method is synchronized, so two threads asking for the same new user cannot
        // both create a kit. The HashMap itself is only touched here.
        YWIMKit kit = IM_KITS.get(userId);
        if (kit == null) {
            kit = YWIMKit.getInstance(BaseApplication.getContext(), userId);
            IM_KITS.put(userId, kit);
        }
        return kit;
    }
}
