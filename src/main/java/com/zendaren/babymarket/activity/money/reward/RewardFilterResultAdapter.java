/*
 * Shows RewardResultBean rows with the item_reward_result layout: buyer avatar and name, order
 * date, order number and commission. Views are found once per inflated row and cached in a
 * ViewHolder kept as the row's tag, so recycled rows skip the lookups. Each call sets all five
 * views, which keeps a reused row from showing the previous buyer.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import java.util.List;

import takecare.lib.util.StringUtil;
import takecare.widget.TCNetworkRoundImageView;

/**
 * The reward lines of one type: buyer, date, order number and amount.
 */
public class RewardFilterResultAdapter extends BaseAdapter {

    private Context context;
    private List<RewardResultBean> data;

    public RewardFilterResultAdapter(Context context, List<RewardResultBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RewardResultBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reward_result, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RewardResultBean bean = getItem(position);
        // The round avatar gets the buyer's image id together with the default head resource. The
        // other network images in this code pass a colour resource in that place.
        holder.avatarIv.setImage(bean.getBuyerImgId(), R.mipmap.ic_default_head);
        holder.nameTv.setText(bean.getBuyerName());
        holder.timeTv.setText(bean.getOrderDate());
        holder.orderNoTv.setText(bean.getOrderNo());
        // Only the commission goes through StringUtil.parseMoney before the yuan sign is put in
        // front; the other fields are shown as they arrive.
        holder.amountTv.setText("¥" + StringUtil.parseMoney(bean.getCommission()));
        return convertView;
    }

    /**
     * Holds the row's five child views, so getView finds them only when a row is first inflated.
     */
    static class ViewHolder {
        TCNetworkRoundImageView avatarIv;
        TextView nameTv;
        TextView timeTv;
        TextView orderNoTv;
        TextView amountTv;

        ViewHolder(View view) {
            avatarIv = (TCNetworkRoundImageView) view.findViewById(R.id.avatarIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            timeTv = (TextView) view.findViewById(R.id.timeTv);
            orderNoTv = (TextView) view.findViewById(R.id.orderNoTv);
            amountTv = (TextView) view.findViewById(R.id.amountTv);
        }
    }
}
