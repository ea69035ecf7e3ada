package com.zendaren.babymarket.activity.collect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendaren.babymarket.bean.CollectBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * Favourite trends, one CollectView per row. It holds the fragment's list by reference.
 */
public class CollectTrendAdapter extends BaseAdapter {

    private Context context;
    private List<CollectBean> data;
    private IClick<CollectBean> onCancelClick;

    public CollectTrendAdapter(Context context, List<CollectBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CollectBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CollectView view = convertView == null ? new CollectView(context) : (CollectView) convertView;
        final CollectBean bean = getItem(position);
        view.setData(bean);
        view.setCancelCollectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.onClick(v, bean, position, 0);
                }
            }
        });
        return view;
    }

    public void setOnCancelClick(IClick<CollectBean> onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
