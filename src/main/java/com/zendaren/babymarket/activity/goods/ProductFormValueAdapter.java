package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductFormValueBean;

import java.util.List;

/**
 * The value chips of one specification group; at most one is chosen (-1 = none). Values out of
 * stock are faded.
 */
public class ProductFormValueAdapter extends BaseAdapter {

    private Context context;
    private List<ProductFormValueBean> data;
    private int selectPosition = -1;

    public ProductFormValueAdapter(Context context, List<ProductFormValueBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductFormValueBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_chip, parent, false);
        }
        ProductFormValueBean bean = getItem(position);
        TextView textView = (TextView) convertView;
        textView.setText(bean.getS_Value_Name());
        textView.setSelected(position == selectPosition);
        textView.setAlpha(bean.getFormStock() > 0 ? 1f : 0.4f);
        return convertView;
    }
}
