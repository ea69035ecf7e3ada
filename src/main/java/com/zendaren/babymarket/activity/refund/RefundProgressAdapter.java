/*
 * Shows the steps of a refund as rows from item_refund_progress. getView caches the row's views in
 * a ViewHolder tag, sets the title and time, and shows the content text only when there is some.
 * It then rebuilds a row of square pictures from the step's getRefoundDetail list. Because rows
 * are recycled, every part is reset on each call, including the picture row.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.RefundProgressBean;
import com.zendaren.babymarket.bean.TypeBean;

import java.util.List;

import takecare.lib.util.DeviceUtil;
import takecare.widget.TCNetworkImageView;

/**
 * The steps of a refund: title, time, the step's text and its uploaded pictures.
 */
public class RefundProgressAdapter extends BaseAdapter {

    private Context context;
    private List<RefundProgressBean> data;

    public RefundProgressAdapter(Context context, List<RefundProgressBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RefundProgressBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_progress, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RefundProgressBean bean = getItem(position);
        holder.titleTv.setText(bean.getTitle());
        holder.timeTv.setText(bean.getTime());
        String content = bean.getContent();
        holder.contentTv.setText(content);
        // Visibility is set both ways, because a recycled row may have been hidden for an earlier
        // step with no text. Empty or null content hides the view and leaves no blank gap.
        holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Each attachment of the step is a picture whose id is the image id.
        holder.imgLayout.removeAllViews();
        int size = DeviceUtil.dp2px(60);
        // The pictures were cleared just above, so the loop adds exactly one image per TypeBean.
        // The same size is used for width and height, making each picture square, and an empty
        // list leaves the picture row empty.
        for (TypeBean img : bean.getRefoundDetail()) {
            TCNetworkImageView imageView = new TCNetworkImageView(context);
            imageView.setImage(img.getId(), R.color.colorLine);
            holder.imgLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;
        LinearLayout imgLayout;

        ViewHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            timeTv = (TextView) view.findViewById(R.id.timeTv);
            contentTv = (TextView) view.findViewById(R.id.contentTv);
            imgLayout = (LinearLayout) view.findViewById(R.id.imgLayout);
        }
    }
}
