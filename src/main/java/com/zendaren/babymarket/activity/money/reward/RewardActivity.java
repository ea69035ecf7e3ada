/*
 * Lists the member's monthly reward records behind a filter menu. After setup it first loads the
 * filter types through RewardFactory.queryType, and only on success loads the records for the
 * month string from TimeUtil.getYYYYMM(). Later date changes reload through query with the
 * year-month prefix of the chosen date. The menu opens MoneyFilterActivity for a result once the
 * types exist, and an OK result forwards the chosen position with the same types to
 * RewardFilterResultActivity. Tapping a child record opens RewardDetailActivity with that record's
 * id under key_id.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zendaren.babymarket.activity.money.MoneyBaseActivity;
import com.zendaren.babymarket.activity.money.MoneyFilterActivity;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.factory.RewardFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.TimeUtil;

public class RewardActivity extends MoneyBaseActivity<RewardBean> {

    /**
     * Filter types from queryType; null until that call succeeds, which keeps menuClick inert. It
     * is kept as an ArrayList so it can be put in an Intent through the Serializable putExtra
     * overload.
     */
    private ArrayList<TypeBean> filterList;
    private List<RewardBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        ToolbarUtil.setStyleAccent(this, getToolbar());
        setToolbarTitle("我的奖励");
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleAccent(this, toolbar);
    }

    @Override
    public void menuClick(final MenuItem item, final int menuId, final String menuText) {
        super.menuClick(item, menuId, menuText);

        if (filterList != null) {
            Intent intent = new Intent();
            intent.putExtra("key_intent", filterList);
            intent.putExtra("key_position", -1);
            goNextForResult(MoneyFilterActivity.class, intent, 10);
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        int selectPosition = data.getIntExtra("key_position", 0);

        Intent intent = new Intent();
        intent.putExtra("key_intent", filterList);
        intent.putExtra("key_position", selectPosition);
        goNext(RewardFilterResultActivity.class, intent);
    }

    @Override
    public void initList() {
        super.initList();
        addHeaderView(null);
        setHeaderTitle("总资产(元)");
        // The header amount comes from the launching Intent's key_value extra, or 0 when that
        // extra is absent.
        setHeaderAmount(getIntent().getDoubleExtra("key_value", 0));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryType();
    }

    @Override
    public List<RewardBean> getDataArray() {
        return data;
    }

    @Override
    public void onDateChange(String date) {
        // Keeps the first seven characters, e.g. "yyyy-MM" out of a "yyyy-MM-dd" string; a shorter
        // string throws StringIndexOutOfBoundsException.
        query(date.substring(0, 7));
    }

    @Override
    public void onItemChildClick(IMoneyChild bean, int groupPosition, int childPosition) {
        Intent intent = new Intent();
        intent.putExtra("key_id", bean.getId());
        goNext(RewardDetailActivity.class, intent);
    }

    @Override
    public boolean isFilter() {
        return true;
    }

    private void query(String date) {
        RewardFactory.query(this, date, new TCDefaultCallback<RewardBean, String>(this) {
            @Override
            public void success(int total, int count, List<RewardBean> bodyList) {
                super.success(total, count, bodyList);

                // query refills data in place, so getDataArray keeps returning the same list
                // object.
                data.clear();
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }

    private void queryType() {
        RewardFactory.queryType(this, new TCDefaultCallback<TypeBean, String>(this) {
            @Override
            public void success(int total, int count, List<TypeBean> bodyList) {
                super.success(total, count, bodyList);
                filterList = (ArrayList<TypeBean>) bodyList;
                query(TimeUtil.getYYYYMM());
            }
        });
    }
}
