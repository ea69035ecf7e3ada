/*
 * Shows the outcome of a paid order. initData reads the order from the "key_intent" extra, and
 * initText and initList then use it: initText fills in the order number and the yen-prefixed
 * total, and initList lists how the amount was split across payment sources. One button handler
 * opens OrderListActivity and the other posts a BottomChangeEvent with 0, and both finish this
 * screen.
 */
package com.zendaren.babymarket.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderListActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.TypeBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import takecare.eventbus.BottomChangeEvent;
import takecare.lib.widget.auto.AutoListView;

public class PayResultActivity extends XActivity {

    private OrderBean orderBean;

    @Override
    public int create() {
        return R.layout.activity_pay_result;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        orderBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("支付成功");
    }

    @Override
    public void initText() {
        TextView tv_no = (TextView) this.findViewById(R.id.noTv);
        TextView tv_money = (TextView) this.findViewById(R.id.moneyTv);

        // orderBean must already be set by initData; if the extra is missing, these calls throw a
        // NullPointerException.
        tv_no.setText(orderBean.getOrderNo());
        tv_money.setText("¥" + orderBean.getTotal());
    }

    @Override
    public void initList() {
        AutoListView listView = (AutoListView) this.findViewById(R.id.listView);

        OrderConfirmPayAdapter adapter = new OrderConfirmPayAdapter(getActivity(), parsePayLineData());
        listView.setAdapter(adapter);
    }

    public void goOrderAction(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_door", 0);
        goNext(OrderListActivity.class, intent);

        finish();
    }

    public void goBuyAction(View view) {
        //  继续购物
        EventBus.getDefault().post(new BottomChangeEvent(0));
        finish();
    }

    /**
     * Builds one row per payment source in a fixed order: coupon, credit, wallet, meal card, then
     * the remaining due. Each amount field is compared as text with "0", so only the exact string
     * "0" hides a row; "0.00" would still produce one.
     */
    private ArrayList<TypeBean> parsePayLineData() {
        ArrayList<TypeBean> payLineData = new ArrayList<>();
        if (!TextUtils.equals("0", orderBean.getDiscount())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("优惠劵");
            bean.setValue(orderBean.getDiscount());
            payLineData.add(bean);
        }
        if (!TextUtils.equals("0", orderBean.getMoney1())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("授信支付");
            bean.setValue(orderBean.getMoney1());
            payLineData.add(bean);
        }
        if (!TextUtils.equals("0", orderBean.getMoney2())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("钱包余额");
            bean.setValue(orderBean.getMoney2());
            payLineData.add(bean);
        }
        // The meal-card row also requires isThirdBalance to be true, whatever the amount.
        if (orderBean.isThirdBalance() && !TextUtils.equals("0", orderBean.getThirdDue())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("饭卡支付");
            bean.setValue(orderBean.getThirdDue());
            payLineData.add(bean);
        }
        // The due is parsed as a number, so a null or non-numeric value throws here. Its row is
        // labelled with whatever string the caller put in the "key_door" extra.
        if (Double.parseDouble(orderBean.getDue()) > 0) {
            TypeBean bean = new TypeBean();
            bean.setTitle(getIntent().getStringExtra("key_door"));
            bean.setValue(orderBean.getDue());
            payLineData.add(bean);
        }
        return payLineData;
    }
}
