/*
 * Shows the total reward and the reward lines for one filter type picked from a list passed in by
 * the caller. The list and the selected index arrive as intent extras. The selected entry's name
 * titles the toolbar and the header, and its value is sent as the type in two chained requests:
 * the total first, then the line list. Picking the filter menu opens MoneyFilterActivity with the
 * same list, and the index it returns replaces the selection so both requests run again.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyFilterActivity;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.factory.RewardFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.StringUtil;

public class RewardFilterResultActivity extends XListActivity {

    @BindView(R.id.totalRewardTitleTv)
    TextView          totalRewardTitleTv;
    @BindView(R.id.totalRewardAmountTv)
    TextView          totalRewardAmountTv;
    /**
     * This same list instance is handed to the adapter in initList, so the request callback
     * refills it in place rather than replacing it.
     */
    private List<RewardResultBean> data = new ArrayList<>();

    private ArrayList<TypeBean> filterList;
    private int                 selectPosition;

    @Override
    public int create() {
        return R.layout.activity_reward_filter_result;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        filterList = intent.getParcelableArrayListExtra("key_intent");
        // The index defaults to 0 when the extra is missing. Every later filterList.get uses it,
        // so a null list or an index past the end throws there.
        selectPosition = intent.getIntExtra("key_position", 0);
    }

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_filter);
    }

    @Override
    public void initText() {
        super.initText();
        // updateType indexes into filterList, so the list read in initData must already be set
        // when this runs.
        updateType(selectPosition);
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new RewardFilterResultAdapter(this, data));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryLogView();
    }

    @Override
    public void menuClick(MenuItem item, int id, String title) {
        super.menuClick(item, id, title);
        Intent intent = new Intent();
        intent.putExtra("key_intent", filterList);
        intent.putExtra("key_position", selectPosition);
        // Request code 10. onResultOk below reads the new index without checking reqCode.
        goNextForResult(MoneyFilterActivity.class, intent, 10);
    }

    @Override
    public void onResultOk(int reqCode, Intent data) {
        super.onResultOk(reqCode, data);
        selectPosition = data.getIntExtra("key_position", 0);
        updateType(selectPosition);
        show();
        // Calling initEnd again reruns queryLogView, which refetches the total and then the lines
        // for the new type.
        initEnd();
    }

    private void updateType(int position) {
        TypeBean bean = filterList.get(position);
        setToolbarTitle(bean.getName());
        totalRewardTitleTv.setText(bean.getName());
    }

    private void queryLogView() {
        String type = filterList.get(selectPosition).getValue();
        RewardFactory.queryLogView(this, type, new TCDefaultCallback<RewardResultBean, String>(this) {
            @Override
            public void success(RewardResultBean bean) {
                super.success(bean);
                totalRewardAmountTv.setText("¥" + StringUtil.parseMoney(bean.getCommission()));
                // Lines are only requested after the total succeeds, so a failed total request
                // leaves the old list on screen.
                queryLogLine();
            }
        });
    }

    private void queryLogLine() {
        String type = filterList.get(selectPosition).getValue();
        RewardFactory.queryLogLine(this, type, new TCDefaultCallback<RewardResultBean, String>(this) {
            @Override
            public void success(int result, int totalCount, List<RewardResultBean> dataList) {
                super.success(result, totalCount, dataList);
                data.clear();
                data.addAll(dataList);
                stopRefresh(0);
            }
        });
    }

}
