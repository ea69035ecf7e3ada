/*
 * Shows a paged list of orders for one door value and lets each row open the detail, price or
 * freight edit, address, note, ship, review and logistics screens, or change the order's status on
 * the server. initList builds the adapter over orderData, and initLayout hangs the per-row action
 * listeners on it. initEnd runs query, which fills orderData page by page. Status changes go
 * through modifyStatus; both a successful change and an OK result from the price screen post an
 * OrderEventUpdate on the default EventBus. onEventUpdate, registered between onCreate and
 * onDestroy, resets to the first page and queries again, so every registered instance of this list
 * reloads.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderCountEvent;
import com.zendaren.babymarket.activity.order.OrderEventUpdate;
import com.zendaren.babymarket.activity.order.OrderLogisticsActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

/**
 * 众麦订单列表界面
 */
public class WeMallOrderListFrag extends XListFragment {
    /**
     * Passed to the adapter in initList. query clears it when the index is 0 and appends each
     * later page, so it holds every row loaded since the last reset.
     */
    private ArrayList<OrderBean> orderData = new ArrayList<>();
    private WeMallOrderListAdapter orderAdapter;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("没有相关订单...");

        orderAdapter = new WeMallOrderListAdapter(self(), orderData, getDoor());
        setAdapter(orderAdapter);

        // A row tap opens the detail screen with the door and the whole OrderBean as extras;
        // putExtra accepting an OrderBean requires the bean to be Serializable or Parcelable.
        orderAdapter.setItemListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_intent", data);
                goNext(WeMallOrderDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Uses orderAdapter, which is only assigned in initList, so initList must have run before
        // this method. Price and freight edits open the same screen, told apart by key_value 1 or
        // 2. Both use request code 10, and onResultOk does not look at the code.
        orderAdapter.setModifyPriceListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_value", 1);
                intent.putExtra("key_intent", data);
                goNextForResult(WeMallFixPriceActivity.class, intent, 10);
            }
        });

        orderAdapter.setModifyFreightListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_value", 2);
                intent.putExtra("key_intent", data);
                goNextForResult(WeMallFixPriceActivity.class, intent, 10);
            }
        });

        // Closing builds a fresh OrderBean with only the id and the delete flag, so no other field
        // of the row is set on the bean handed to modifyStatus.
        orderAdapter.setCloseListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                OrderBean orderBean = new OrderBean();
                orderBean.setId(data.getId());
                orderBean.setDelete("True");
                modifyStatus(orderBean);
            }
        });

        orderAdapter.setAddressListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", data);
                goNext(WeMallModifyAddressActivity.class, intent);
            }
        });

        orderAdapter.setNoteListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_intent", data);
                goNext(WeMallSaleRemarkActivity.class, intent);
            }
        });

        orderAdapter.setShipListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_intent", data);
                goNext(WeMallShipActivity.class, intent);
            }
        });

        // Delivery and self-pickup confirmations share showMessageDialog and differ only in the
        // message text. Both end in finishDelivery with the same status key.
        orderAdapter.setDeliveryListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                showMessageDialog(data.getId(), ResourceUtil.getString(R.string.wemall_order_shipped_delivery_message));
            }
        });

        orderAdapter.setSelfLiftingListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                showMessageDialog(data.getId(), ResourceUtil.getString(R.string.wemall_order_shipped_self_lifting_message));
            }
        });

        orderAdapter.setViewListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", data);
                goNext(WeMallViewReviewActivity.class, intent);
            }
        });

        orderAdapter.setLogisticListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View view, OrderBean data, int position, int flag) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", data);
                goNext(OrderLogisticsActivity.class, intent);
            }
        });
    }

    /**
     * The first callback only closes the dialog. The second calls finishDelivery for orderId and
     * then closes it. orderId is final so the anonymous callback can capture it.
     */
    private void showMessageDialog(final String orderId, String message) {
        TCDialogManager.showMessage(self(), message, new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int flag) {
                TCDialogManager.dismiss();
            }
        }, new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int flag) {
                finishDelivery(orderId);
                TCDialogManager.dismiss();
            }
        });
    }

    /**
     * Like the close action, builds a bean holding only the id and the status key "3" and passes
     * it to modifyStatus, which reloads the list on success.
     */
    private void finishDelivery(String orderId) {
        OrderBean orderBean = new OrderBean();
        orderBean.setId(orderId);
        orderBean.setStatusKey("3");
        modifyStatus(orderBean);
    }

    /**
     * Also called by onEventUpdate after the index is reset, so it is the reload entry point as
     * well as the first load.
     */
    @Override
    public void initEnd() {
        query();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the period in which
        // onEventUpdate receives posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts to every OrderEventUpdate whatever door it carries. Resetting the index to 0 makes
     * query clear orderData before it adds the first page.
     */
    @Subscribe
    public void onEventUpdate(OrderEventUpdate event) {
        setIndex(0);
        initEnd();
    }

    @Override
    public void onResultOk(int requestCode, Intent intent) {
        // Posts an event instead of calling query directly, so this list and any other registered
        // order list reload through onEventUpdate. Neither requestCode nor intent is examined.
        EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
    }

    private void modifyStatus(OrderBean orderBean) {
        // error is not overridden here, so a failed change gets only TCDefaultCallback's own
        // handling and the list is not reloaded.
        OrderFactory.modify(self(), orderBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String body) {
                super.success(body);
                EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
            }
        });
    }

    private void query() {
        // start is overridden with an empty body, so whatever TCDefaultCallback.start does is
        // skipped for list queries.
        OrderFactory.queryWeMall(self(), getDoor(), getIndex(), new TCDefaultCallback<OrderBean, String>(self(), false) {
            @Override
            public void start() {
            }

            @Override
            public void success(int total, int pageCount, List<OrderBean> bodyList) {
                super.success(total, pageCount, bodyList);
                // Index 0 means a fresh load, so earlier rows are dropped; any other index
                // appends.
                if (getIndex() == 0) orderData.clear();

                // An empty page reports 0 to stopRefresh, and a non-empty page reports its own
                // size. For door values below 4, the running total in orderData is posted as an
                // OrderCountEvent, not the page size: pages of 10 and then 4 rows post 10 and then
                // 14, while stopRefresh gets 10 and then 4.
                if (bodyList.isEmpty()) {
                    stopRefresh(0);
                    if (getDoor() < 4) {
                        EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                    }
                } else {
                    orderData.addAll(bodyList);
                    if (getDoor() < 4) {
                        EventBus.getDefault().post(new OrderCountEvent(getDoor(), orderData.size()));
                    }
                    stopRefresh(bodyList.size());
                }
            }

            @Override
            public void error(String code, String message) {
                // Ends the refresh state the same way an empty page does; orderData is left as it
                // was.
                super.error(code, message);
                stopRefresh(0);
            }
        });
    }
}
