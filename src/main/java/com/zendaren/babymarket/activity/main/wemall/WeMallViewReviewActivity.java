/*
 * Shows the buyer's review for one order: the order's lines in a list, plus the buyer's mobile
 * number, the creation time and the review remark. The order arrives as a Parcelable extra under
 * "key_intent". initList and initText both read orderBean, so both rely on initData having run
 * before them.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderLineAdapter;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.ArrayList;

/**
 * 评论信息显示
 */

public class WeMallViewReviewActivity extends XListActivity {
    @BindView(R.id.mobile_tv)

    TextView mobileTv;
    @BindView(R.id.time_tv)

    TextView timeTv;
    @BindView(R.id.review_tv)

    TextView reviewTv;
    /**
     * Set in initData. getParcelableExtra returns null when the extra is absent, and initList and
     * initText would then throw on it.
     */
    private OrderBean orderBean;

    @Override
    public int create() {
        return R.layout.activity_wemall_view_reviews;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");

    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.wemall_order_success_view_message);
    }

    @Override
    public void initList() {
        super.initList();
        ArrayList<OrderLineBean> orderLines = orderBean.getLine();
        // The adapter gets the order's own line list, so what the list shows is exactly
        // orderBean's lines.
        OrderLineAdapter orderLineAdapter = new OrderLineAdapter(self(), orderLines);
        setAdapter(orderLineAdapter);

    }

    @Override
    public void initText() {
        super.initText();
        mobileTv.setText(orderBean.getMobile());
        timeTv.setText(orderBean.getCreateTime());
        String buyRemark = orderBean.getBuyRemark();
        // A null or empty remark shows a fixed message that the buyer has not reviewed yet.
        if(TextUtils.isEmpty(buyRemark)){
            reviewTv.setText("买家尚未评价");
        }else {
            reviewTv.setText(buyRemark);
        }


    }
}
