/*
 * Lists the products of one category in a two-column grid: initEnd runs query, which reads the
 * category id from the key_id extra, requests that category's products with a null max count,
 * replaces the grid's data and redraws; tapping a product opens its detail page.
 */
package com.zendaren.babymarket.activity.main.category;

import android.view.View;

import com.zendaren.babymarket.activity.main.home.HomeProductAdapter;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;

public class CategoryProductListActivity extends XGridActivity {
    /**
     * Shared with HomeProductAdapter, so query refills it in place.
     */
    private List<ProductBean> data = new ArrayList<>();


    @Override
    public void initList() {
        super.initList();
        setNumColumns(2);
        setSpacing(DeviceUtil.dp2px(5));
        setAdapter(new HomeProductAdapter(this, data));
        setOnItemListener(new IClick<ProductBean>() {
            @Override
            public void onClick(View view, ProductBean productBean, int position, int subPosition) {
                GlobalUtil.onProductDetailAction(self(), productBean.getId());
            }
        });
    }


    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }


    private void query() {
        String id      = getIntent().getStringExtra("key_id");
        // Passes null for the count argument, unlike CategoryHomeFrag, which passes each
        // category's max-show value.
        ProductFactory.queryByCategory(this, id, null, new TCDefaultCallback<ProductBean, String>(self()) {
            @Override
            public void start() {
            }


            @Override
            public void success(int total, int count, List<ProductBean> bodyList) {
                super.success(total, count, bodyList);
                data.clear();
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }
}
