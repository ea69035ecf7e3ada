package com.zxinsight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zxinsight.mlink.YYBCallback;
import com.zxinsight.mlink.annotation.MLinkDefaultRouter;
import com.zxinsight.mlink.annotation.MLinkRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MagicWindow's MLink deep-link router (com.zxinsight: the vendor shipped a jar download
 * only, no registry serves it; its link service is not rebuilt, only the routing in the app).
 * <p>
 * Link format: {@code <scheme>://<host>/<key>?<name>=<value>&...}, e.g.
 * {@code babymarket://mlink/invite_download?fromId=...}; the key is the last path segment, or the
 * host when the link has no path. The link opens the activity whose {@link MLinkRouter} keys hold the
 * key, else the {@link MLinkDefaultRouter} one, with every query parameter as a String extra.
 * Activities are found by {@link #registerWithAnnotation(Context)} among the manifest's activities.
 * There is no app-store (YingYongBao) redirect and no deferred link.
 */
public class MLink {

    private static MLink instance;

    private final Context context;
    private final Map<String, Class<?>> routers = new HashMap<>();
    private Class<?> defaultRouter;

    private MLink(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MLink getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MLink(context);
        }
        return instance;
    }

    /**
     * Records the manifest's activities annotated with MLinkRouter or MLinkDefaultRouter.
     */
    public void registerWithAnnotation(Context context) {
        routers.clear();
        defaultRouter = null;
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (activities == null) {
            return;
        }
        for (ActivityInfo info : activities) {
            Class<?> cls;
            try {
                cls = Class.forName(info.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            MLinkRouter router = cls.getAnnotation(MLinkRouter.class);
            if (router != null) {
                for (String key : router.keys()) {
                    routers.put(key, cls);
                }
            }
            if (cls.isAnnotationPresent(MLinkDefaultRouter.class)) {
                defaultRouter = cls;
            }
        }
    }

    public void router(Uri uri) {
        router(context, uri);
    }

    public void router(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        String key = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost();
        Class<?> target = routers.containsKey(key) ? routers.get(key) : defaultRouter;
        if (target == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No app-store redirect here: always reports onFailed.
     */
    public void checkYYB(Context context, YYBCallback callback) {
        callback.onFailed(context);
    }

    public void checkYYB() {
    }

    public void deferredRouter() {
    }
}
