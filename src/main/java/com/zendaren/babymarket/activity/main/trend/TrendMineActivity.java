package com.zendaren.babymarket.activity.main.trend;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的动态页面
 */

public class TrendMineActivity extends XListActivity {
    private List<TrendBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        //设置标题内容
        setToolbarTitle("我的动态");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so this page follows trend changes made
        // elsewhere while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onTrendEvent(TrendEvent event) {
        // getAdapter returns the TrendAdapter set in initList, which wraps this same data list.
        TrendEventFactory.factory(data, getAdapter(), event);
    }

    @Override
    public void initList() {
        super.initList();
        //手动初始化适配器
        TrendAdapter adapter = new TrendAdapter(self(), data);
        //个人不显示点击头像功能
        adapter.banAvatarClick();
        //设置数据适配器
        setAdapter(adapter);
    }

    @Override
    public void initEnd() {
        //通过用户id查询动态信息
        queryByMemberId();
    }

    /**
     * 通过用户id查询动态信息
     */
    private void queryByMemberId() {
        //通过工厂类查询动态信息
        TrendFactory.queryByMemberId(this, getIndex(),
                XAppData.getInstance().getId(),
                new TCDefaultCallback<TrendBean, String>(this, false) {
                    @Override
                    public void success(int total, int count, List<TrendBean> bodyList) {
                        super.success(total, count, bodyList);
                        // Index 0 is a reload and replaces the list; other indexes append the next
                        // page.
                        if (getIndex() == 0) {
                            //清空数据
                            data.clear();
                        }
                        //添加数据
                        data.addAll(bodyList);
                        //停止页面刷新
                        stopRefresh(count);
                    }
                });
    }

}
