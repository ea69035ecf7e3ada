/*
 * Adapter for FlowLayout tags. Each item is an item_tag_text view showing the bean's name, and row
 * ids are positions. It installs no click handling of its own, because taps are routed through
 * FlowLayout's item listener.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TrendAiteTopicBean;

import java.util.List;

/**
 * "@用户"和"#话题#"标签适配器，给FlowLayout使用；点击由FlowLayout的setOnItemListener处理
 */
public class TrendAiteTopicAdapter extends BaseAdapter {
    private Context context;
    private List<TrendAiteTopicBean> data;

    public TrendAiteTopicAdapter(Context context, List<TrendAiteTopicBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TrendAiteTopicBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of item_tag_text must be a TextView, since getView casts it directly.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_text, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
