/*
 * Shows the shop's express companies as a single-choice list, reusing the logistics cell with its
 * icon hidden. The row whose index equals selectPosition gets the filled check and every other row
 * gets the empty one; setSelectPosition moves the mark and redraws.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CollectExpressBean;

import java.util.List;

/**
 * 物流公司单选列表，selectPosition为-1时不选
 */
public class LogisticsListAdapter extends BaseAdapter {
    private Context context;
    private List<CollectExpressBean> data;
    /**
     * -1 matches no row, so nothing is ticked at first.
     */
    private int selectPosition = -1;

    public LogisticsListAdapter(Context context, List<CollectExpressBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CollectExpressBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics_company, null);
            // Hidden once when the row is inflated; recycled rows stay hidden.
            convertView.findViewById(R.id.iconIv).setVisibility(View.GONE);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.nameTv);
        nameTv.setText(getItem(position).getExpressName());
        // Selection is by index, so after the list changes the tick stays on the same position
        // rather than on the same company.
        nameTv.setCompoundDrawablesWithIntrinsicBounds(position == selectPosition ?
                R.mipmap.ic_check_accent_s : R.mipmap.ic_check_accent_n, 0, 0, 0);
        return convertView;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
