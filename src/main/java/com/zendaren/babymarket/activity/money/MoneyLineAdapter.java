/*
 * Shows money lines of any IMoneyLine type as text chips that read the name, a space, the ¥ sign
 * and the amount.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.interfaces.IMoneyLine;

import java.util.List;

/**
 * "name ¥amount" chips of the money lines. It holds the activity's list by reference.
 */
public class MoneyLineAdapter<T extends IMoneyLine> extends BaseAdapter {

    private Context context;
    private List<T> data;

    public MoneyLineAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated root is itself the TextView, so a reused chip only needs new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_chip, parent, false);
        }
        T line = getItem(position);
        ((TextView) convertView).setText(line.getLineName() + " ¥" + line.getLineAmount());
        return convertView;
    }
}
