/*
 * Shows a paged list of the user's refund requests and opens RefundDetailActivity with the tapped
 * bean. Pages come from RefundFactory.query, keyed on getIndex(): index 0 replaces the list and
 * later indexes append to it. A RefundUpdateEvent either reloads from the first page (type 1) or
 * updates the matching entry's status in place with no network call.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.TimeUtil;

public class RefundListActivity extends XListActivity {
    /**
     * The adapter is built on this list and it is only ever changed in place, never reassigned, so
     * the adapter sees every change.
     */
    private List<RefundBean> data = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("售后/退款");
    }

    @Override
    public void initList() {
        super.initList();
        RefundListAdapter adapter = new RefundListAdapter(this, data);
        setAdapter(adapter);

        adapter.setOnDetailClick(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int position2) {
                //refundBean
                Intent intent = new Intent();
                // The bean goes as a Parcelable without "key_id", so the detail screen draws it
                // directly and does not query.
                intent.putExtra("key_intent", (RefundBean) data);
                goNext(RefundDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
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

    @Subscribe
    public void onEventUpdate(RefundUpdateEvent event) {
        // Type 1 resets paging to index 0 and reruns initEnd, which queries; the success callback
        // then clears data before adding the first page.
        if (event.type == 1) {
            setIndex(0);
            initEnd();
        } else if (!TextUtils.isEmpty(event.refundId) && !TextUtils.isEmpty(event.refundLineId)) {
            // Every refund whose id matches gets its status and time updated, but the loop stops
            // only once a line with refundLineId is also found. notifyDataSetChanged runs whenever
            // that refund's line list is non-null, whether or not a line matched.
            boolean isMarkFind = false;
            for (RefundBean bean : data) {
                if (TextUtils.equals(event.refundId, bean.getId())) {
                    bean.setStatusKey(String.valueOf(event.type));
                    bean.setApprovalTime(TimeUtil.getYYYYMMddHHmmss());

                    List<RefundLineBean> list = bean.getDetail();
                    if (list != null) {
                        for (RefundLineBean lineBean : list) {
                            if (TextUtils.equals(event.refundLineId, lineBean.getId())) {
                                lineBean.setReturnStatusKey(String.valueOf(event.type));
                                isMarkFind = true;
                                break;
                            }
                        }

                        getAdapter().notifyDataSetChanged();
                    }
                }

                if (isMarkFind) {
                    break;
                }
            }
        }
    }

    private void query() {
        RefundFactory.query(this, getIndex(), new TCDefaultCallback<RefundBean, String>(this) {
            @Override
            public void success(int totalPages, int pageSize, List<RefundBean> list) {
                super.success(totalPages, pageSize, list);
                // Only the first page clears the list, so a pull-to-refresh that resets the index
                // drops old rows while loading more keeps them.
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(list);
                stopRefresh(pageSize);
            }
        });
    }
}
