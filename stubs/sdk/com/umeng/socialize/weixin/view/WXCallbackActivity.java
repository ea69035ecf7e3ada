package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Stand-in for Umeng Social's WeChat callback screen (com.umeng.socialize, not served by any
 * registry). WeChat delivers log-in and share results to the app's wxapi.WXEntryActivity; this base
 * hands the intent to the real WeChat OpenSDK, which calls onReq/onResp, and closes once the result
 * is taken (or when the intent is not WeChat's).
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Closes without passing the result on; Umeng's forwards it to the waiting share or sign-in
     * listener.
     */
    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
