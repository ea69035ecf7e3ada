/*
 * Shows logistics companies as a grid of icon and name cells and ticks those that appear in the
 * shop's default express list. Defaults are matched by company name against
 * CollectExpressBean.getExpressName, not by id, so the tick depends only on equal names.
 * setDefaultExpressList and changeGridAdapter each swap one of the two lists, and only
 * changeGridAdapter refreshes the grid.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.LogisticsCompanyBean;

import java.util.ArrayList;
import java.util.List;

import takecare.widget.TCNetworkRoundImageView;

/**
 * 物流公司宫格，店铺默认物流（按名称匹配）打勾
 */
public class LogisticsGridAdapter extends BaseAdapter {
    private Context context;
    private List<LogisticsCompanyBean> data;
    /**
     * Starts empty, so no cell is ticked until defaults are supplied.
     */
    private List<CollectExpressBean> defaultExpressList = new ArrayList<>();

    public LogisticsGridAdapter(Context context, List<LogisticsCompanyBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LogisticsCompanyBean getItem(int position) {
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
        }
        LogisticsCompanyBean bean = getItem(position);
        ((TCNetworkRoundImageView) convertView.findViewById(R.id.iconIv)).setImage(bean.getExpress_imgId(), R.mipmap.ic_default_logistic);
        TextView nameTv = (TextView) convertView.findViewById(R.id.nameTv);
        nameTv.setText(bean.getName());
        // Either the filled or the empty check icon is drawn to the left of the name, so each cell
        // always shows its state.
        nameTv.setCompoundDrawablesWithIntrinsicBounds(isDefault(bean.getName()) ?
                R.mipmap.ic_check_accent_s : R.mipmap.ic_check_accent_n, 0, 0, 0);
        return convertView;
    }

    private boolean isDefault(String name) {
        // A linear scan over the defaults; TextUtils.equals treats two nulls as equal, so a
        // company with no name matches a default with no name.
        for (CollectExpressBean bean : defaultExpressList) {
            if (TextUtils.equals(name, bean.getExpressName())) {
                return true;
            }
        }
        return false;
    }

    public void setDefaultExpressList(List<CollectExpressBean> defaultExpressList) {
        // The view is not refreshed here; the ticks change on the next notifyDataSetChanged or
        // rebind.
        this.defaultExpressList = defaultExpressList;
    }

    /**
     * Shows another list (a search result or the full list again); item clicks then refer to it.
     */
    public void changeGridAdapter(List<LogisticsCompanyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
