/*
 * Edits the sale remark of the order passed in under "key_intent". The field is prefilled with any
 * existing remark. Saving sends a new OrderBean holding only the order id and the remark through
 * OrderFactory.modify. On success it posts an OrderEventUpdate for the current door and closes the
 * screen.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderEventUpdate;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.util.ToastUtil;

public class WeMallSaleRemarkActivity extends XActivity {

    private OrderBean orderBean;
    @BindView(R.id.sale_remark_et)
    EditText remarkEt;

    @Override
    public int create() {
        return R.layout.activity_wemall_sale_remark;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = (OrderBean) getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.wemall_order_sale_remark);
    }

    @Override
    public void initText() {
        super.initText();
        String saleRemark;
        // The field is left untouched when the order has no remark, so the layout's own hint or
        // default stays visible.
        if (null != (saleRemark = orderBean.getSaleRemark())) {
            if (!TextUtils.isEmpty(saleRemark)) {
                remarkEt.setText(saleRemark);
            }
        }
    }

    @OnClick(R.id.remark_save_tv)
    void sendSaleRemark() {
        String remark = getRemarkValue();

        // The value is trimmed before this check, so a remark made only of spaces is rejected with
        // a toast and nothing is sent.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.show("请输入备忘内容");
        } else {
            sendRemark(remark);
        }
    }

    /**
     * 编辑 销售备注
     *
     * @param remark 销售备注内容
     */
    private void sendRemark(String remark) {
        // A fresh bean is used so that only the id and the new remark are set for the modify call,
        // not the rest of the passed-in order.
        OrderBean bean = new OrderBean();
        bean.setId(orderBean.getId());
        bean.setSaleRemark(remark);
        OrderFactory.modify(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String bean) {
                super.success(bean);
                // Other screens listening for OrderEventUpdate can refresh before this activity
                // finishes.
                EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
                finish();
            }
        });
    }

    //获取输入的销售备注
    private String getRemarkValue() {
        return remarkEt.getText().toString().trim();
    }

}
