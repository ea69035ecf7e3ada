package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), a billing service. The served
 * SDK reports device data to Alipay's gateway and opens the Alipay app or its H5 checkout, then
 * waits for the buyer. Under Robolectric it cannot pay: it answers 5000 (duplicate request, the clock
 * stands still) or, after its gateway call fails, 4000. This stand-in answers unpaid, in the SDK's
 * result format {@code resultStatus={..};result={..};memo={..}}: the buyer cancelled (6001). Only a
 * test's own call to {@link #setPaid(boolean)} makes the next pay answer 9000.
 */
public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * Called by tests only: when true, the next pay() answers success (9000), then unpaid again.
     */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /**
     * Returns at once and ignores both arguments; Alipay's pay blocks until the buyer is done.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            paid = false;
            return "resultStatus={9000};result={};memo={}";
        }
        return "resultStatus={6001};result={};memo={用户中途取消}";
    }

    public String getVersion() {
        return "15.8.40";
    }
}
