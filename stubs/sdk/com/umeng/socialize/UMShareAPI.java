package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Umeng Social's UMShareAPI (com.umeng.socialize, not served by any registry; a share
 * service is not rebuilt). No platform app is ever opened, so there are no platform results to
 * forward, no pending authorisation to restore and nothing to release.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Never calls the listener, whereas Umeng's gives it the restored result.
     */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
