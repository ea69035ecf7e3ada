/*
 * Drives Alipay SDK payments through PayTask. Each pay overload joins order text, a URL-encoded
 * sign and a sign type into one string, then calls the blocking PayTask.pay on a new thread. The
 * raw result travels as a Message to payHandler, which maps its resultStatus to a success flag and
 * toast text and passes an Intent to the ISuccess callback. check() takes the same
 * thread-then-handler path and always posts true. Both handlers use the no-argument Handler
 * constructor, so they run on the looper of the thread that constructs Alipay. In every Intent,
 * "key_id" holds the message flag, "key_intent" the boolean and "key_toast" the text.
 */
package com.zendaren.babymarket.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import takecare.lib.base.BaseConstant;
import takecare.lib.interfaces.ISuccess;
import takecare.lib.util.LogUtil;

/**
 *
 * 支付宝支付
 *
 */
@SuppressLint("HandlerLeak")
public class Alipay implements BaseConstant {
    /**
     * These flags travel in Message.what and are copied into "key_id", letting one ISuccess tell
     * payment results from check results.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_CHECK_FLAG = 2;

    /**
     * Receives the Intent from both handlers; when null, results are dropped silently.
     */
    private ISuccess iSuccess;

    private Activity activity;

    public Alipay(Activity activity, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
    }

    public void check() {
        Runnable checkRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                new PayTask(activity);

                // The worker thread only posts the message. Intent building and the callback run
                // on the handler's looper thread.
                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = true;
                if (checkHandler != null) {
                    checkHandler.sendMessage(msg);
                }
            }
        };

        // 异步调用
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(AlipayChildRsp rBill) {
        // 订单信息
        String payInfo = buildOrderInfoStr(rBill);

        // 订单签名
        String sign = rBill.getSign();
        // If UTF-8 encoding throws, the sign is sent unencoded.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfoStr = payInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // The finished string ends like &sign="<encoded sign>"&sign_type="RSA". PayTask.pay blocks
        // until the user finishes, so it runs on its own thread rather than the caller's.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                String result = alipay.pay(payInfoStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                if (payHandler != null) {
                    payHandler.sendMessage(msg);
                }
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Takes a prebuilt order body, the raw sign and a caller-chosen sign type. It wraps them the
     * same way, quoting the sign type as sign_type="<type>".
     */
    public void pay(String billBody, String billString, String signType) {
        // 订单签名
        String sign = billString;
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfoStr = billBody + "&sign=\"" + sign + "\"&sign_type=\"" + signType + "\"";

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                String result = alipay.pay(payInfoStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                if (payHandler != null) {
                    payHandler.sendMessage(msg);
                }
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(AlipayRsp rBill) {
        // 订单信息
        String payInfo = rBill.getBillString();

        // 订单签名
        String sign = rBill.getBill().getSign();
        // This overload reads the order text from BillString and the sign and sign type from the
        // nested Bill.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        final String payInfoStr = payInfo + "&sign=\"" + sign + "\"&sign_type=\"" + rBill.getBill().getSign_type() + "\"";
        LogUtil.e(payInfoStr);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                String result = alipay.pay(payInfoStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                if (payHandler != null) {
                    payHandler.sendMessage(msg);
                }
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Joins the fields as key="value" pairs separated by &. Values are neither escaped nor
     * checked, so a null field shows up as the text "null". Two fixed pairs follow: it_b_pay set
     * to 30m and a return_url.
     */
    public String buildOrderInfoStr(AlipayChildRsp rBill) {
        String payInfo = "partner=" + "\"" + rBill.getPartner() + "\"";
        payInfo += "&seller_id=" + "\"" + rBill.getSeller_id() + "\"";
        payInfo += "&out_trade_no=" + "\"" + rBill.getOut_trade_no() + "\"";
        payInfo += "&subject=" + "\"" + rBill.getSubject() + "\"";
        payInfo += "&body=" + "\"" + rBill.getBody() + "\"";
        payInfo += "&total_fee=" + "\"" + rBill.getTotal_fee() + "\"";
        payInfo += "&notify_url=" + "\"" + rBill.getNotify_url() + "\"";
        payInfo += "&service=" + "\"" + rBill.getService() + "\"";
        payInfo += "&payment_type=" + "\"" + rBill.getPayment_type() + "\"";
        payInfo += "&_input_charset=" + "\"" + rBill.get_input_charset() + "\"";

        // 设置未付款交易的超时时间：30分钟
        payInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        payInfo += "&return_url=\"m.alipay.com\"";

        return payInfo;
    }

    /**
     * get the out_trade_no for an order. 生成商户订单号
     */
    public String buildTradeNo() {
        // Ten characters of MMddHHmmss come first, then Random.nextInt() is appended. The
        // substring keeps the next 5 characters of that int, and a negative int adds a '-' among
        // them.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * get the sign type. 签名类型
     */
    public String getSignType() {
        // Only the AlipayChildRsp overload uses this fixed RSA type; the other two take the sign
        // type from their input.
        return "sign_type=\"RSA\"";
    }

    /**
     * get the sdk version.
     */
    public String getSDKVersion() {
        // Builds a throwaway PayTask only to read the SDK version.
        PayTask payTask = new PayTask(activity);
        String version = payTask.getVersion();
        return version;
    }

    /**
     * AlipayResult parses the raw result string. Only status 9000 sets "key_intent" to true. Every
     * other status, including 8000 and 6004, sets it to false with a matching toast, and an
     * unrecognised status gets the not-installed text.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Intent intent = new Intent();
            intent.putExtra("key_id", msg.what);

            String resultInfo = (String) msg.obj;
            AlipayResult payResult = new AlipayResult(resultInfo);
            String resultStatus = payResult.getResultStatus();
            String toast;
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_9000)) {
                toast = AlipayCode.ERROR_MSG_9000;
                intent.putExtra("key_intent", true);
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待支付结果确认
                if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_8000)) {
                    toast = AlipayCode.ERROR_MSG_8000;
                } else if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_6001)) {
                    toast = AlipayCode.ERROR_MSG_6001;
                } else if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_6002)) {
                    // 网络连接出错
                    toast = AlipayCode.ERROR_MSG_6002;
                } else if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_6004)) {
                    // 支付结果未知（有可能已经支付成功）
                    toast = AlipayCode.ERROR_MSG_6004;
                } else if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_5000)) {
                    toast = AlipayCode.ERROR_MSG_5000;
                } else if (TextUtils.equals(resultStatus, AlipayCode.ERROR_CODE_4000)) {
                    toast = AlipayCode.ERROR_MSG_4000;
                } else {
                    // 其他值判断为支付失败
                    toast = "支付失败，未安装支付宝APP";
                }
                intent.putExtra("key_intent", false);
            }
            intent.putExtra("key_toast", toast);

            if (iSuccess != null) {
                iSuccess.onSuccess(intent);
            }
        }
    };

    /**
     * Expects a Boolean in msg.obj. A false value adds a toast asking the user to install the
     * Alipay app.
     */
    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            intent.putExtra("key_id", msg.what);
            boolean isExist = (Boolean) msg.obj;
            if (isExist) {
                intent.putExtra("key_intent", true);
            } else {
                intent.putExtra("key_intent", false);
                intent.putExtra("key_toast", "请安装支付宝APP");
            }
            if (iSuccess != null) {
                iSuccess.onSuccess(intent);
            }
        }
    };
}
