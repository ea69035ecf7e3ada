package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Umeng Push's PushAgent (com.umeng.umsdk:push). The served push AAR needs
 * com.umeng.umsdk:common and utdid at run time, which it does not bring, and ships arm-only native
 * code, so it cannot run here; a push service is not rebuilt. No message ever arrives. The device
 * token that the app stores and sends to its server is made once per installation and kept in
 * preferences.
 */
public class PushAgent {

    private final SharedPreferences preferences;

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    /**
     * A new object each call; Umeng's returns one shared instance.
     */
    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /**
     * The device token of this installation.
     */
    public String getRegistrationId() {
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        return token;
    }

    /**
     * Does nothing; Umeng's switches push on and reports to the callback.
     */
    public void enable(IUmengCallback callback) {
    }

    public void disable(IUmengCallback callback) {
    }

    /**
     * 1 plays a sound with a notification, 2 does not; no notification is ever shown here.
     */
    public void setNotificationPlaySound(int mode) {
    }
}
