/*
 * Changes an order on the server, then re-reads it and passes the re-read's outcome to the
 * callback given at construction. Call setOrder before post, because the modify sends the bean and
 * the re-read uses its id. A failed modify only dismisses the progress dialog and never reaches
 * the caller's callback. For the re-read, both success forms, error and complete are passed on.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.OrderBean;

import java.util.List;

import takecare.app.TCProgress;

/**
 * 订单修改
 */
public class OrderModifyFactory {

    private Context context;
    private OrderBean orderBean;
    /**
     * May be null; each forward checks it first.
     */
    private TCDefaultCallback callback;

    public OrderModifyFactory(Context context, TCDefaultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 提交修改
     */
    public void post() {
        modify();
    }

    /**
     * 修改订单
     */
    private void modify() {
        OrderFactory.modify(context, orderBean, new TCDefaultCallback(context, false) {
            @Override
            public void success(String body) {
                super.success(body);
                // The re-read starts only after the modify has succeeded.
                queryDetail();
            }

            @Override
            public void error(String errorId, String errorString) {
                super.error(errorId, errorString);
                TCProgress.dismiss();
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * 查询
     */
    private void queryDetail() {
        OrderFactory.queryDetail(context, orderBean.getId(), new TCDefaultCallback<OrderBean, String>(context, false) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                if (callback != null) {
                    // Both success forms are forwarded, so a caller can override either one;
                    // OrderAddFactory overrides the list form.
                    callback.success(body);
                }
            }

            @Override
            public void success(int totalCount, int showCount, List<OrderBean> body) {
                super.success(totalCount, showCount, body);
                if (callback != null) {
                    callback.success(totalCount, showCount, body);
                }
            }

            @Override
            public void error(String errorId, String errorString) {
                // super.error is not called here, so error handling for the re-read is left
                // entirely to the caller's callback.
                if (callback != null) {
                    callback.error(errorId, errorString);
                }
            }

            @Override
            public void complete() {
                if (callback != null) {
                    callback.complete();
                }
            }
        });
    }

    public void setOrder(OrderBean orderBean) {
        this.orderBean = orderBean;
    }
}
