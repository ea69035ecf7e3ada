/*
 * Writes error-level messages under one tag; String.valueOf turns a null message into "null".
 */
package takecare.lib.util;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {

    private static final String TAG = "takecare";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
