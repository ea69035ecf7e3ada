/*
 * Runs a WeChat payment as three chained steps, each started from the previous step's success
 * callback: get the client IP, record a payment row for the order, then start the WeChat pay call
 * with that IP. An instance keeps the context, order and caller's callback for the whole chain,
 * and post() starts it. The caller's callback is handed only to the last step, in weChatPay.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.PaymentBean;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.StringUtil;
import takecare.net.callback.TCIPCallback;
import takecare.net.callback.TCWeChatPayCallback;
import takecare.net.task.TCIPTask;

/**
 * @类描述:微信支付
 */
public class WeChatPayFactory {


    private Context context;
    private TCWeChatPayCallback callback;
    private OrderBean orderBean;

    public WeChatPayFactory(Context context, OrderBean orderBean, TCWeChatPayCallback callback) {

        this.context = context;
        this.orderBean = orderBean;
        this.callback = callback;
    }

    public void post(){

        getIPTask();
    }


    /**
     * 获取ip的task
     */
    private void getIPTask() {

        TCIPTask task = new TCIPTask(context);
        task.execute(new TCIPCallback() {
            @Override
            public void success(String response) {
                // If the IP task returns an empty response, the chain falls back to the device's
                // own IP, so a payment is still recorded with an IP value.
                if(TextUtils.isEmpty(response)){
                    response = DeviceUtil.getIP();
                }

                addWechatPayment(response);
            }
        });
    }


    /**
     * 调用新增微信支付方式
     */
    private void addWechatPayment(final String ip) {

        // A new UUID is drawn on every call, so each post() records a separate payment row.
        String paymentId = StringUtil.getUUID();

        PaymentBean bean = new PaymentBean();
        bean.setId(paymentId);
        bean.setOrderId(orderBean.getId());
        bean.setMoney(orderBean.getDue());
        bean.setOrder_Number(orderBean.getOrderNo());
        bean.setPayway("2");

        PayFactory.addPayment(context, bean, new TCDefaultCallback(context, false) {
            @Override
            public void success(String response) {
                super.success(response);

                // Payment starts only after the payment row has been saved. If addPayment does not
                // succeed, weChatPay is never reached.
                weChatPay(ip);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 调用微信支付
     */
    private void weChatPay(String ip) {

        PayFactory.weChatPay(context, ip, orderBean, callback);
    }
}
