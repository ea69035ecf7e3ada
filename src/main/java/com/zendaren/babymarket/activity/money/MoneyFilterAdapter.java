/*
 * Shows the money filter types as text chips and marks the chosen one as selected, leaving its
 * look to the chip's selected state.
 */
package com.zendaren.babymarket.activity.money;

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
 * The money filter types by name, the current one highlighted.
 */
public class MoneyFilterAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TypeBean> data;
    /**
     * Starts at 0, so the first type is selected until setSelectPosition is called.
     */
    private int selectPosition;

    public MoneyFilterAdapter(Context context, ArrayList<TypeBean> data) {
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

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every chip, so the old selection is cleared as the new one is set.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_chip, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        // Set on every bind, so a recycled chip drops a stale selected state; an index outside the
        // list selects nothing.
        textView.setSelected(position == selectPosition);
        return convertView;
    }
}
