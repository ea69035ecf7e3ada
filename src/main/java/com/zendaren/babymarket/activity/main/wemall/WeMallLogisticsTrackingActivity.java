/*
 * Shows the tracking history of an order passed in the launching intent under "key_intent". The
 * header shows the carrier's logo and name and the waybill number, and the list below shows
 * tracking entries in the order set by SortComparator. initData stores orderBean, which initLayout
 * and initEnd then read. initEnd starts a TCLogisticsTask only when a waybill number exists;
 * otherwise it shows a tip dialog. The task's success callback refills the list that the adapter
 * was built with in initList.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderLogisticsAdapter;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.TimeUtil;
import takecare.net.bean.TCLogisticsResponseBean;
import takecare.net.callback.TCLogisticsCallback;
import takecare.net.task.TCLogisticsTask;
import takecare.widget.TCNetworkImageView;

/**
 * 微商城物流跟踪
 */
public class WeMallLogisticsTrackingActivity extends XListActivity {

    /**
     * This list is handed to the adapter once and afterwards is only changed in place, so the
     * adapter keeps showing the current entries.
     */
    private List<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> data = new ArrayList<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean>();
    private OrderLogisticsAdapter logisticsAdapter;
    private OrderBean orderBean;

    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.logisticsIv)
    TCNetworkImageView logisticsIv;
    @BindView(R.id.logisticsNameTv)
    TextView logisticsNameTv;
    @BindView(R.id.logisticsNumberTv)
    TextView logisticsNumberTv;

    @Override
    public int create() {
        return R.layout.activity_order_logistic;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("物流跟踪");
    }

    @Override
    public void initList() {
        super.initList();
        logisticsAdapter = new OrderLogisticsAdapter(this, data);
        setAdapter(logisticsAdapter);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The header is made focusable and takes focus as soon as the layout is set up.
        topLl.setFocusable(true);
        topLl.setFocusableInTouchMode(true);
        topLl.requestFocus();
        logisticsIv.setImage(orderBean.getExpress_imgId(), R.mipmap.ic_default_logistic);
        String name = orderBean.getExpress_Name();
        // An empty or null carrier name is shown as "未填写". The waybill number is shown as it is.
        if (TextUtils.isEmpty(name)) {
            name = "未填写";
        }
        logisticsNameTv.setText("物流公司：" + name);
        logisticsNumberTv.setText("运单号：" + orderBean.getExpress_No());
    }

    @Override
    public void initEnd() {
        String orderNo = orderBean.getExpress_No();
        // The query needs the waybill number; the carrier code is passed along as given, even if
        // it is empty.
        if (!TextUtils.isEmpty(orderNo)) {
            logistics(orderNo, orderBean.getExpress_Code());
        } else {
            TCDialogManager.showTips(this, "快递公司未填写，查询不到快递信息");
        }
    }

    private void logistics(String orderNo, String code) {
        TCLogisticsTask task = new TCLogisticsTask(this, orderNo, code);
        task.execute(new TCLogisticsCallback() {
            @Override
            public void success(int total, int count, List<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> bodyList) {
                super.success(total, count, bodyList);
                // The entries are sorted before they are copied, so the adapter never sees them
                // unsorted.
                Collections.sort(bodyList, new SortComparator());
                // Clearing first means a repeated success replaces the old entries instead of
                // appending duplicates.
                data.clear();
                data.addAll(bodyList);
                logisticsAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                // An empty error message shows no dialog.
                if (!TextUtils.isEmpty(msg)) {
                    TCDialogManager.showTips(self(), msg);
                }
            }
        });
    }

    /**
     * The arguments are passed to TimeUtil.compareDate swapped (o2 before o1), so the list comes
     * out in the reverse of the order that compareDate gives for (o1, o2). For example, if
     * compareDate puts an earlier time first, the newest entry ends up at the top.
     */
    public class SortComparator implements Comparator<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> {
        @Override
        public int compare(TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean o1, TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean o2) {
            return TimeUtil.compareDate(o2.getDatetime(), o1.getDatetime());
        }
    }
}
