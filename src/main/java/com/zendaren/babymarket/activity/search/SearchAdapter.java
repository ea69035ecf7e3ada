/*
 * Adapts SearchBean keywords to chips built from item_text_chip. The row root itself is used as
 * the TextView, so that layout must be a single TextView. The keyword is its text, and
 * isHightLight drives its selected state.
 */
package com.zendaren.babymarket.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.SearchBean;

import java.util.ArrayList;

/**
 * Keyword chips of the search history or the hot searches; highlighted keywords stand out.
 */
public class SearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SearchBean> data;

    public SearchAdapter(Context context, ArrayList<SearchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SearchBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_chip, parent, false);
        }
        SearchBean bean = getItem(position);
        TextView textView = (TextView) convertView;
        textView.setText(bean.getKeyword());
        // Selected state is written for every row, because a recycled chip would otherwise keep
        // the highlight of the keyword it showed before.
        textView.setSelected(bean.isHightLight());
        return convertView;
    }
}
