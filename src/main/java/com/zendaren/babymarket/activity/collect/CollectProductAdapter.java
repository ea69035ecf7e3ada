package com.zendaren.babymarket.activity.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CollectBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.widget.TCNetworkImageView;

/**
 * Favourite products: image, name, price and a cancel button. It holds the fragment's list by
 * reference.
 */
public class CollectProductAdapter extends BaseAdapter {

    private Context context;
    private List<CollectBean> data;
    private IClick<CollectBean> onCancelClick;

    public CollectProductAdapter(Context context, List<CollectBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CollectBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CollectBean bean = getItem(position);
        holder.productIv.setImage(bean.getImgId(), R.color.colorLine);
        holder.nameTv.setText(bean.getProduct_ShowName());
        holder.priceTv.setText("¥" + bean.getPrice());
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.onClick(v, bean, position, 0);
                }
            }
        });
        return convertView;
    }

    public void setOnCancelClick(IClick<CollectBean> onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    static class ViewHolder {
        TCNetworkImageView productIv;
        TextView nameTv;
        TextView priceTv;
        TextView cancelBtn;

        ViewHolder(View view) {
            productIv = (TCNetworkImageView) view.findViewById(R.id.productIv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
        }
    }
}
