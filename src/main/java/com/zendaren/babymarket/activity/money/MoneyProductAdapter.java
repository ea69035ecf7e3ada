/*
 * Feeds a list with one row per OrderLineBean. getView reuses or builds an OrderProductView and
 * hands it the line through setInfo, so all row layout lives in that view. The list is held by
 * reference, so changes to it appear after notifyDataSetChanged.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.List;

/**
 * The products of the order behind a money line, one OrderProductView per row.
 */
public class MoneyProductAdapter extends BaseAdapter {

    private Context context;
    private List<OrderLineBean> data;

    public MoneyProductAdapter(Context context, List<OrderLineBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OrderLineBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one view type is declared, so a recycled view is always one this adapter built and
        // the cast holds.
        OrderProductView view = convertView == null ? new OrderProductView(context) : (OrderProductView) convertView;
        view.setInfo(getItem(position));
        return view;
    }
}
