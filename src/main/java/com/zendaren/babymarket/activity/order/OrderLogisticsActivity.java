/*
 * Shows tracking for one order: its order lines in the main list, a carrier header, and
 * checkpoints fetched by TCLogisticsTask into a second list sorted newest first. The door value
 * chooses where the carrier name, code and number come from. With door 1 or 2, initData reads them
 * from the intent extras; with door 0, initLayout reads them from the order. The image always
 * comes from the order. initEnd queries only when a number exists, and the copy button puts that
 * number on the clipboard.
 */
package com.zendaren.babymarket.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.TimeUtil;
import takecare.lib.widget.auto.AutoListView;
import takecare.net.bean.TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean;
import takecare.net.callback.TCLogisticsCallback;
import takecare.net.task.TCLogisticsTask;
import takecare.widget.TCNetworkImageView;

public class OrderLogisticsActivity extends XListActivity {
    @BindView(R.id.logisticsIv)
    TCNetworkImageView logisticsIv;
    @BindView(R.id.logisticsNameTv)
    TextView logisticsNameTv;
    @BindView(R.id.logisticsNumberTv)
    TextView logisticsNumberTv;
    @BindView(R.id.logisticsLv)
    AutoListView logisticsLv;
    @BindView(R.id.topLl)
    LinearLayout topLl;

    private OrderBean orderBean;
    /**
     * Set in initData for door 1 or 2 and in initLayout for door 0; expressName falls back to a
     * placeholder when empty.
     */
    private String expressImg, expressName, expressNum, expressCode;
    private OrderLogisticsAdapter logisticsAdapter;
    /**
     * Backing list for logisticsAdapter, refilled in place after each query.
     */
    private List<TCLogisticsResponseResultListBean> data = new ArrayList<>();
    private ClipboardManager mClipboard;

    @Override
    public int create() {
        return R.layout.activity_order_logistic;
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();

        orderBean = intent.getParcelableExtra("key_intent");

        // For door 0 these stay null until initLayout fills them from the order.
        if (getDoor() == 1
                || getDoor() == 2) {
            expressName = intent.getStringExtra("key_value");
            expressCode = intent.getStringExtra("key_value2");
            expressNum = intent.getStringExtra("key_values");
        }

        mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("物流信息");
    }

    @Override
    public void initList() {
        super.initList();

        // orderBean from initData must be present here, since its lines feed the main list.
        setAdapter(new OrderLineAdapter(this, orderBean.getLine()));
        logisticsAdapter = new OrderLogisticsAdapter(this, data);
        logisticsLv.setAdapter(logisticsAdapter);
    }

    @Override
    public void initLayout() {
        super.initLayout();

        topLl.setFocusable(true);
        topLl.setFocusableInTouchMode(true);
        topLl.requestFocus();

        if (getDoor() == 0) {
            expressName = orderBean.getExpress_Name();
            expressCode = orderBean.getExpress_Code();
            expressImg = orderBean.getExpress_imgId();
            expressNum = orderBean.getExpress_No();
        } else {
            expressImg = orderBean.getExpress_imgId();
        }

        // Only the name gets a placeholder; the number is shown as it is.
        if (TextUtils.isEmpty(expressName)) {
            expressName = "未填写";
        }

        logisticsIv.setImage(expressImg, R.mipmap.ic_default_logistic);
        logisticsNameTv.setText("物流公司：" + expressName);
        logisticsNumberTv.setText("运单号：" + expressNum);
    }

    @Override
    public void initEnd() {
        // With no tracking number the query is skipped and a tip is shown instead.
        if (!TextUtils.isEmpty(expressNum)) {
            logistics(expressNum, expressCode);
        } else {
            TCDialogManager.showTips(this, "快递公司未填写，查询不到快递信息");
        }
    }

    private void logistics(String orderNum, String expressCode) {
        TCLogisticsTask task = new TCLogisticsTask(this, orderNum, expressCode);
        task.execute(new TCLogisticsCallback() {
            @Override
            public void success(int total, int code, List<TCLogisticsResponseResultListBean> data) {
                super.success(total, code, data);

                // Sorted before copying so the list shows the newest checkpoint first.
                Collections.sort(data, new SortComparator());
                // Cleared and refilled in place because the adapter holds this same list object.
                OrderLogisticsActivity.this.data.clear();
                OrderLogisticsActivity.this.data.addAll(data);
                logisticsAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);

                // Tips appear only when the error carries a message.
                if (!TextUtils.isEmpty(msg)) {
                    TCDialogManager.showTips(self(), msg);
                }
            }
        });
    }

    public class SortComparator implements Comparator<TCLogisticsResponseResultListBean> {
        @Override
        public int compare(TCLogisticsResponseResultListBean goods1, TCLogisticsResponseResultListBean goods2) {
            // Passing goods2 first reverses the order, so later datetimes come first.
            return TimeUtil.compareDate(goods2.getDatetime(), goods1.getDatetime());
        }
    }

    @OnClick(R.id.copyTv)
    void copyLogisticsNumber() {
        if (!TextUtils.isEmpty(expressNum)) {
            // The clipboard write runs in the tip's click callback, not as soon as the button is
            // pressed.
            TCDialogManager.showTips(this, "复制成功", new IClick() {
                @Override
                public void onClick(View view, Object data, int col, int row) {
                    ClipData mClip = ClipData.newPlainText(null, expressNum);
                    mClipboard.setPrimaryClip(mClip);
                }
            });
        }
    }
}
