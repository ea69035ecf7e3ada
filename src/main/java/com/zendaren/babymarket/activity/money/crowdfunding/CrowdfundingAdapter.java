/*
 * Adapts a list of CrowdfundingBean to rows. Each row is a CrowdfundingView that receives its bean
 * through setInfo and does its own layout.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * One CrowdfundingView card per crowdfunding. It holds the activity's list by reference.
 */
public class CrowdfundingAdapter extends BaseAdapter {

    private Context context;
    private List<CrowdfundingBean> data;

    public CrowdfundingAdapter(Context context, List<CrowdfundingBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CrowdfundingBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not bean ids, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle. Otherwise the cast is sound,
        // because this adapter declares one view type and only ever returns CrowdfundingView.
        CrowdfundingView view = convertView == null ? new CrowdfundingView(context) : (CrowdfundingView) convertView;
        view.setInfo(getItem(position));
        return view;
    }
}
