/*
 * Renders LiftingAddressBean rows in one of two modes chosen by mark. In mode 0 a row shows the
 * contact name and a masked phone; any other value shows a title and a check icon that marks
 * selectPos. Callers own the list passed in: they change it and the selection through
 * setSelectPos, then call notifyDataSetChanged to redraw. Rows are recycled, with a ViewHolder
 * stored as each view's tag.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.content.Context;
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
import com.zendaren.babymarket.bean.LiftingAddressBean;

import java.util.ArrayList;

import takecare.lib.util.ResourceUtil;

public class DeliveryAddressListAdapter extends BaseAdapter {
    int mark;
    /**
     * -1 means no row is selected: no position matches it, so every icon shows the unchecked
     * state.
     */
    int selectPos = -1;
    Context context;
    ArrayList<LiftingAddressBean> data;

    public DeliveryAddressListAdapter(Context context, int mark, ArrayList<LiftingAddressBean> data) {
        this.context = context;
        this.mark = mark;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list is the caller's own instance, so changes the caller makes to it appear after
        // notifyDataSetChanged.
        return data.size();
    }

    @Override
    public LiftingAddressBean getItem(int position) {
        return data.size() > 0 ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh view inflates the layout and binds a holder; a recycled view reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiftingAddressBean bean = getItem(position);
        if (bean == null) {
            convertView = null;
        } else {
            if (mark == 0) {
                holder.selectIv.setVisibility(View.GONE);
                holder.titleTv.setVisibility(View.GONE);
                holder.userInfoLl.setVisibility(View.VISIBLE);
                holder.userNameTv.setText(bean.getName());
                String mobile = bean.getTelephone();
                // Numbers longer than ten characters keep the first three characters and
                // everything from index 7 on. For example, 13812345678 becomes 138****5678.
                // Shorter or null values are shown as given.
                if (mobile != null && mobile.length() > 10) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(mobile.substring(0, 3));
                    buffer.append("****");
                    buffer.append(mobile.substring(7, mobile.length()));
                    holder.userPhoneTv.setText(buffer.toString());
                } else {
                    holder.userPhoneTv.setText(mobile);
                }
            } else {
                holder.selectIv.setVisibility(View.VISIBLE);
                if (selectPos == position) {
                    holder.selectIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_check_accent_s));
                } else {
                    holder.selectIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_check_accent_n));
                }
                holder.titleTv.setVisibility(View.VISIBLE);
                holder.userInfoLl.setVisibility(View.GONE);
                holder.titleTv.setText(bean.getName());
            }
            // Area and street address are joined with no separator, so any spacing must already be
            // in the bean values.
            holder.addressTv.setText(bean.getAreaAddress() + bean.getAddress());
        }
        return convertView;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    static class ViewHolder {
        @BindView(R.id.item_title_tv)
        TextView titleTv;
        @BindView(R.id.item_address_tv)
        TextView addressTv;
        @BindView(R.id.item_select_iv)
        ImageView selectIv;
        @BindView(R.id.item_user_info_ll)
        LinearLayout userInfoLl;
        @BindView(R.id.item_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.item_user_phone_tv)
        TextView userPhoneTv;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
