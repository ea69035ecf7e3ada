/*
 * Shows product rows from a ProductBean list using the item_crowdfunding_product layout. getView
 * inflates a row once, keeps its four child views in a ViewHolder stored as the row's tag, and on
 * reuse reads them back from the tag instead of searching the tree again. Every field is rewritten
 * on each call, so a recycled row carries nothing over from the product it showed before.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductBean;

import java.util.List;

import takecare.widget.TCNetworkImageView;

/**
 * The products of a crowdfunding category: image, name, subtitle and price.
 */
public class CrowdfundingHomeAdapter extends BaseAdapter {

    private Context context;
    private List<ProductBean> data;

    public CrowdfundingHomeAdapter(Context context, List<ProductBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductBean getItem(int position) {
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
            // Inflating against parent without attaching lets the row take layout params suited to
            // the list, while the list itself adds the view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_crowdfunding_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductBean bean = getItem(position);
        holder.productIv.setImage(bean.getImgId(), R.color.colorBackground);
        holder.nameTv.setText(bean.getShowName());
        holder.subtitleTv.setText(bean.getSubtitle());
        // The sale price is joined after a yuan sign as it comes, with no formatting; a price of
        // 12.5 shows as ¥12.5.
        holder.priceTv.setText("¥" + bean.getSalePrice());
        return convertView;
    }

    static class ViewHolder {
        TCNetworkImageView productIv;
        TextView nameTv;
        TextView subtitleTv;
        TextView priceTv;

        ViewHolder(View view) {
            productIv = (TCNetworkImageView) view.findViewById(R.id.productIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            subtitleTv = (TextView) view.findViewById(R.id.subtitleTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
        }
    }
}
