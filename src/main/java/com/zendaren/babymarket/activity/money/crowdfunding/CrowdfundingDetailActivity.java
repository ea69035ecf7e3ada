/*
 * Shows the monthly earnings of one crowdfunding entry. initData reads the entry as a
 * CrowdfundingBean from "key_intent", initList draws it as a CrowdfundingView list header, and its
 * id drives queryMonth requests for the chosen month. MoneyBaseActivity receives the month groups
 * through getDataArray, and it reports month changes through onDateChange and row taps through
 * onItemChildClick. A tapped line opens CrowdfundingRevenueActivity. parentBean is null until
 * initData runs, yet initList, menuClick and query all read it.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyBaseActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.factory.CrowdfundingFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.TimeUtil;

public class CrowdfundingDetailActivity extends MoneyBaseActivity<CrowdfundingProgressBean> {

    /**
     * Month groups handed to the base class by getDataArray; each query replaces the whole
     * content.
     */
    private List<CrowdfundingProgressBean> data = new ArrayList<>();

    private CrowdfundingBean parentBean;
    private CrowdfundingView crowdfundingView;

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("众筹详情");
        inflateMenu(R.menu.menu_tips);
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleAccent(this, toolbar);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        super.menuClick(item, menuId, menuText);
        Intent intent = new Intent();
        // The rules page URL is built from this entry's id and opened in XWebActivity under the
        // given title.
        intent.putExtra("key_url", XUrl.getCrowdfundingRuleUrl(parentBean.getId()));
        intent.putExtra("key_title", "众筹规则");
        goNext(XWebActivity.class, intent);
    }

    @Override
    public void initData() {
        super.initData();
        parentBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initList() {
        super.initList();
        crowdfundingView = new CrowdfundingView(this);
        crowdfundingView.setInfo(parentBean);
        // Inside the header, the view's detail button and divider are hidden.
        crowdfundingView.hideDetailBtn();
        crowdfundingView.hideDivider();
        addHeaderView(crowdfundingView);
    }

    @Override
    public List<CrowdfundingProgressBean> getDataArray() {
        return data;
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // The first load asks for the current month from TimeUtil.getYYYYMM.
        query(TimeUtil.getYYYYMM());
    }

    @Override
    public void onDateChange(String data) {
        // Only the first seven characters of the picked date are passed to query, so a shorter
        // string makes substring throw.
        query(data.substring(0, 7));
    }

    @Override
    public void onItemChildClick(IMoneyChild bean, int parentPosition, int child) {
        // parentPosition indexes the month group in data and child indexes the line inside it. The
        // cast relies on CrowdfundingProgressBean holding only CrowdfundingProgressLineBean
        // children.
        CrowdfundingProgressBean.CrowdfundingProgressLineBean item = (CrowdfundingProgressBean.CrowdfundingProgressLineBean) data.get(parentPosition).getChildList().get(child);
        Intent intent = new Intent();
        intent.putExtra("key_intent", item);
        goNext(CrowdfundingRevenueActivity.class, intent);
    }

    private void query(String dateStr) {
        CrowdfundingFactory.queryMonth(this, dateStr, parentBean.getId(), new TCDefaultCallback<CrowdfundingProgressBean, String>(this) {
            @Override
            public void success(int total, int qnty, List<CrowdfundingProgressBean> result) {
                super.success(total, qnty, result);
                // Each month replaces the list instead of appending, and stopRefresh gets 0
                // whatever the result size.
                data.clear();
                data.addAll(result);
                stopRefresh(0);
            }
        });
    }

    @Override
    public boolean isFilter() {
        return false;
    }
}
