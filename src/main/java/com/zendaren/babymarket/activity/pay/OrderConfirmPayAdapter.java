/*
 * Lists a payment breakdown from TypeBean items, reusing the item_order_fee row layout that
 * OrderFeeView also uses. No ViewHolder is kept: each call finds titleTv and valueTv again inside
 * the row.
 */
package com.zendaren.babymarket.activity.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TypeBean;

import java.util.ArrayList;

/**
 * The payment breakdown: each TypeBean's title and value on one line.
 */
public class OrderConfirmPayAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TypeBean> data;

    public OrderConfirmPayAdapter(Context context, ArrayList<TypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TypeBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the list offers none to recycle. A recycled row is
            // fully rewritten below, so no text from its old item remains.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_fee, parent, false);
        }
        TypeBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.titleTv)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.valueTv)).setText(bean.getValue());
        return convertView;
    }
}
