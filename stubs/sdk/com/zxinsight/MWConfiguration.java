package com.zxinsight;

import android.content.Context;

/**
 * Stand-in for MagicWindow's configuration (com.zxinsight, see MLink). Debug mode, share platform
 * and page tracking concern MagicWindow's statistics service, which is not rebuilt; only the
 * context is kept.
 */
public class MWConfiguration {

    final Context context;

    public MWConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public MWConfiguration setDebugModel(boolean debug) {
        return this;
    }

    public MWConfiguration setSharePlatform(int platform) {
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean track) {
        return this;
    }
}
