/*
 * Shows the refund records for the current door as a paged list and lets the seller open, refuse
 * or approve a refund, or view its logistics. initList creates the adapter and initLayout attaches
 * the button listeners to it, so initList has to run first. query fills the shared data list page
 * by page. The fragment is registered on EventBus between onCreate and onDestroy. Every successful
 * refuse or approve posts a RefundNoticeEvent that this same fragment receives, which reloads the
 * list from the first page.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zendaren.babymarket.activity.order.OrderLogisticsActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.event.RefundNoticeEvent;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;

public class WeMallRefundListFrag extends XListFragment {

    /**
     * Backing list shared with the adapter; query replaces its contents on the first page and
     * appends on later pages.
     */
    private List<RefundBean> data = new ArrayList<>();
    private WeMallRefundListAdapter refundAdapter;

    @Override
    public void initList() {
        super.initList();

        setEmptyTitle("暂时没有数据...");

        refundAdapter = new WeMallRefundListAdapter(self(), data, getDoor());
        setAdapter(refundAdapter);

        refundAdapter.setItemListener(new IClick<RefundBean>() {
            @Override
            public void onClick(View v, RefundBean bean, int id, int pos) {
                Intent intent = new Intent();
                intent.putExtra("key_door", getDoor());
                intent.putExtra("key_intent", bean);
                // The detail screen gets both the door and the clicked refund record.
                goNext(WeMallRefundDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void initLayout() {
        super.initLayout();
        refundAdapter.setRefuseRefundListener(new IClick<RefundBean>() {
            @Override
            public void onClick(View v, RefundBean data, int id, int pos) {
                refuseRefund(data.getId());
            }
        });

        refundAdapter.setAgressRefundListener(new IClick<RefundBean>() {
            @Override
            public void onClick(View v, RefundBean data, int id, int pos) {
                // A refund type key of 1 is approved with status "4"; any other type key is
                // approved with status "2", the same status the ensure button uses.
                if (1 == data.getRefundTypeKey()) {
                    agressRefund(data.getId(), "4");
                } else {
                    agressRefund(data.getId(), "2");
                }
            }
        });

        refundAdapter.setLogisticListener(new IClick<RefundBean>() {
            @Override
            public void onClick(View v, RefundBean data, int id, int pos) {
                // The refund only holds an order id, so the full order is fetched first and the
                // logistics screen opens only if that query succeeds.
                OrderFactory.queryDetail(self(), data.getOrderId(), new TCDefaultCallback<OrderBean, String>(self()) {
                            @Override
                            public void success(OrderBean bean) {
                                super.success(bean);
                                Intent intent = new Intent();
                                intent.putExtra("key_intent", bean);
                                goNext(OrderLogisticsActivity.class, intent);
                            }
                        }
                );
            }
        });


        refundAdapter.setEnsureRefundListener(new IClick<RefundBean>() {
            @Override
            public void onClick(View v, RefundBean data, int id, int pos) {
                agressRefund(data.getId(), "2");
            }
        });

        refundAdapter.setLogisticInfoListener(new IClick<OrderBean>() {
            @Override
            public void onClick(View v, OrderBean data, int id, int pos) {
                Intent intent = new Intent();
                intent.putExtra("key_intent", data);
                goNext(WeMallLogisticsTrackingActivity.class, intent);
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 退款通知
     */
    @Subscribe
    public void onEventUpdate(RefundNoticeEvent event) {
        // Resetting the index to 0 makes query treat the response as the first page, so stale rows
        // are cleared before the fresh ones are added.
        setIndex(0);
        initEnd();
    }


    /**
     * 查询 退款单
     */
    private void query() {
        RefundFactory.wemallQuery(self(), getDoor(), getIndex(), new TCDefaultCallback<RefundBean, String>(self()) {
            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(int total, int count, List<RefundBean> list) {
                super.success(total, count, list);

                // Index 0 replaces the list while later indexes append. For example, pages of 10
                // then 5 rows leave 15 rows, and a reset brings it back to the newest 10.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(list);
                // Passes this page's row count on to stopRefresh, the only use of count here.
                stopRefresh(count);
            }
        });
    }

    /**
     * 拒绝退款
     *
     * @param id 退款单 id
     */
    private void refuseRefund(String id) {
        // Only the id and a status key of "3" are set on the request bean.
        RefundBean refundBean = new RefundBean();
        refundBean.setId(id);
        refundBean.setStatusKey("3");
        RefundFactory.refuseRefund(self(), refundBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String bean) {
                super.success(bean);
                // Posting this event also reaches this fragment's own subscriber, which reloads
                // the list so the refused record shows its new state.
                EventBus.getDefault().post(new RefundNoticeEvent("3"));
            }
        });
    }

    /**
     * 同意退款
     *
     * @param id        退款单 id
     * @param statusKey 状态 key
     */
    private void agressRefund(String id, String statusKey) {
        RefundBean refundBean = new RefundBean();
        refundBean.setId(id);
        refundBean.setStatusKey(statusKey);

        RefundFactory.agressRefund(self(), refundBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String bean) {
                super.success(bean);
                // The event carries "4" whichever status key was sent.
                EventBus.getDefault().post(new RefundNoticeEvent("4"));
            }
        });
    }

}
