/*
 * List adapter for SpecialBean rows, inflating item_special for each row. Every bind fills the
 * image, with colorLine as the placeholder, the title and the subtitle. The subtitle view is
 * hidden when its text is empty. Views are looked up on each bind without a holder.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.SpecialBean;

import java.util.List;

import takecare.widget.TCNetworkImageView;

/**
 * 特卖专题列表：专题图、标题和副标题
 */
public class SpecialAdapter extends BaseAdapter {
    private Context context;
    private List<SpecialBean> data;

    public SpecialAdapter(Context context, List<SpecialBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SpecialBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and false keeps the layout's own params without attaching
            // the view twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
        }
        SpecialBean bean = getItem(position);
        ((TCNetworkImageView) convertView.findViewById(R.id.imgIv)).setImage(bean.getImgId(), R.color.colorLine);
        ((TextView) convertView.findViewById(R.id.titleTv)).setText(bean.getTitle());
        TextView subtitleTv = (TextView) convertView.findViewById(R.id.subtitleTv);
        subtitleTv.setText(bean.getSubtitle());
        // Visibility is set on every bind, since a reused row may have hidden it for an earlier
        // item. A null or empty subtitle is hidden.
        subtitleTv.setVisibility(TextUtils.isEmpty(bean.getSubtitle()) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
