package com.zendaren.babymarket.activity.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.AreaBean;

import java.util.List;

/**
 * One line per area name. It holds the activity's list by reference.
 */
public class AreaListAdapter extends BaseAdapter {

    private Context context;
    private List<AreaBean> data;

    public AreaListAdapter(Context context, List<AreaBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AreaBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
