/*
 * Supplies the cells of a trend's picture grid, each a network image view built in code rather
 * than inflated from a layout. Items are image ids passed to setImage, and clicks are left to the
 * grid that hosts the adapter.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendaren.babymarket.R;

import java.util.List;

import takecare.lib.util.DeviceUtil;
import takecare.widget.TCNetworkImageView;

/**
 * 动态图片九宫格适配器，数据为图片id；点击由所在GridView处理
 */
public class TrendImgsAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;

    public TrendImgsAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TCNetworkImageView imageView = (TCNetworkImageView) convertView;
        // New cells fill the column width at a fixed 100dp height and are center-cropped; recycled
        // cells keep these settings and only get a new image.
        if (imageView == null) {
            imageView = new TCNetworkImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Every bind sets the image for the current id, replacing whatever a recycled cell showed.
        imageView.setImage(getItem(position), R.color.colorLine);
        return imageView;
    }
}
