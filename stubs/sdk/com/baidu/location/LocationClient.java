package com.baidu.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Baidu Location's LocationClient (com.baidu.location, not served by any registry; a
 * device location service is not rebuilt). Each start() reports one fix on the main thread: the
 * province set in the system property "baidu.location.province", by default 浙江省.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveLocation(new BDLocation(System.getProperty("baidu.location.province", "浙江省")));
                }
            }
        });
    }

    /**
     * Drops a fix not yet reported.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
