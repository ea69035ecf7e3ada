/*
 * Lets the user choose between return-and-refund and refund-only for one order line. The order and
 * its line arrive as Parcelable extras; initLayout shows the creation time, status, product and
 * amounts, and both choices forward the same two beans to RefundApplyActivity with a different
 * "key_door" value. The activity closes itself on any RefundUpdateEvent, whatever it contains.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.event.RefundUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundEntranceActivity extends RefundBaseActivity {
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.productView)
    OrderProductView productView;
    @BindView(R.id.totalAmountTv)
    TextView totalAmountTv;
    @BindView(R.id.couponAmountTv)
    TextView couponAmountTv;
    @BindView(R.id.refundGoodsLayout)
    LinearLayout refundGoodsLayout;

    private OrderBean orderBean;
    private OrderLineBean orderLineBean;

    @Override
    public int create() {
        return R.layout.activity_refund_entrance;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("选择售后类型");
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Both extras are required: initLayout reads them with no null checks.
        orderBean = (OrderBean) intent.getParcelableExtra("key_intent");
        orderLineBean = intent.getParcelableExtra("key_intent2");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        timeTv.setText(orderBean.getCreateTime());
        statusTv.setText(orderBean.getStatusValue());
        productView.setInfo(orderLineBean.getProductImgId(), orderLineBean.getProductName(), orderLineBean.getProductSpec(), orderLineBean.getProductQnty(), orderLineBean.getProductPrice());
        totalAmountTv.setText("¥" + orderLineBean.getMoney());
        // The coupon label keeps its layout's default visibility unless the numeric share is
        // positive; its text uses the separate getCouponsShare value, e.g. a share of 5 renders as
        // "(优惠券:-5元)".
        if (orderLineBean.getCouponsShareValue() > 0) {
            couponAmountTv.setVisibility(View.VISIBLE);
            couponAmountTv.setText("(优惠券:-" + orderLineBean.getCouponsShare()+"元)");
        }
        //状态为1时不提供退货退款
        if (orderBean.getStatusKey() == 1) {
            refundGoodsLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.refundGoodsLayout)
    void onRefundGoodsClick() {
        //退货退款
        Intent intent = new Intent();
        // RefundApplyActivity tells the two entries apart by this value: 0 here, 1 in
        // onRefundOnlyClick.
        intent.putExtra("key_door", 0);
        intent.putExtra("key_intent", orderBean);
        intent.putExtra("key_intent2", orderLineBean);
        goNext(RefundApplyActivity.class, intent);
    }

    @OnClick(R.id.refundOnlyLayout)
    void onRefundOnlyClick() {
        //仅退款
        Intent intent = new Intent();
        intent.putExtra("key_door", 1);
        intent.putExtra("key_intent", orderBean);
        intent.putExtra("key_intent2", orderLineBean);
        goNext(RefundApplyActivity.class, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventUpdate(RefundUpdateEvent event) {
        // No field of the event is checked, so any refund update closes this screen.
        finish();
    }
}
