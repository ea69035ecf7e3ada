/*
 * Feeds a list of logistics entries to a ListView, one row per entry. The row holder is created
 * once per inflated view and stored as the view's tag, so recycled rows skip the lookups. Each
 * row's dot and text colour depend on its position, and the divider is hidden on the last row.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import java.util.List;

import takecare.lib.util.ResourceUtil;
import takecare.net.bean.TCLogisticsResponseBean;

public class OrderLogisticsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed in is stored by reference, so the placeholder added below also shows up in
     * the caller's list.
     */
    private List<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> data;

    public OrderLogisticsAdapter(Context context, List<TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean> data) {
        this.context = context;
        this.data = data;
        // 预防无数据，拼接数据
        if (data.isEmpty()) {
            TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean bean = new TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean();
            bean.setRemark("对不起，暂无物流流转信息");
            this.data.add(bean);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean getItem(int position) {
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
            // Inflated with a null parent, so the layout's root layout params are not applied from
            // the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_logistic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Bind数据
        TCLogisticsResponseBean.TCLogisticsResponseResultBean.TCLogisticsResponseResultListBean bean = getItem(position);

        // 第一条数据显示为物流状态，其余数据显示为物流日志
        if (position == 0 && data.size() != 1) {
            holder.picIv.setImageResource(R.mipmap.ic_dot_green);
            holder.contentTv.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
        } else {
            holder.picIv.setImageResource(R.mipmap.ic_dot_gray);
            holder.contentTv.setTextColor(ResourceUtil.getColor(R.color.color3));
        }
        // 内容
        String contentStr = bean.getRemark();
        if (!TextUtils.isEmpty(contentStr)) {
            holder.contentTv.setText(contentStr);
        }
        // 时间
        String timeStr = bean.getDatetime();
        if (!TextUtils.isEmpty(timeStr)) {
            holder.timeTv.setText(timeStr);
        }
        // 分割线
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as the
     * holder exists.
     */
    static class ViewHolder {
        @BindView(R.id.picIv)
        ImageView picIv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.dividerView)
        LinearLayout dividerView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
