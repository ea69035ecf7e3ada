/*
 * Lists MessageBean notices in item_system_message rows: the relevancy name as title, then the
 * send time and the content. A row is inflated only when none is offered for reuse. The three
 * TextViews are looked up inside the row on every call rather than cached.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.MessageBean;

import java.util.ArrayList;

/**
 * System notices: title, time and text.
 */
public class SystemMessageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MessageBean> data;

    public SystemMessageAdapter(Context context, ArrayList<MessageBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        }
        // All three texts are set each time, so a recycled row shows nothing of its old message.
        // The title comes from getRelevancyName, not from a title field.
        MessageBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.titleTv)).setText(bean.getRelevancyName());
        ((TextView) convertView.findViewById(R.id.timeTv)).setText(bean.getSendAt());
        ((TextView) convertView.findViewById(R.id.contentTv)).setText(bean.getContent());
        return convertView;
    }
}
