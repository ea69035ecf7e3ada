package com.zxinsight;

import android.content.Context;

/**
 * Stand-in for MagicWindow's page-tracking session (com.zxinsight, see MLink); its statistics
 * service is not rebuilt, so nothing is tracked.
 */
public class Session {

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
