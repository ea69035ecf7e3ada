/*
 * Lists saved-money records grouped by month, with a header showing the total passed in as the
 * "key_value" extra (0 when absent). The current month is queried at start and again whenever a
 * new date is reported, and each response replaces the contents of the list returned by
 * getDataArray. Tapping a child row opens SavedDetailActivity with that row's id.
 */
package com.zendaren.babymarket.activity.money.saved;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.zendaren.babymarket.activity.money.MoneyBaseActivity;
import com.zendaren.babymarket.factory.SavedFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.TimeUtil;

public class SavedActivity extends MoneyBaseActivity<SavedBean> {
    private List<SavedBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("已省金额");
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleAccent(this, toolbar);
    }

    @Override
    public void initList() {
        super.initList();
        addHeaderView(null);
        setHeaderTitle("总金额(元)");
        setHeaderAmount(getIntent().getDoubleExtra("key_value", 0));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query(TimeUtil.getYYYYMM());
    }

    @Override
    public List<SavedBean> getDataArray() {
        return data;
    }

    @Override
    public void onDateChange(String date) {
        // Keeps the first seven characters, so a "yyyy-MM-dd" string becomes "yyyy-MM". A string
        // shorter than seven characters throws StringIndexOutOfBoundsException.
        query(date.substring(0, 7));
    }

    @Override
    public void onItemChildClick(IMoneyChild child, int groupPosition, int childPosition) {
        Intent intent = new Intent();
        intent.putExtra("key_id", child.getId());
        goNext(SavedDetailActivity.class, intent);
    }

    @Override
    public boolean isFilter() {
        return false;
    }

    private void query(String yyyyMM) {
        SavedFactory.query(this, yyyyMM, new TCDefaultCallback<SavedBean, String>(this) {
            @Override
            public void success(int result, int totalCount, List<SavedBean> dataList) {
                super.success(result, totalCount, dataList);
                // Clearing and refilling keeps the same list object that getDataArray hands out.
                data.clear();
                data.addAll(dataList);
                stopRefresh(0);
            }
        });
    }

}
