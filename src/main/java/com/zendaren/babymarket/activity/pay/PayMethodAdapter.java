/*
 * Supplies the rows of a payment-method list. Each row pairs an icon and a label taken from two
 * parallel resource arrays at the same index, so the two arrays must stay aligned entry for entry.
 * A row shows a filled or an empty tick depending on whether its index equals the single selected
 * position. Callers change the selection or the air-order flag through setters that also trigger a
 * redraw, and read the chosen label back with getSelectTypeText.
 */
package com.zendaren.babymarket.activity.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaren.babymarket.R;

public class PayMethodAdapter extends BaseAdapter {

    private Context context;
    private String[] texts;
    private TypedArray icons;

    /**
     * Index of the ticked row; it starts on the first entry, so a payment method is already
     * selected before the user taps anything.
     */
    private int selectPosition = 0;
    private boolean isAirOrder;

    public PayMethodAdapter(Context context) {
        this.context = context;
        texts = context.getResources().getStringArray(R.array.paymethod_texts);
        icons = context.getResources().obtainTypedArray(R.array.paymethod_icons);
    }

    @Override
    public int getCount() {
        // For an air order the list shrinks to the first entry alone; otherwise every label in the
        // string array becomes a row.
        return isAirOrder ? 1 : texts.length;
    }

    @Override
    public String getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_method, null);
        ImageView iv_pic = view.findViewById(R.id.picIv);
        ImageView iv_select = view.findViewById(R.id.iv_select);
        TextView tv_name = view.findViewById(R.id.tv_name);

        iv_pic.setImageResource(icons.getResourceId(position, 0));
        tv_name.setText(texts[position]);
        if (selectPosition == position)
            iv_select.setImageResource(R.mipmap.ic_tick_orange_s);
        else
            iv_select.setImageResource(R.mipmap.ic_tick_orange_n);

        return view;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        this.notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    public String getSelectTypeText() {
        return getItem(selectPosition);
    }

    public void setAirOrder(boolean airOrder) {
        isAirOrder = airOrder;
        notifyDataSetChanged();
    }
}
