package com.zendaren.babymarket.activity.main.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductCategoryBean;

import java.util.List;

import takecare.lib.util.ResourceUtil;

/**
 * 分类弹窗宫格，当前分类高亮
 */
public class CategoryHomePopupAdapter extends BaseAdapter {
    private Context context;
    private List<ProductCategoryBean> data;
    private int currentItem;

    public CategoryHomePopupAdapter(Context context, List<ProductCategoryBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductCategoryBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_text, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        textView.setTextColor(ResourceUtil.getColor(position == currentItem ? R.color.colorAccent : R.color.color3));
        return convertView;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }
}
