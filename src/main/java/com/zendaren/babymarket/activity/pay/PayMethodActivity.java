/*
 * Lets the user confirm payment of an order, choose Alipay or WeChat Pay for the amount still due,
 * and opens a result page once payment succeeds. The order arrives in the intent, and its due
 * amount decides whether a payment method is needed at all; a zero or negative due only updates
 * the order status on the server. Alipay runs through the alipay helper, whose callback either
 * records a payment and fetches a signed bill or, after paying, opens the result page. WeChat Pay
 * builds a PayReq from server data, and its outcome returns as a WXPayEvent over EventBus.
 * Responses are cached so a second tap re-sends the same request instead of creating a new one.
 */
package com.zendaren.babymarket.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.alipay.Alipay;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.PaymentBean;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeChatPayFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.interfaces.ISuccess;
import takecare.lib.pay.wxpay.WXPayEvent;
import takecare.lib.pay.wxpay.WXPayUtils;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.auto.AutoListView;
import takecare.net.bean.TCAlipayResponseBean;
import takecare.net.bean.TCWeChatPayResponseBean;
import takecare.net.callback.TCAlipayCallback;
import takecare.net.callback.TCWeChatPayCallback;

public class PayMethodActivity extends XListActivity {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final String WX_API_KEY = "YOUR_WX_API_KEY";

    @BindView(R.id.moneyTv)
    TextView moneyTv;

    @BindView(R.id.noTv)
    TextView noTv;

    @BindView(R.id.payMethodListView)
    AutoListView payMethodListView;

    @BindView(R.id.realMoneyTv)
    TextView realMoneyTv;

    /**
     * Rows of the payment breakdown. They are cleared and refilled in place rather than replaced,
     * since OrderConfirmPayAdapter was given this same list instance.
     */
    private ArrayList<TypeBean> payLineData = new ArrayList<>();

    private OrderBean orderBean;
    /**
     * Amount still to pay through Alipay or WeChat, parsed once in initData. Every branch in
     * payAction depends on whether it is above zero.
     */
    private double due;

    /**
     * Cached after the first successful WeChat prepay request and re-sent on later taps.
     */
    private PayReq weixinPayReq;
    private PayMethodAdapter payMethodAdapter;

    /**
     * Cached Alipay bill. Once it is set, a new successful check pays with it directly instead of
     * recording another payment.
     */
    private TCAlipayResponseBean alipayRsp;

    @Override
    public int create() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");
        // getDue must hold a numeric string, because Double.parseDouble throws on anything else.
        due = Double.parseDouble(orderBean.getDue());
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("确认支付");
        // Toolbar navigation and the back key both go through the give-up dialog instead of
        // closing the page at once.
        setNavigationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGiveUpAction();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            payGiveUpAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initList() {
        super.initList();
        payMethodAdapter = new PayMethodAdapter(this);
        payMethodAdapter.setAirOrder(orderBean.isAirProduct());
        payMethodListView.setAdapter(payMethodAdapter);
        payMethodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last breakdown row is labelled with the selected method's name, which is why
                // the rows are rebuilt after each selection.
                payMethodAdapter.setSelectPosition(position);
                //每选择一个支付方式刷新一次支付明细
                parsePayLineData();
                stopRefresh(0);
            }
        });

        // The method list is only made visible here, and only when some money is still due.
        if (due > 0) {
            payMethodListView.setVisibility(View.VISIBLE);
        }
        //默认先解析一次支付明细
        parsePayLineData();
        setAdapter(new OrderConfirmPayAdapter(this, payLineData));

    }

    @Override
    public void initText() {
        noTv.setText(orderBean.getOrderNo());
        moneyTv.setText("¥" + orderBean.getTotal());
        realMoneyTv.setText("¥" + orderBean.getDue());
    }

    public void payAction(View v) {
        if (due > 0) {
            orderBean.setPaywayName(payMethodAdapter.getSelectTypeText());
            switch (payMethodAdapter.getSelectPosition()) {
                // Position 0 starts the Alipay check; its result comes back through the alipay
                // callback further down.
                case 0:
                    //支付宝
                    alipay.check();
                    break;
                case 1:
                    //微信
                    if (weixinPayReq == null) {
                        weChatPay();
                    } else {
                        IWXAPI api = WXAPIFactory.createWXAPI(self(), null);
                        api.registerApp(WX_APP_ID);
                        api.sendReq(weixinPayReq);
                    }
                    break;
                default:
                    break;
            }
        } else {
            //无需付款，直接修改订单状态
            OrderBean requestBean = new OrderBean();
            requestBean.setId(orderBean.getId());
            // The result page opens only after the server accepts this status change, through
            // modifyStatus's success callback.
            requestBean.setStatusKey("1");
            modifyStatus(requestBean);
        }
    }

    private void payGiveUpAction() {
        TCDialogManager.showMessage(self(), "是否放弃付款?", new IClick() {
            @Override
            public void onClick(View v, Object bean, int position, int type) {
                finish();
            }
        });
    }

    /**
     * The pay-way name is passed as key_door and the whole order as key_intent. RESULT_OK is
     * reported to the caller before this page closes.
     */
    private void goResultActivity() {
        dismiss();
        Intent intent = new Intent();
        intent.putExtra("key_door", orderBean.getPaywayName());
        intent.putExtra("key_intent", orderBean);
        //是拼团中的首单
        if (StringUtil.isTrue(orderBean.getFirstCollage()) &&
                StringUtil.isTrue(orderBean.getCollageOrder())) {
            goNext(PayCollageResultActivity.class, intent);
        } else {
            goNext(PayResultActivity.class, intent);
        }
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 解析支付明细
     */
    private void parsePayLineData() {
        payLineData.clear();
        // Each amount is compared as text, so only a value of exactly "0" hides its row. For
        // example, discount "5", money1 "0", money2 "10" and due "20" yield three rows: coupon 5,
        // wallet 10, and the selected method with 20.
        if (!TextUtils.equals("0", orderBean.getDiscount())) {
            TypeBean typeBean1 = new TypeBean();
            typeBean1.setTitle("优惠劵");
            typeBean1.setValue(orderBean.getDiscount());
            payLineData.add(typeBean1);
        }
        if (!TextUtils.equals("0", orderBean.getMoney1())) {
            TypeBean typeBean2 = new TypeBean();
            typeBean2.setTitle("授信支付");
            typeBean2.setValue(orderBean.getMoney1());
            payLineData.add(typeBean2);
        }
        if (!TextUtils.equals("0", orderBean.getMoney2())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("钱包余额");
            bean.setValue(orderBean.getMoney2());
            payLineData.add(bean);
        }
        // The meal-card row also requires isThirdBalance to be true.
        if (orderBean.isThirdBalance() && !TextUtils.equals("0", orderBean.getThirdDue())) {
            TypeBean bean = new TypeBean();
            bean.setTitle("饭卡支付");
            bean.setValue(orderBean.getThirdDue());
            payLineData.add(bean);
        }

        // This row takes its label from the adapter, so initList must create payMethodAdapter
        // before the first parse.
        if (Double.parseDouble(orderBean.getDue()) > 0) {
            TypeBean bean = new TypeBean();
            bean.setTitle(payMethodAdapter.getSelectTypeText());
            bean.setValue(orderBean.getDue());
            payLineData.add(bean);
        }
    }

    // ------------------------- 支付宝 -------------------------

    Alipay alipay = new Alipay(this, new ISuccess() {
        @Override
        public void onSuccess(Object... _int) {
            Intent intent = (Intent) _int[0];
            // The boolean under key_intent marks success. On failure the progress is dismissed and
            // the text under key_toast is shown.
            if (intent.getBooleanExtra("key_intent", false)) {
                //支付宝
                if (intent.getIntExtra("key_id", 0) == 2) {
                    if (alipayRsp == null) {
                        addPayment();
                    } else {
                        alipay.pay(alipayRsp.getBillString(), alipayRsp.getBill().getSign(), alipayRsp.getBill().getSign_type());
                    }
                } else {
                    goResultActivity();
                }
            } else {
                dismiss();
                TCDialogManager.showTips(self(), intent.getStringExtra("key_toast"));
            }
        }
    });

    // ------------------------- 微信支付 -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so the WXPayEvent posted after
        // returning from WeChat reaches onWXPayEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onWXPayEvent(WXPayEvent event) {
        // Error codes other than these three are ignored.
        switch (event.resp.errCode) {
            case -2: //用户取消支付 -2
                ToastUtil.show("支付取消");
                break;
            case -1: //支付失败 -1
                if (!TextUtils.isEmpty(event.resp.errStr)) {
                    TCDialogManager.showTips(this, event.resp.errStr);
                }
                break;
            case 0: //支付成功 0
                //延迟0.5秒再跳转结果页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goResultActivity();
                    }
                }, 500);
                break;
        }
    }

    // ------------------------- 网络请求 -------------------------

    private void modifyStatus(final OrderBean requestBean) {
        OrderFactory.modify(self(), requestBean, new TCDefaultCallback(self()) {

            @Override
            public void success(String body) {
                super.success(body);
                goResultActivity();
            }

        });
    }

    private void addPayment() {
        // A fresh UUID identifies this payment record, and the same id is then passed to the
        // Alipay bill request so the two match.
        final String paymentId = StringUtil.getUUID();

        PaymentBean bean = new PaymentBean();
        bean.setId(paymentId);
        bean.setOrderId(orderBean.getId());
        bean.setMoney(orderBean.getDue());
        bean.setOrder_Number(orderBean.getOrderNo());
        bean.setPayway("1");

        PayFactory.addPayment(this, bean, new TCDefaultCallback(this) {

            @Override
            public void success(String body) {
                super.success(body);
                alipay(paymentId);
            }

            // complete is overridden with an empty body, so nothing runs when the request ends;
            // the flow continues only from success.
            @Override
            public void complete() {

            }

        });
    }

    private void alipay(String paymentId) {
        PayFactory.alipay(this, paymentId, orderBean, new TCAlipayCallback() {

            @Override
            public void success(TCAlipayResponseBean body) {
                super.success(body);
                // Storing the response lets a later Alipay check reuse this bill without calling
                // addPayment again.
                alipayRsp = body;
                alipay.pay(alipayRsp.getBillString(), alipayRsp.getBill().getSign(), alipayRsp.getBill().getSign_type());
            }

            @Override
            public void error(String errorCode, String errorMsg) {
                super.error(errorCode, errorMsg);
                // No payment is started here and alipayRsp stays null, so the next successful
                // check records a new payment.
                TCDialogManager.showTips(self(), "订单信息获取失败！");
            }

        });
    }

    /**
     * 向后台请求微信支付所需数据
     */
    private void weChatPay() {
        // The progress shown here is dismissed in complete below.
        show();
        WeChatPayFactory weChatPayFactory = new WeChatPayFactory(this, orderBean, new TCWeChatPayCallback() {
            @Override
            public void success(TCWeChatPayResponseBean body) {
                super.success(body);
                IWXAPI api = WXAPIFactory.createWXAPI(self(), WX_APP_ID);
                api.registerApp(WX_APP_ID);
                weixinPayReq = new PayReq();
                weixinPayReq.appId = body.getAppid();
                weixinPayReq.partnerId = body.getMch_id();
                weixinPayReq.prepayId = body.getPrepay_id();
                // packageValue is the fixed value the WeChat SDK expects for app payments. genSign
                // reads the request with WX_API_KEY, so it has to run after all other fields are
                // filled.
                weixinPayReq.packageValue = "Sign=WXPay";
                weixinPayReq.nonceStr = body.getNonce_str();
                weixinPayReq.timeStamp = WXPayUtils.genTimeStamp();
                weixinPayReq.sign = WXPayUtils.genSign(weixinPayReq, WX_API_KEY);
                api.sendReq(weixinPayReq);
            }

            @Override
            public void complete() {
                super.complete();
                dismiss();
            }
        });
        weChatPayFactory.post();
    }

}
