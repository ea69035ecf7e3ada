/*
 * Lists the products of one category as pages loaded through ProductFactory.queryByCategory. The
 * category arrives as a ProductCategoryBean under "key_intent" in the fragment arguments. The
 * adapter shares the data list that the query callback fills, a tap opens product detail through
 * GlobalUtil, and viewRooter is given a "no more crowdfunding" text.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.view.ViewRooter;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

public class CrowdfundingHomeFrag extends XListFragment {

    @BindView(R.id.viewRooter)
    ViewRooter viewRooter;

    private ProductCategoryBean parentBean;
    private List<ProductBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_home_crowdfunding;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, parentBean stays null and query then fails when it reads
        // parentBean.getId().
        if (bundle != null) {
            parentBean = bundle.getParcelable("key_intent");
        }
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new CrowdfundingHomeAdapter(self(), data));
        setOnItemListener(new IClick<ProductBean>() {
            @Override
            public void onClick(View v, ProductBean client, int key1, int key2) {
                GlobalUtil.onProductDetailAction(self(), client.getId(), 1);
            }
        });
        viewRooter.setText("没有更多众筹了");
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    private void query() {
        // This callback is built with false as a second argument, unlike the one-argument
        // callbacks the activities in this package use.
        ProductFactory.queryByCategory(self(), getIndex(), parentBean.getId(), new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(int total, int qnty, List<ProductBean> result) {
                super.success(total, qnty, result);
                // Index 0 replaces the list and later pages append; qnty is passed on to
                // stopRefresh.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(result);
                stopRefresh(qnty);
            }
        });
    }
}
