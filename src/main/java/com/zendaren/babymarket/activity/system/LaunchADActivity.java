/*
 * Shows launch adverts passed in the intent as a full-screen banner and moves on to MainActivity
 * when the user taps skip or after three seconds. The delay runs on a single-thread pool created
 * in initEnd. onDestroy shuts that pool down, interrupting a pending sleep. Either way, the
 * parcelable stored under key_intent is forwarded to MainActivity.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.AdvertBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import takecare.widget.banner.TCBanner;

public class LaunchADActivity extends XActivity {
    @BindView(R.id.banner)
    TCBanner banner;
    /**
     * One worker, created in initEnd, which runs the three-second delay task.
     */
    private ExecutorService singleThreadPool;

    @Override
    public int create() {
        return R.layout.activity_launch_ad;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initImage() {
        List<String> imgs = new ArrayList<String>();
        // A missing list gives an empty banner rather than a crash; each advert adds its picture
        // id in list order.
        ArrayList<AdvertBean> list = getIntent().getParcelableArrayListExtra("key_value");
        if (list != null) {
            for (AdvertBean bean : list) {
                imgs.add(bean.getPictureId());
            }
        }

        banner.show(imgs, ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void initEnd() {
        ThreadFactory namedThreadFactory = new ThreadFactoryBuilder();
        // Single thread, a queue bounded at 1024 and the abort policy; a task beyond that queue
        // would be rejected with an exception, and only one task is submitted here.
        singleThreadPool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
        // jump to the main page automatically after 3 seconds
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread, so after 3 seconds onJumpClick is called from
                    // there, not from the UI thread, unless skip has already left the screen.
                    Thread.sleep(3000);
                    if (!isFinishing()) {
                        onJumpClick();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.tv_jump)
    void onJumpClick() {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra; a missing extra forwards null.
        intent.putExtra("key_intent", (Parcelable) getIntent().getParcelableExtra("key_intent"));
        goNext(MainActivity.class, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running before initEnd created the pool.
        if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
            singleThreadPool.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Supplies plain unnamed threads to the executor constructor.
     */
    private class ThreadFactoryBuilder implements ThreadFactory {

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r);
        }
    }
}
