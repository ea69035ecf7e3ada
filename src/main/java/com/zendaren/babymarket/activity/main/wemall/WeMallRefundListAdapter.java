/*
 * Feeds a list with one row per RefundBean, showing order number, amount, status, contact, refund
 * type and reason, plus a nested list of the refund's lines. The door value fixed at construction
 * picks each row's actions. 0 shows enabled refuse and agree buttons. 2 shows logistic-details and
 * ensure-refund buttons and fetches the order to show its courier and latest tracking remark. Any
 * other value shows both buttons disabled. Taps are forwarded to IClick listeners given through
 * the setters, and a listener still null at tap time is skipped. Because row views are recycled,
 * the two chained network lookups tag the row's text view with a token and ignore replies whose
 * token no longer matches.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.widget.auto.AutoListView;
import takecare.net.bean.TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean;
import takecare.net.callback.TCLogisticsCallback;
import takecare.net.task.TCLogisticsTask;

/**
 * 退换货列表适配器
 */
public class WeMallRefundListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied; getCount and getItem read it on every call.
     */
    private List<RefundBean> data;
    private IClick itemListener;
    private IClick refuseRefundListener;
    private IClick agressRefundListener;
    private IClick logisticListener;
    private IClick ensureRefundListener;
    private IClick logisticInfoListener;
    /**
     * Row mode: 0, 2, or any other value, as handled in getView.
     */
    private int door;

    public WeMallRefundListAdapter(Context context, List<RefundBean> data, int door) {
        this.context = context;
        this.data = data;
        this.door = door;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RefundBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder as the view's tag; a recycled row
        // reuses that holder, so every field below must be set again on each call.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wemall_refund, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RefundBean bean = getItem(groupPosition);
        if (null == bean) {
            convertView = null;
            return convertView;
        }
        holder.idNumberTv.setText("订单:"+bean.getOrderNumber());
        holder.totalMoneyTv.setText("￥" + bean.getMoney2());
        holder.statusTv.setText(bean.getStatusName());
        // A fresh RefundLineAdapter is built for each bind. A tap on any inner line reports the
        // outer bean and the row position, not the inner position, with 0 as the last argument.
        List<RefundLineBean> refundLines = bean.getDetail();
        RefundLineAdapter refundLineAdapter = new RefundLineAdapter(context, refundLines);
        holder.listView.setAdapter(refundLineAdapter);
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != itemListener) {
                    itemListener.onClick(view, bean, groupPosition, 0);
                }
            }
        });

        holder.commodityCountTv.setText(bean.getQuantity());
        holder.appendixTv.setText("（含邮费￥" + bean.getExpressFee() + "）");
        holder.contactTv.setText(bean.getMobile());
        holder.refundTypeTV.setText(bean.getTypeName());
        holder.refundReasonTV.setText(bean.getReasonText());
        // Hidden on every bind; only a successful order lookup in mode 2 shows it again, so a
        // recycled row does not keep another refund's courier details on screen.
        holder.logisticsLayout.setVisibility(View.GONE);
        if (door == 0) {
            holder.terminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color8));
            holder.refuseRefundTv.setEnabled(true);
            holder.agressRefundTv.setEnabled(true);
            holder.refuseRefundTv.setText(R.string.wemall_return_refuse_refund);
            holder.agressRefundTv.setText(R.string.wemall_return_agress_refund);
            // Each listener below captures this bind's bean and groupPosition; a later bind of the
            // same view replaces it.
            holder.refuseRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != refuseRefundListener) {
                        refuseRefundListener.onClick(v, bean, groupPosition, 0);
                    }
                }
            });
            holder.agressRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != agressRefundListener) {
                        agressRefundListener.onClick(v, bean, groupPosition, 0);
                    }
                }
            });
        } else if (door == 2) {
            // Removes an order stored by an earlier bind of this recycled view before the new
            // lookup starts.
            holder.logisticsLayout.setTag(null);
            queryOrder(bean.getOrderId(), holder.logisticsLayout, holder.logisticsTypeTv, holder.logisticsValTv);
            holder.refuseRefundTv.setEnabled(true);
            holder.agressRefundTv.setEnabled(true);
            holder.terminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color8));
            // In this mode the refuse button is relabelled as logistic details and reports to
            // logisticListener, and the agree button reports to ensureRefundListener.
            holder.refuseRefundTv.setText(R.string.wemall_order_success_logistic_details);
            holder.agressRefundTv.setText(R.string.wemall_return_ensure_refund);
            holder.refuseRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != logisticListener) {
                        logisticListener.onClick(v, bean, groupPosition, 0);
                    }
                }
            });
            holder.agressRefundTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != ensureRefundListener) {
                        ensureRefundListener.onClick(v, bean, groupPosition, 0);
                    }
                }
            });

            // The tap passes the order loaded for this row by queryOrder.
            // The tap does nothing until that lookup has succeeded.
            final LinearLayout rowLogisticsLayout = holder.logisticsLayout;
            holder.logisticsInfoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object rowOrder = rowLogisticsLayout.getTag();
                    if (rowOrder instanceof OrderBean && null != logisticInfoListener) {
                        logisticInfoListener.onClick(v, (OrderBean) rowOrder, groupPosition, 0);
                    }
                }
            });
        } else {
            // Any other mode keeps the default labels but disables both buttons and sets no click
            // listeners here; the background uses color3 instead of color8.
            holder.refuseRefundTv.setText(R.string.wemall_return_refuse_refund);
            holder.agressRefundTv.setText(R.string.wemall_return_agress_refund);
            holder.terminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color3));
            holder.refuseRefundTv.setEnabled(false);
            holder.agressRefundTv.setEnabled(false);
        }
        return convertView;
    }

    /**
     * Listener fields are read when a tap happens, not when a row is bound, so setting one later
     * also affects rows already on screen.
     */
    public void setItemListener(IClick itemListener) {
        this.itemListener = itemListener;
    }

    public void setRefuseRefundListener(IClick refuseRefundListener) {
        this.refuseRefundListener = refuseRefundListener;
    }

    public void setAgressRefundListener(IClick agressRefundListener) {
        this.agressRefundListener = agressRefundListener;
    }

    public void setLogisticListener(IClick logisticListener) {
        this.logisticListener = logisticListener;
    }

    public void setEnsureRefundListener(IClick ensureRefundListener) {
        this.ensureRefundListener = ensureRefundListener;
    }

    public void setLogisticInfoListener(IClick logisticInfoListener) {
        this.logisticInfoListener = logisticInfoListener;
    }

    /**
     * Stored as the row view's tag; ButterKnife.bind fills its fields through
     * WeMallRefundListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.listView)
        AutoListView listView;
        @BindView(R.id.idNumberTv)
        TextView idNumberTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.count_tv)
        TextView commodityCountTv;
        @BindView(R.id.price_qnty_tv)
        TextView totalMoneyTv;
        @BindView(R.id.price_appendix_tv)
        TextView appendixTv;
        @BindView(R.id.mobile_tv)
        TextView contactTv;
        @BindView(R.id.refundTypeTV)
        TextView refundTypeTV;
        @BindView(R.id.refundReasonTV)
        TextView refundReasonTV;
        @BindView(R.id.logisticsLayout)
        LinearLayout logisticsLayout;
        @BindView(R.id.logisticsTypeTv)
        TextView logisticsTypeTv;
        @BindView(R.id.logisticsValTv)
        TextView logisticsValTv;
        @BindView(R.id.logisticsInfoIv)
        ImageView logisticsInfoIv;
        @BindView(R.id.layout_terminal)
        LinearLayout terminalLayout;
        @BindView(R.id.refuseRefundTv)
        TextView refuseRefundTv;
        @BindView(R.id.agressRefundTv)
        TextView agressRefundTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts the order lookup for a row. A new token object goes into contentTv's tag first. A
     * later bind of the same view replaces that tag, so this callback and the tracking lookup it
     * starts both see a different tag and leave the row alone. On success with a non-null order,
     * it shows the logistics layout, stores the order in that layout's tag for the info tap,
     * writes the courier name and number, then requests tracking.
     */
    private void queryOrder(String orderId, final LinearLayout logisticsLayout, final TextView typeTv, final TextView contentTv) {
        final Object token = new Object();
        contentTv.setTag(token);
        OrderFactory.queryDetail(context, orderId, new TCDefaultCallback<OrderBean, String>(context, false) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                if (null != body && token == contentTv.getTag()) {
                    logisticsLayout.setVisibility(View.VISIBLE);
                    logisticsLayout.setTag(body);
                    typeTv.setText(body.getExpress_Name() + " " + body.getExpress_No());
                    // Chained only after the order arrives, since the courier number and code come
                    // from it.
                    logistics(body.getExpress_No(), body.getExpress_Code(), contentTv);
                }
            }

        });
    }

    /**
     * Fetches tracking records for a courier number and code, then writes the first remark after
     * sorting into contentTv. It reads the token at call time, so it inherits the one queryOrder
     * just set.
     */
    private void logistics(String orderNo, String code, final TextView contentTv) {
        TCLogisticsTask task = new TCLogisticsTask(context, orderNo, code);
        final Object token = contentTv.getTag();
        task.execute(new TCLogisticsCallback() {
            @Override
            public void success(int errorCode, int recordCount, List<TCLogisticsResponseResultListBean> bodyList) {
                super.success(errorCode, recordCount, bodyList);
                // Sorted with SortComparator before the count check, so index 0 below is the first
                // entry in that order.
                Collections.sort(bodyList, new SortComparator());

                // get(0) relies on recordCount above zero meaning bodyList has an entry; a token
                // mismatch means the view now belongs to another row.
                if (recordCount > 0 && token == contentTv.getTag()) {
                    String contentStr = bodyList.get(0).getRemark();
                    // An empty remark leaves the text view's current text unchanged.
                    if (!TextUtils.isEmpty(contentStr)) {
                        contentTv.setText(contentStr);
                    }
                }
            }
        });
    }

    public class SortComparator implements Comparator<TCLogisticsResponseResultListBean> {
        @Override
        public int compare(TCLogisticsResponseResultListBean o1, TCLogisticsResponseResultListBean o2) {
            // o2 and o1 are passed in swapped order, which reverses whatever order
            // TimeUtil.compareDate gives: for two entries A and B, compare(A, B) returns
            // compareDate(B, A).
            return TimeUtil.compareDate(o2.getDatetime(), o1.getDatetime());
        }
    }
}
