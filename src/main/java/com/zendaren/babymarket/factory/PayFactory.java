/*
 * Groups the payment network calls: plain add, read and modify tasks on the Payment, AlipayBind,
 * PayCode and WeChatMember tables, plus two dedicated tasks that ask for an Alipay bill or a
 * WeChat unified order for one order. The table tasks take a bean or a filter and report through a
 * TCCallBack, while the two payment tasks take the order's Id and OrderNo and report through their
 * own callback types. Each method builds a fresh task, so calls share no state.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.AlipayBindBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.PayCodeBean;
import com.zendaren.babymarket.bean.PaymentBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;

import takecare.net.callback.TCAlipayCallback;
import takecare.net.callback.TCCallBack;
import takecare.net.callback.TCWeChatPayCallback;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCAlipayTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCWeChatPayTask;

/**
 * 支付及支付宝、微信账号绑定的网络请求
 */
public class PayFactory {

    private static final String TABLE_PAYMENT = "Payment";
    private static final String ADD_PAYMENT = "dc1e3541-e8c6-4ac1-b245-4b049cd317ec";

    /**
     * Each table name is paired with the operation ids used on it; the WeChat user query has no
     * table constant because this class only reads it.
     */
    private static final String TABLE_ALIPAY = "AlipayBind";
    private static final String ADD_ALIPAY = "b3bb165d-bf67-4904-8ff6-3891dffa32dd";
    // 当前用户的支付宝账号
    private static final String QUERY_ALIPAY = "98ae9e49-faa2-4845-862a-2745684b1b49";

    private static final String TABLE_PAY_CODE = "PayCode";
    private static final String ADD_PAY_CODE = "f636ddf7-aaea-486e-8f82-9333588d7544";

    private static final String QUERY_WEIXIN_USER = "06ffdd1b-63e0-40c9-93e7-6da97d64ad4f";

    private static final String TABLE_WECHAT_MEMBER = "WeChatMember";
    private static final String ADD_WECHAT_MEMBER = "d9d32ae2-f352-4265-bda2-900e0f7f3a57";
    private static final String MODIFY_WECHAT_MEMBER = "0219afa5-1466-47f5-9438-5f20a7c8016b";
    // 不带条件时为当前用户的微信会员
    private static final String QUERY_WECHAT_MEMBER = "d8124215-ec79-4393-9c8a-bf08f5214d39";

    /**
     * 新增支付记录
     */
    public static void addPayment(Context context, PaymentBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_PAYMENT).addTableName(TABLE_PAYMENT).addRequest(body);
        task.setDescription("新增-支付记录");
        task.execute(callback);
    }

    /**
     * 支付宝账单
     */
    public static void alipay(Context context, String paymentId, OrderBean orderBean, TCAlipayCallback callback) {
        // Only the order's Id and OrderNo are passed, together with paymentId, so a null orderBean
        // fails here with a NullPointerException before any task runs.
        TCAlipayTask task = new TCAlipayTask(context, paymentId, orderBean.getId(), orderBean.getOrderNo());
        task.setDescription("支付宝-生成账单");
        task.execute(callback);
    }

    /**
     * 微信统一下单
     */
    public static void weChatPay(Context context, String ip, OrderBean orderBean, TCWeChatPayCallback callback) {
        // ip is handed to the task as given; like alipay, the order is reduced to its Id and
        // OrderNo.
        TCWeChatPayTask task = new TCWeChatPayTask(context, ip, orderBean.getId(), orderBean.getOrderNo());
        task.setDescription("微信-统一下单");
        task.execute(callback);
    }

    public static void queryAlipay(Context context, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        // A single-record read with CreateTime given to addDescParams and no filter, so which
        // account comes back rests on the operation and that ordering.
        task.builder().addOperationId(QUERY_ALIPAY).addDescParams("CreateTime");
        task.setDescription("查询-支付宝账号");
        task.execute(callback);
    }

    public static void addAlipay(Context context, AlipayBindBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_ALIPAY).addTableName(TABLE_ALIPAY).addRequest(body);
        task.setDescription("新增-支付宝账号");
        task.execute(callback);
    }

    /**
     * 设置提现密码，需带验证码
     */
    public static void addPayPassword(Context context, PayCodeBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_PAY_CODE).addTableName(TABLE_PAY_CODE).addRequest(body);
        task.setDescription("新增-提现密码");
        task.execute(callback);
    }

    public static void queryWexinUserById(Context context, String weixinUserId, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY_WEIXIN_USER).addQueryParams("Id").addQueryValues(weixinUserId);
        task.setDescription("查询-微信用户");
        task.execute(callback);
    }

    public static void queryWeChatMember(Context context, String id, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        // The two queryWeChatMember overloads share one operation id: this one filters on Id, the
        // other sends no filter and orders by CreateTime.
        task.builder().addOperationId(QUERY_WECHAT_MEMBER).addQueryParams("Id").addQueryValues(id);
        task.setDescription("查询-微信会员");
        task.execute(callback);
    }

    public static void queryWeChatMember(Context context, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY_WECHAT_MEMBER).addDescParams("CreateTime");
        task.setDescription("查询-我的微信会员");
        task.execute(callback);
    }

    public static void addWeChatMember(Context context, WeChatMemberBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        // addWeChatMember and modifyWeChatMember send the same bean type to the same table,
        // differing only in task type and operation id.
        task.builder().addOperationId(ADD_WECHAT_MEMBER).addTableName(TABLE_WECHAT_MEMBER).addRequest(body);
        task.setDescription("新增-微信会员");
        task.execute(callback);
    }

    public static void modifyWeChatMember(Context context, WeChatMemberBean body, TCCallBack callback) {
        TCModifyTask task = new TCModifyTask(context);
        task.builder().addOperationId(MODIFY_WECHAT_MEMBER).addTableName(TABLE_WECHAT_MEMBER).addRequest(body);
        task.setDescription("修改-微信会员");
        task.execute(callback);
    }
}
