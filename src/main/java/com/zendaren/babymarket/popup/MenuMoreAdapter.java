/*
 * Adapts an array of titles to a list of text rows, with each row's id equal to its position.
 */
package com.zendaren.babymarket.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;

/**
 * One line per menu title; getItem returns the title.
 */
public class MenuMoreAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;

    public MenuMoreAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * titlesId is a string-array resource.
     */
    public MenuMoreAdapter(Context context, int titlesId) {
        // getStringArray throws Resources.NotFoundException if titlesId is not a string-array
        // resource.
        this(context, context.getResources().getStringArray(titlesId));
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public String getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered; item_text_row's root must
            // be a TextView, as the cast below needs, or getView throws ClassCastException.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
