package com.zxinsight.mlink;

import android.content.Context;

/**
 * Stand-in for MagicWindow's app-store (YingYongBao) redirect callback (com.zxinsight, see MLink).
 */
public interface YYBCallback {

    /**
     * No app-store link brought the user here.
     */
    void onFailed(Context context);
}
