package com.zxinsight;

/**
 * Stand-in for MagicWindow's SDK entry (com.zxinsight, see MLink).
 */
public class MagicWindowSDK {

    private static MWConfiguration configuration;

    public static void initSDK(MWConfiguration configuration) {
        MagicWindowSDK.configuration = configuration;
    }

    /**
     * A fixed string, not the SDK's version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    /**
     * The deep-link router; initSDK must have been called.
     */
    public static MLink getMLink() {
        return MLink.getInstance(configuration.context);
    }
}
