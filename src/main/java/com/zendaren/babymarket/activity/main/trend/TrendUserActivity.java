/*
 * Shows a paged list of another member's trends, with the member id read from the intent extra
 * 'key_id'. initData reads the id, initList installs a TrendAdapter whose avatar clicks are
 * disabled, and initEnd loads a page by member id into the shared data list. While the activity
 * lives it stays registered on the default EventBus and hands each TrendEvent to TrendEventFactory
 * together with that same list and adapter.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 他人的动态页面，会员id来自"key_id"
 */
public class TrendUserActivity extends XListActivity {
    /**
     * Shared by the adapter, the page loader and the event handler, so all three work on the same
     * rows.
     */
    private List<TrendBean> data = new ArrayList<>();
    private String memberId;

    @Override
    public void initData() {
        super.initData();
        memberId = getIntent().getStringExtra("key_id");
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("TA的动态");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTrendEvent(TrendEvent event) {
        TrendEventFactory.factory(data, getAdapter(), event);
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("TA还没有发布动态...");
        TrendAdapter adapter = new TrendAdapter(self(), data);
        // Every row belongs to the member this page shows, so the avatar would reopen this page.
        adapter.banAvatarClick();
        setAdapter(adapter);
    }

    @Override
    public void initEnd() {
        TrendFactory.queryByMemberId(this, getIndex(), memberId,
                new TCDefaultCallback<TrendBean, String>(this, false) {
                    @Override
                    public void success(int total, int count, List<TrendBean> bodyList) {
                        super.success(total, count, bodyList);
                        // Index 0 is a fresh first page, so it replaces the rows; any later index
                        // appends to them.
                        if (getIndex() == 0) {
                            data.clear();
                        }
                        data.addAll(bodyList);
                        stopRefresh(count);
                    }
                });
    }
}
