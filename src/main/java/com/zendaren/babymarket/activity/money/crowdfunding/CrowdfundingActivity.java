/*
 * Shows the member's crowdfunding entries as a paged list. After the base setup, initEnd triggers
 * query, and its callback fills the data list that initList handed to the adapter. Tapping a row
 * passes that row's CrowdfundingBean under "key_intent" to CrowdfundingDetailActivity, and the
 * toolbar menu opens SearchActivity.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.search.SearchActivity;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.factory.CrowdfundingFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

public class CrowdfundingActivity extends XListActivity {

    /**
     * Backing list shared with CrowdfundingAdapter and changed in place by the query callback;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CrowdfundingBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("我的众筹");
        inflateMenu(R.menu.menu_search_white);
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleAccent(this, toolbar);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        super.menuClick(item, menuId, menuText);
        // Every menu item leads to search, because menuId is not checked.
        goNext(SearchActivity.class, null);
    }

    @Override
    public void initList() {
        super.initList();
        setDividerNull();
        setAdapter(new CrowdfundingAdapter(this, data));
        setOnItemListener(new IClick() {
            @Override
            public void onClick(View v, Object client, int key1, int key2) {
                // The cast relies on the adapter reporting CrowdfundingBean rows as the client
                // object.
                CrowdfundingBean bean = (CrowdfundingBean) client;
                Intent intent = new Intent();
                intent.putExtra("key_intent", bean);
                goNext(CrowdfundingDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    private void query() {
        CrowdfundingFactory.query(this, getIndex(), new TCDefaultCallback<CrowdfundingBean, String>(this) {
            @Override
            public void success(int total, int qnty, List<CrowdfundingBean> result) {
                super.success(total, qnty, result);
                // Index 0 is a fresh load, so earlier rows are dropped; any later page appends to
                // what is already shown. stopRefresh is then given the qnty value from the
                // response.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(result);
                stopRefresh(qnty);
            }
        });
    }
}
