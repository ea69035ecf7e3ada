/*
 * Lets the user pick at most one coupon for an order and returns that choice to the caller. The
 * order id under "key_value" drives the query, and the coupon passed in under "key_intent" is
 * pre-checked when it appears in the results. A tap toggles one row and unchecks all the others.
 * The ensure menu item, the toolbar navigation button and the back key all go through exit, which
 * returns the checked coupon, or null if none is checked, with RESULT_OK.
 */
package com.zendaren.babymarket.activity.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderCouponsBean;
import com.zendaren.babymarket.factory.CouponFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 优惠劵确认窗口页面
 */
public class CouponSelectActivity extends XListActivity {

    private List<OrderCouponsBean> data;
    /**
     * Holds the incoming choice until the query marks it; exit overwrites it with whatever is
     * checked at the end.
     */
    private OrderCouponsBean selectCoupon;
    private OrderCouponAdapter adapter;

    public CouponSelectActivity() {
        this.data = new ArrayList<>();
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("可用优惠券");
        setNavigationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        inflateMenu(R.menu.menu_coupon_select);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exit, so leaving this way still returns a result. super is not
        // called, so the default back handling, which would finish without a result, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int create() {
        return R.layout.activity_coupon_select;
    }

    @Override
    public void initData() {
        super.initData();
        // Null when no coupon was passed in.
        selectCoupon = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("您还没有可使用的优惠卷哦～");
        setDividerHeight(20);
        adapter = new OrderCouponAdapter(self(), data, true);
        setAdapter(adapter);
        setOnItemListener(new IClick<OrderCouponsBean>() {
            @Override
            public void onClick(View v, OrderCouponsBean data, int position, int extra) {
                selectItem(data);
            }
        });
    }

    /**
     * Toggling the tapped coupon first and then clearing every other checked one keeps at most one
     * checked. Tapping an already checked coupon unchecks it and leaves none checked.
     */
    private void selectItem(OrderCouponsBean data) {
        if (data != null) {
            data.setSelect(!data.isSelect());
            for (OrderCouponsBean bean : this.data) {
                if (!data.equals(bean)) {
                    if (bean.isSelect())
                        bean.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    @Override
    public void menuClick(MenuItem item, final int id, String title) {
        super.menuClick(item, id, title);
        switch (item.getItemId()) {
            case R.id.action_ensure:
                exit();

                break;
        }
    }

    private void query() {
        String orderId = getIntent().getStringExtra("key_value");
        CouponFactory.queryUsingOrderCoupons(self(), orderId, new TCDefaultCallback<OrderCouponsBean, String>(this) {
            @Override
            public void success(int totalPage, int currPage, List<OrderCouponsBean> bodyList) {
                super.success(totalPage, currPage, bodyList);
                data.clear();
                data.addAll(bodyList);
                // Matching is by id through TextUtils.equals, so two null ids also count as a
                // match. The loop stops at the first hit, so at most one row is checked.
                if (data.size() > 0 && selectCoupon != null) {
                    for (OrderCouponsBean bean : data) {
                        if (TextUtils.equals(selectCoupon.getId(), bean.getId())) {
                            bean.setSelect(true);
                            break;
                        }
                    }
                }
                stopRefresh(0);
            }
        });
    }

    /**
     * Returns RESULT_OK even when nothing is checked; in that case the extra carries null.
     */
    private void exit() {
        selectCoupon = null;
        for (OrderCouponsBean bean : data) {
            if (bean.isSelect()) {
                selectCoupon = bean;
                break;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("key_intent", selectCoupon);
        setResult(RESULT_OK, intent);
        finish();
    }

}
