/*
 * Turns the list of users who liked a trend into nickname tags for a flow layout and forwards taps
 * to an optional listener. Each tag is a TextView inflated from the tag layout, and its click
 * listener captures the bean and position so the handler learns whose name was tapped.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TrendPraiseBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 点赞人昵称适配器，给FlowLayout使用
 */
public class TrendPraiseAdapter extends BaseAdapter {
    private Context context;
    private List<TrendPraiseBean> data;
    /**
     * Stays null until setOnItemClick is called; taps are ignored until then.
     */
    private IClick<TrendPraiseBean> onItemClick;

    public TrendPraiseAdapter(Context context, List<TrendPraiseBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TrendPraiseBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is never reused, so each name
        // always gets its own tag view.
        TextView nameTv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_text, parent, false);
        final TrendPraiseBean bean = getItem(position);
        nameTv.setText(bean.getNickName());
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(v, bean, position, 0);
                }
            }
        });
        return nameTv;
    }

    public void setOnItemClick(IClick<TrendPraiseBean> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
