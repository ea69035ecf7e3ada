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
 * 商品动态详情页面
 */

public class TrendProductActivity extends XListActivity {

    //数据
    private List<TrendBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        //设置title内容
        setToolbarTitle("商品动态");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so that trend changes elsewhere update this
        // list.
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
        //手动初始化适配器
        setAdapter(new TrendAdapter(self(), data));
    }

    @Override
    public void initEnd() {
        //通过商品id查询
        queryByProduct();
    }

    /**
     * 通过商品id查询
     */
    private void queryByProduct() {
        // The product id comes from the launching intent under "key_id"; the query gets whatever
        // that extra holds.
        String id = getIntent().getStringExtra("key_id");
        //通过工厂获取商品动态数据
        TrendFactory.queryByProduct(this, id, new TCDefaultCallback<TrendBean, String>(this,
                false) {
            @Override
            public void success(int total, int count, List<TrendBean> bodyList) {
                super.success(total, count, bodyList);
                //清除原有数据
                data.clear();
                //添加数据
                data.addAll(bodyList);
                //停止刷新
                stopRefresh(0);
            }
        });
    }
}
