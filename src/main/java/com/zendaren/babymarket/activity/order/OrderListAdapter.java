/*
 * Adapter for the order list. Each OrderBean becomes an item_order row showing its time, amount
 * due and status, a nested AutoListView of its lines and an OrderBtnView. A click on any line is
 * reported to the IClick listener as a click on the whole order. The button view forwards its
 * actions to the OrderBtnClick set on the adapter. Holders are kept by position in map, so
 * notifyBt can later refresh one row's pay time without a full rebind.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.widget.auto.AutoListView;

public class OrderListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<OrderBean> data;

    /**
     * Maps each position to the holder most recently built for it. Entries are overwritten on
     * rebuild but never removed.
     */
    public Map<Integer, ViewHolder> map = new HashMap<>();

    public OrderListAdapter(Context context, ArrayList<OrderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OrderBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        // Always inflates a fresh row; the holder is kept in map for notifyBt
        View v = LayoutInflater.from(context).inflate(R.layout.item_order, null);
        ViewHolder holder = new ViewHolder(v);
        v.setTag(holder);
        // Final so that the click listener below captures this row's order.
        final OrderBean bean = getItem(groupPosition);
        holder.timeTv.setText(bean.getCreateTime());
        holder.totalMoneyTv.setText(bean.getDue());
        holder.statusTv.setText(bean.getStatusValue());
        ArrayList<OrderLineBean> orderLines = bean.getLine();
        boolean isCollageOrder = false;
        if (StringUtil.isTrue(bean.getCollageOrder())) {
            isCollageOrder = true;
        }
        // Uses the collage constructor, so nested line rows never show refund buttons.
        OrderLineAdapter orderLineAdapter = new OrderLineAdapter(context, orderLines, isCollageOrder);
        holder.listView.setAdapter(orderLineAdapter);
        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (itemListener != null) {
                    // The order and its list position are reported, not the clicked line, and the
                    // last argument is always 0.
                    itemListener.onClick(view, bean, groupPosition, 0);
                }
            }
        });

        if (isCollageOrder) {
            holder.collageMarkTv.setVisibility(View.VISIBLE);
        } else {
            holder.collageMarkTv.setVisibility(View.GONE);
        }

        holder.btnView.setInfo(bean);
        // Passes the adapter's current handler, so setOrderBtnClick must be called before rows are
        // built to reach them.
        holder.btnView.setOnOrderBtnClick(orderBtnClick);

        map.put(groupPosition, holder);
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.listView)
        AutoListView listView;
        @BindView(R.id.totalMoneyTv)
        TextView totalMoneyTv;
        @BindView(R.id.btnView)
        OrderBtnView btnView;
        @BindView(R.id.collageMarkTv)
        TextView collageMarkTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    private IClick itemListener;

    public void setItemListener(IClick itemListener) {
        this.itemListener = itemListener;
    }

    private OrderBtnView.OrderBtnClick orderBtnClick;

    public void setOrderBtnClick(OrderBtnView.OrderBtnClick orderBtnClick) {
        this.orderBtnClick = orderBtnClick;
    }

    /**
     * position must be a valid index into data, or get() throws. The button view is given the
     * limit time stored before this call, and only afterwards is the bean updated to time. For
     * example, notifyBt(2, t) with row 2 built shows the old limit time of order 2 and then stores
     * t on it.
     */
    public void notifyBt(int position, String time) {
        ViewHolder viewHolder = map.get(position);
        if (viewHolder != null) {
            OrderBtnView orderBtnView = viewHolder.btnView;
            if (orderBtnView != null && data != null) {
                orderBtnView.setPayTime(data.get(position).getLimitTime());
            }
        }
        if (data != null) {
            OrderBean orderBean = data.get(position);
            orderBean.setLimitTime(time);
        }
    }
}
