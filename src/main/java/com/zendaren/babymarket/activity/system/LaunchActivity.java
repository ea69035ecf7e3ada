/*
 * Runs the launch screen: it starts a guest session when nobody is logged in, sets up the
 * MagicWindow link SDK, and then either routes an incoming link or loads launch adverts before
 * choosing where to go. The advert path is a chain of callbacks: queryAD sets the intent field,
 * its complete step calls queryADWindow, which may attach a window advert to that intent, and that
 * query's complete step checks permissions before calling nextAction. nextAction waits on a
 * one-thread executor, then opens the guide, main or the chosen intent and finishes. onDestroy
 * shuts the executor down, which interrupts a pending wait so no screen is opened.
 */
package com.zendaren.babymarket.activity.system;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.ADBean;
import com.zendaren.babymarket.bean.AdvertBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.YYBCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import takecare.lib.util.DeviceUtil;
import takecare.net.bean.TCSessionBean;
import takecare.net.callback.TCSessionCallback;
import takecare.util.TCUtil;

/**
 * 启动页面
 */
public class LaunchActivity extends XActivity {

    /**
     * Executor that nextAction creates for the delayed navigation, kept so onDestroy can stop it.
     */
    private ExecutorService singleThreadPool;
    /**
     * Navigation target set by queryAD's success step and extended by queryADWindow, then read on
     * the executor thread by nextAction.
     */
    private Intent intent;

    @Override
    public int create() {
        return R.layout.activity_launch;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 is the one queryADWindow passes to requestPermissions; navigation goes on
        // whether or not anything was granted, since grantResults is never read.
        if (requestCode == 10) {
            nextAction();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initMW() {
        MWConfiguration config = new MWConfiguration(this);
        // The SDK is initialised here before MLink registers this activity, and initEnd calls this
        // before it routes any URI, so routing always sees a configured SDK.
        config.setDebugModel(true)
                .setSharePlatform(2)
                .setPageTrackWithFragment(true);
        MagicWindowSDK.initSDK(config);
        MagicWindowSDK.getSDKVersion();
        MLink.getInstance(this).registerWithAnnotation(this);
    }

    @Override
    public void initEnd() {

        // The guest session request is not awaited; the link and advert steps below run while it
        // is in flight.
        guestSessionTask();
        initMW();
        // A launch that carries a URI is handed to MLink for routing and this screen closes at
        // once, so no adverts, permission prompt or guide run on that path.
        if(null != getIntent().getData()){
            MLink.getInstance(this).router(this, getIntent().getData());//传入uri用于路由
            this.finish();
        }else {
            // Without a URI, only checkYYB's onFailed callback starts queryAD, so the whole advert
            // and navigation chain depends on that callback firing.
            MLink.getInstance(this).checkYYB(this, new YYBCallback() {
                @Override
                public void onFailed(Context context) {
                    queryAD();
                }
            });
        }
    }

    private void nextAction() {

        // Builds a new single-thread pool whose queue holds at most 1024 tasks and which rejects
        // further tasks with AbortPolicy; every call replaces the field with a fresh pool.
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder();
        singleThreadPool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The half-second pause runs off the main thread; if shutdownNow in onDestroy
                    // interrupts it, the catch below runs and neither navigation nor finish
                    // happens.
                    Thread.sleep(500);
                    // The first start of a version shows the guide pages, which go on to main.
                    // Otherwise null means queryAD never chose a target, so the saved login is
                    // refreshed before opening main.
                    String version = DeviceUtil.getVersionName();
                    if (!version.equals(XAppData.getInstance().getGuideVersion())) {
                        XAppData.getInstance().setGuideVersion(version);
                        goNext(GuideActivity.class, null);
                    } else if (intent == null) {
                        sessionTask();
                        goNext(MainActivity.class, null);
                    } else {
                        startActivity(intent);
                    }
                    // Reached on every path that is not interrupted, so the launch screen closes
                    // after whichever screen was opened.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives the pool plain threads with default names and settings.
     */
    private class ThreadFactoryBuilder implements ThreadFactory {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r);
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // When a new intent reaches this instance, its URI is routed through the SDK's MLink
        // object; without a URI, checkYYB runs with no callback, so no advert query follows from
        // here.
        Uri mLink = intent.getData();
        if(null != mLink){
            MagicWindowSDK.getMLink().router(mLink);
        }else {
            MLink.getInstance(this).checkYYB();
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts the sleeping navigation task; the null check covers a screen that
        // closes before nextAction has run.
        if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
            singleThreadPool.shutdownNow();
        }
        super.onDestroy();
    }

    private void queryAD() {
        // error is left empty, so a failed advert query leaves intent as it was.
        SystemFactory.queryAD(this, new TCDefaultCallback<AdvertBean, String>(this) {
            @Override
            public void start() {
            }

            @Override
            public void success(int total, int count, List<AdvertBean> bodyList) {
                super.success(total, count, bodyList);

                // With at least one advert, say count 3, the list goes to LaunchADActivity under
                // "key_value"; with count 0 the target is MainActivity itself.
                if (count > 0) {
                    intent = new Intent(self(), LaunchADActivity.class);
                    intent.putExtra("key_value", (ArrayList) bodyList);
                } else {
                    intent = new Intent(self(), MainActivity.class);
                }
            }

            @Override
            public void error(String errorNo, String errorInfo) {

            }

            @Override
            public void complete() {
                super.complete();
                // Chained here so the window query starts only after the advert query has ended.
                queryADWindow();
            }
        });
    }

    private void queryADWindow() {

        SystemFactory.queryADWindow(this, new TCDefaultCallback<ADBean, String>(this) {
            @Override
            public void start() {
            }

            @Override
            public void success(ADBean bean) {
                super.success(bean);

                // The window advert travels on whatever intent queryAD chose; when there is no
                // intent it is dropped.
                if (intent != null) {
                    intent.putExtra("key_intent", bean);
                }

            }

            @Override
            public void error(String errorNo, String errorInfo) {

            }

            @Override
            public void complete() {
                super.complete();

                // If any of the four checked permissions reports -1, which is PERMISSION_DENIED,
                // all five listed permissions are requested with code 10 and
                // onRequestPermissionsResult continues the flow; otherwise navigation starts at
                // once.
                if (ContextCompat.checkSelfPermission(self(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1 ||
                        ContextCompat.checkSelfPermission(self(), Manifest.permission.READ_EXTERNAL_STORAGE) == -1 ||
                        ContextCompat.checkSelfPermission(self(), Manifest.permission.ACCESS_COARSE_LOCATION) == -1 ||
                        ContextCompat.checkSelfPermission(self(), Manifest.permission.CAMERA) == -1) {
                    ActivityCompat.requestPermissions(self(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, 10);
                } else {
                    nextAction();
                }
            }
        });
    }

    private void guestSessionTask() {

        // Runs only for users who are not logged in; a successful guest/guest session marks the
        // stored state as logged out.
        if (!XAppData.getInstance().isLogin()) {
            SystemFactory.session(this, "guest", "guest", new TCSessionCallback() {
                @Override
                public void success(TCSessionBean bean, String capTokenName, String capTokenValue, String memberIdName, String memberIdValue, String nickNameValue) {
                    XAppData.getInstance().setLogout();
                }
            });
        }
    }

    private void sessionTask() {

        // Signs in again with the saved username and password only when the user is logged in,
        // TCUtil.needLogin() returns true and a password is stored; success records a new login
        // time, and main opens without waiting for it.
        if (XAppData.getInstance().isLogin()) {
            String pwd = XAppData.getInstance().getPassword();
            if (TCUtil.needLogin() && !TextUtils.isEmpty(pwd)) {
                String username = XAppData.getInstance().getUsername();
                SystemFactory.session(this, username, pwd, new TCSessionCallback() {
                    @Override
                    public void success(TCSessionBean bean, String capTokenName, String capTokenValue, String memberIdName, String memberIdValue, String nickNameValue) {
                        XAppData.getInstance().setLoginTime();
                    }
                });
            }
        }
    }
}
