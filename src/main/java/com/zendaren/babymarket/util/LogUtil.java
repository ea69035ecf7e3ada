/*
 * Wrappers around android.util.Log that drop every message unless the app's log-output setting was
 * on when this class loaded.
 */
package com.zendaren.babymarket.util;

import android.util.Log;

import com.zendaren.babymarket.app.XApp;

public class LogUtil {

    /**
     * Read once at class initialization, so later changes to the app setting are not seen here.
     */
    private static boolean mIsLogOutput = XApp.getInstance().isOutputLog();

    public static void v(String tag, String msg) {
        if (mIsLogOutput) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (mIsLogOutput) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mIsLogOutput) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (mIsLogOutput) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mIsLogOutput) {
            Log.e(tag, msg);
        }
    }
}
