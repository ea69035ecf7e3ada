/*
 * Turns TopicBean search results into TopicView rows. getView reuses a TopicView when one is
 * offered and passes it the bean's image id, content and description.
 */
package com.zendaren.babymarket.activity.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendaren.babymarket.bean.TopicBean;

import java.util.ArrayList;

/**
 * The topics found, one TopicView per row. It holds the activity's list by reference.
 */
public class TopicSearchAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TopicBean> data;

    public TopicSearchAdapter(Context context, ArrayList<TopicBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TopicBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever results are reloaded in another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicView view = convertView == null ? new TopicView(context) : (TopicView) convertView;
        TopicBean bean = getItem(position);
        // Only setInfo is called, never showMore, so rows built here never show the more-topics
        // hint.
        view.setInfo(bean.getImgId(), bean.getContent(), bean.getDescription());
        return view;
    }
}
