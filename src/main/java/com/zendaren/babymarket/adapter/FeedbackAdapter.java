/*
 * Turns the string array feedback_types into one text chip per category and keeps one chosen
 * index. The chip at that index is drawn in the selected state, and changing the index redraws
 * every chip.
 */
package com.zendaren.babymarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;

/**
 * The feedback categories, one of them chosen (the first until the user picks another). The
 * chosen position is the category's type key.
 */
public class FeedbackAdapter extends BaseAdapter {

    private Context context;
    private String[] types;
    /**
     * Index into types. It starts at 0, so a fresh adapter marks the first category.
     */
    private int selectPosition = 0;

    public FeedbackAdapter(Context context) {
        this.context = context;
        this.types = context.getResources().getStringArray(R.array.feedback_types);
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public String getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Without this call, the chips already on screen would keep their old selected state.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_chip, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position));
        // Exactly one chip, the one at selectPosition, is selected; a recycled view that was
        // selected before is cleared here.
        textView.setSelected(position == selectPosition);
        return convertView;
    }
}
