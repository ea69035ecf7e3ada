/*
 * List adapter in which each row is a TrendView filled by setData with the TrendBean at its
 * position. banAvatarClick sets a flag that is applied only when a TrendView is created. It must
 * therefore be called before any row is built, or earlier rows keep avatar clicks.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendaren.babymarket.bean.TrendBean;

import java.util.List;

/**
 * 动态列表数据适配器，每行是一个TrendView
 */
public class TrendAdapter extends BaseAdapter {
    private Context context;
    private List<TrendBean> data;
    /**
     * Avatars are clickable unless banAvatarClick is called.
     */
    private boolean canAvatarClick = true;

    public TrendAdapter(Context context, List<TrendBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TrendBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrendView trendView = (TrendView) convertView;
        if (trendView == null) {
            trendView = new TrendView(context);
            // Recycled rows already carry this setting, so it is applied only when a view is
            // created.
            if (!canAvatarClick) trendView.banAvatarClick();
        }
        trendView.setData(getItem(position));
        return trendView;
    }

    /**
     * 个人动态页面不响应头像点击，须在setAdapter之前调用
     */
    public void banAvatarClick() {
        canAvatarClick = false;
    }
}
