/*
 * Submits an order by sending a trimmed modify, then re-reads the order only for third-balance
 * orders. The callback gets null with stage 0 when no re-read is needed, or the re-read order with
 * stage 1. Call setOrder before post. Only success paths are overridden, so failures get only
 * TCDefaultCallback's default handling.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.OrderBean;

/**
 * 订单提交
 */
public class OrderSubmitFactory {

    private Context context;
    private OrderBean orderBean;
    /**
     * May be null, in which case the submit still runs but nothing is reported.
     */
    private OrderSubmitCallback callback;

    public OrderSubmitFactory(Context context, OrderSubmitCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 提交订单
     */
    public void post() {
        modify();
    }

    /**
     * 修改订单信息
     */
    private void modify() {
        // A fresh bean limits the modify to id, Formal, Remark, the group-buy flags and, for
        // third-balance orders, ThirdDue.
        OrderBean bean = new OrderBean();
        bean.setId(orderBean.getId());
        bean.setFormal(orderBean.getFormal());
        bean.setRemark(orderBean.getRemark());
        bean.setCollageOrder(orderBean.getCollageOrder());
        bean.setFirstCollage(orderBean.getFirstCollage());
        bean.setObjectFirstOrderId(orderBean.getObjectFirstOrderId());
        // 存在第三方账号，更新第三方应付信息
        if (orderBean.isThirdBalance()) {
            // ThirdDue is sent only for third-balance orders; otherwise the field stays unset on
            // the new bean.
            bean.setThirdDue(orderBean.getThirdDue());
        }
        OrderFactory.modify(context, bean, new TCDefaultCallback(context) {
            @Override
            public void success(String body) {
                super.success(body);
                // 为第三方账户
                if (orderBean.isThirdBalance()) {
                    // The branch tests the caller's original order, not the trimmed bean that was
                    // sent.
                    queryDetail();
                } else {
                    if (callback != null) {
                        // Stage 0 reports success with no order object.
                        callback.onSuccess(null, 0);
                    }
                }
            }
        });
    }

    /**
     * 查询
     */
    private void queryDetail() {
        OrderFactory.queryDetail(context, orderBean.getId(), new TCDefaultCallback<OrderBean, String>(context) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                if (callback != null) {
                    // Stage 1 carries the server's copy of the order read back after the modify.
                    callback.onSuccess(body, 1);
                }
            }
        });
    }

    public void setOrder(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * 提交成功回调
     */
    public interface OrderSubmitCallback {
        void onSuccess(OrderBean orderBean, int stage);
    }
}
