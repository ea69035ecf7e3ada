/*
 * Shows a paged list of orders for one door (status tab), runs a payment countdown for unpaid
 * orders, and sends each order button either to a dialog, to a status change on the server or to
 * another screen. query loads a page into orderData and then calls time, which fetches the server
 * time and fills toStart with the seconds left for each unpaid row. The handler built in
 * initHandler then ticks once a second, counting those values down and pushing mm:ss text to the
 * adapter. Status changes go through modifyStatus, whose success posts an OrderEventUpdate; every
 * registered instance of this fragment answers it by reloading from page 0. Refund events patch
 * one order line in place instead of reloading.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendAddActivity;
import com.zendaren.babymarket.activity.order.delivery.ModifyLiftActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderExpressMessageBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.LogUtil;
import takecare.lib.util.TimeUtil;
import takecare.net.callback.TCTimeCallback;

public class OrderListFrag extends XListFragment {
    private OrderListAdapter orderAdapter;
    /**
     * Rows shown by the adapter, which is built on this same list, so removals and additions here
     * appear after a notify or stopRefresh.
     */
    private ArrayList<OrderBean> orderData = new ArrayList<>();
    /**
     * Created in initHandler; onDestroy clears its pending messages so the self-reposting tick
     * ends with the fragment.
     */
    private Handler timeHandler;
    /**
     * Seconds left to pay, keyed by row index in orderData and filled only for rows whose status
     * key is 0; time sets the values and the handler counts them down.
     */
    private Map<Integer, Long> toStart = new HashMap<>();

    @Override
    public void initList() {
        super.initList();

        setEmptyTitle("没有相关订单...");

        orderAdapter = new OrderListAdapter(getActivity(), orderData);

        setAdapter(orderAdapter);

        // Tapping a card opens the order detail with request code 10; onResultOk then posts a
        // reload when it returns OK.
        orderAdapter.setItemListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int col, int row) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", data);
                goNextForResult(OrderDetailActivity.class, intent, 10);
            }
        });

        // Buttons report their label text, and onOrderBtnClickAction matches it against string
        // resources to pick the action.
        orderAdapter.setOrderBtnClick(new OrderBtnView.OrderBtnClick() {
            @Override
            public void onClick(String value, Object data) {
                onOrderBtnClickAction(value, (OrderBean) data);
            }
        });
    }

    @Override
    public void initEnd() {
        // Loads the page given by getIndex; the update event resets the index to 0 before calling
        // this.
        query();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so events stop reaching the
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Passing null removes every pending message, including the tick that would otherwise keep
        // reposting itself.
        if (timeHandler != null)
            timeHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Subscribe
    public void onEventUpdate(OrderEventUpdate event) {
        // Going back to page 0 makes query clear orderData before adding rows, so the reload
        // replaces the list rather than appending to it.
        setIndex(0);

        initEnd();
    }

    /**
     * Finds the order by id, then the line by id, and stores the refund's new status key and bill
     * id on that line without asking the server again.
     */
    @Subscribe
    public void onEventUpdate(RefundUpdateEvent event) {
        if (orderData != null) {
            boolean isUpdate = false;

            for (OrderBean bean : orderData) {
                if (TextUtils.equals(event.orderId, bean.getId())) {
                    List<OrderLineBean> lines = bean.getLine();

                    if (lines != null) {
                        for (OrderLineBean line : lines) {
                            if (TextUtils.equals(event.orderLineId, line.getId())) {
                                line.setReturnStatusKey(String.valueOf(event.type));
                                line.setRefundBillId(event.refundId);

                                isUpdate = true;

                                break;
                            }
                        }

                        // Runs for the matching order even when none of its lines matched.
                        getAdapter().notifyDataSetChanged();
                    }
                }

                // isUpdate can only become true inside the matching order, so the scan ends right
                // after that order.
                if (isUpdate)
                    return;
            }
        }
    }

    @Override
    public void initHandler() {
        // Handler() with no Looper binds to the looper of the thread that runs initHandler.
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the countdown tick: e.g. an entry of 125 becomes 124 and the row
                // shows "02:04"; a missing or zero entry shows empty text.
                switch (msg.what) {
                    case 1:
                        if (orderData.size() > 0) {
                            for (int i = 0; i < orderData.size(); i++) {
                                if (orderData.get(i).getStatusKey() == 0) {
                                    if (toStart.get(i) != null && toStart.get(i) > 0) {
                                        toStart.put(i, toStart.get(i) - 1);
                                        orderData.get(i).setLimitTime(getTime(i));
                                    } else {
                                        orderData.get(i).setLimitTime("");
                                    }
                                    orderAdapter.notifyBt(i, orderData.get(i).getLimitTime());
                                }
                            }
                        }
                        // Reposting itself keeps the tick going every second until onDestroy
                        // removes it.
                        timeHandler.sendEmptyMessageDelayed(1, 1000);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    private void time() {
        SystemFactory.time(self(), new TCTimeCallback() {
            @Override
            public void success(String time) {
                for (int i = 0; i < orderData.size(); i++) {
                    if (orderData.get(i).getStatusKey() == 0) {
                        // Starts from a 1800-second (30*60) window, adjusted by
                        // TimeUtil.getTwoSecond for the order's creation time and the server time.
                        toStart.put(i, (30 * 60 + TimeUtil.getTwoSecond(orderData.get(i).getCreateTime(), time)));
                    }
                }
                if (toStart.size() > 0) {
                    // Removing a pending tick first means a second load does not start a second
                    // chain that would count down twice as fast.
                    timeHandler.removeMessages(1);
                    Message msg = new Message();
                    msg.what = 1;
                    timeHandler.sendMessage(msg);
                } else {
                    // With no unpaid rows no tick starts, so the refresh is ended here.
                    stopRefresh(orderData.size());
                }
            }
        });
    }

    /**
     * Pay, ship-remind, contact and modify-lift use prefix matching, so labels that only begin
     * with those resource strings still match; the others must be equal.
     */
    private void onOrderBtnClickAction(String value, final OrderBean bean) {
        Intent intent = new Intent();
        intent.putExtra("key_intent", bean);

        // Cancel shows the reason list; the chosen text is sent with status key "6", and the row
        // is removed from the list right away.
        if (TextUtils.equals(value, getString(R.string.order_btn_cancel))) {
            TCDialogManager.showList(getActivity(), R.array.cancel_reason_list
                    , new IClick() {
                        @Override
                        public void onClick(View view, Object data, int col, int row) {
                            bean.setReason((String) data);
                            // A fresh OrderBean carries only the id and the fields the server
                            // should change.
                            OrderBean order = new OrderBean();
                            order.setId(bean.getId());
                            order.setReason(bean.getReason());
                            order.setStatusKey("6");
                            modifyStatus(order);
                            // The row leaves the list before the server answers; the reload that
                            // follows a successful modify makes the list match the server again.
                            orderData.remove(bean);
                            stopRefresh(orderData.size());
                            EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                        }
                    });
        } else if (TextUtils.equals(value, getString(R.string.order_btn_delete))) {
            // Delete asks for confirmation, drops the row and sends only the id with the delete
            // flag "True".
            TCDialogManager.showMessage(self(), "是否删除订单?", new IClick() {
                @Override
                public void onClick(View view, Object data, int col, int row) {
                    orderData.remove(bean);
                    stopRefresh(orderData.size());
                    EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                    OrderBean order = new OrderBean();
                    order.setId(bean.getId());
                    order.setDelete("True");
                    modifyStatus(order);
                }
            });
        } else if (TextUtils.equals(value, getString(R.string.order_btn_logistics))) {
            // The key_door value tells OrderLogisticsActivity where the express data comes from: 0
            // means read it from the order, 1 or 2 means read it from the extras set here.
            final ArrayList<OrderExpressMessageBean> expressDetail = bean.getExpressDetail();

            if (expressDetail.size() == 0) {
                intent.putExtra("key_door", 0);
            } else if (expressDetail.size() == 1) {
                intent.putExtra("key_door", 1);
                OrderExpressMessageBean expressBean = expressDetail.get(0);
                String expressName = expressBean.getExpressName();
                String expressCode = expressBean.getExpressCode();
                String expressNum = expressBean.getExpressNum();
                intent.putExtra("key_value", expressName);
                intent.putExtra("key_value2", expressCode);
                intent.putExtra("key_values", expressNum);
            } else {
                // Each choice reads "name:number"; the index picked in the dialog points back into
                // expressDetail.
                String[] expressNames = new String[expressDetail.size()];
                for (int i = 0; i < expressDetail.size(); i++) {
                    OrderExpressMessageBean expressBean = expressDetail.get(i);
                    String expressName = expressBean.getExpressName();
                    String expressNum = expressBean.getExpressNum();
                    expressNames[i] = expressName + ":" + expressNum;
                }
                TCDialogManager.showList(self(), expressNames, new IClick() {
                    @Override
                    public void onClick(View view, Object data, int col, int row) {
                        intent.putExtra("key_door", 2);
                        OrderExpressMessageBean expressBean = expressDetail.get(col);
                        String expressName = expressBean.getExpressName();
                        String expressCode = expressBean.getExpressCode();
                        String expressNum = expressBean.getExpressNum();
                        intent.putExtra("key_value", expressName);
                        intent.putExtra("key_value2", expressCode);
                        intent.putExtra("key_values", expressNum);
                        goNext(OrderLogisticsActivity.class, intent);
                    }
                });
            }

            // with several parcels the page is opened once one has been picked
            if (expressDetail.size() <= 1) {
                goNext(OrderLogisticsActivity.class, intent);
            }
        } else if (TextUtils.equals(value, getString(R.string.order_btn_receive))) {
            //检测是否有退款中的宝贝
            List<OrderLineBean> lineList = bean.getLine();
            boolean isRefund = false;
            if (lineList != null && !lineList.isEmpty()) {
                for (OrderLineBean lineBean : lineList) {
                    if (TextUtils.equals(lineBean.getRefundStatusName(), "退款中")) {
                        isRefund = true;
                        break;
                    }
                }
            }

            // Confirming receipt is blocked while any line's refund status name equals the
            // in-refund text checked above.
            if (isRefund) {
                TCDialogManager.showTips(self(), "该订单中存在有退款记录的宝贝，请先关闭退款");
            } else {
                TCDialogManager.showMessage(getActivity(), "确认收货吗?", new IClick() {
                    @Override
                    public void onClick(View view, Object data, int col, int row) {
                        OrderBean order = new OrderBean();
                        order.setId(bean.getId());
                        // Confirming receipt sends status key "3" and removes the row from this
                        // list.
                        order.setStatusKey("3");
                        modifyStatus(order);
                        orderData.remove(bean);
                        stopRefresh(orderData.size());
                        EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                    }
                });
            }
        } else if (TextUtils.equals(value, getString(R.string.order_btn_share))) {
            // A plain share opens the editor without waiting; an appended share uses request 10 so
            // its result triggers a reload.
            intent.putExtra("key_door", 2);
            goNext(TrendAddActivity.class, intent);
        } else if (TextUtils.equals(value, getString(R.string.order_btn_share_append))) {
            intent.putExtra("key_door", 2);
            goNextForResult(TrendAddActivity.class, intent, 10);
        } else if (value.startsWith(getString(R.string.order_btn_pay))) {
            // Payment returns through request code 10, which reloads the list via onResultOk.
            goNextForResult(PayMethodActivity.class, intent, 10);
        } else if (value.startsWith(getString(R.string.order_btn_ship_remind))) {
            // shipping reminder triggers no action
        } else if (value.startsWith(getString(R.string.order_btn_contact))) {
            queryOpenIM();
        } else if (value.startsWith(getString(R.string.order_btn_modify_lift))) {
            // Modifying the pickup uses request code 11; onResultOk reloads for any request code.
            goNextForResult(ModifyLiftActivity.class, intent, 11);
        }
    }

    private void query() {
        OrderFactory.query(self(), getDoor(), getIndex()
                , new TCDefaultCallback<OrderBean, String>(self(), false) {
                    @Override
                    public void start() {
                        super.start();
                    }

                    @Override
                    public void success(int total, int code, List<OrderBean> data) {
                        super.success(total, code, data);
                        // Page 0 replaces the list and later pages append to it.
                        if (getIndex() == 0)
                            orderData.clear();
                        if (data.isEmpty()) {
                            // An empty page ends the refresh without posting a count or starting
                            // the countdown.
                            stopRefresh(0);
                        } else {
                            orderData.addAll(data);
                            EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                            stopRefresh(code);
                            if (orderData.size() > 0) {
                                // The countdown is recomputed for every row after each non-empty
                                // page, not only for the new rows.
                                time();
                            }
                        }
                    }

                    @Override
                    public void error(String code, String msg) {
                        super.error(code, msg);
                        stopRefresh(0);
                    }
                });
    }

    /**
     * On success, posts an update for this door; every registered instance of this fragment
     * reloads from page 0.
     */
    private void modifyStatus(OrderBean bean) {
        OrderFactory.modify(self(), bean, new TCDefaultCallback(self()) {
            @Override
            public void success(String data) {
                super.success(data);
                EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
            }
        });
    }

    /**
     * Formats the seconds for row i as mm:ss and drops whole hours: 754 gives "12:34", 65 gives
     * "01:05", 3700 gives "01:40".
     */
    private String getTime(int i) {
        long time;
        StringBuilder sb = new StringBuilder();
        time = toStart.get(i) % 3600 / 60;
        if (time < 10) {
            sb.append(0);
        }
        sb.append(time).append(":");
        time = toStart.get(i) % 3600 % 60;
        if (time < 10) {
            sb.append(0);
        }
        sb.append(time);
        return sb.toString();
    }

    private void queryOpenIM() {
        // A positive code is taken to mean an account came back, and the first row's user id and
        // password are used to log in.
        SystemFactory.queryOpenIM(self(), new TCDefaultCallback<TaobaoOpenImUserBean, String>(self()) {
            @Override
            public void success(int total, int code, List<TaobaoOpenImUserBean> data) {
                super.success(total, code, data);

                if (code > 0) {
                    TaobaoOpenImUserBean bean = data.get(0);
                    loginYWIMKit(bean.getUserid(), bean.getPassword());
                } else {
                    dismiss();

                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                }
            }

            // Left empty so the base callback's completion step does not run; the progress is
            // dismissed in the error branch or by the login callbacks instead.
            @Override
            public void complete() {
            }
        });
    }

    private void loginYWIMKit(final String userId, String password) {
        // When GlobalData has no kit for this user id, nothing happens.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userId);

        if (mIMKit != null) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    TCProgress.dismiss();

                    // Opens the chat screen for a fixed service contact with group id 0.
                    EServiceContact contact = new EServiceContact("老友码头", 0);
                    Intent intent = mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int errCode, String description) {
                    TCProgress.dismiss();

                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                    LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
                }
            });
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Any OK result posts a reload for this door, whatever the request code was.
        EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
    }
}
