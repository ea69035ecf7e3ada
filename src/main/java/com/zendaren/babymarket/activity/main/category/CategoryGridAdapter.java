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

import takecare.widget.TCNetworkImageView;

/**
 * 二级分类宫格：图标和名称
 */
public class CategoryGridAdapter extends BaseAdapter {
    private Context context;
    private List<ProductCategoryBean> data;

    public CategoryGridAdapter(Context context, List<ProductCategoryBean> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_grid, parent, false);
        }
        ProductCategoryBean bean = getItem(position);
        ((TCNetworkImageView) convertView.findViewById(R.id.iconIv)).setImage(bean.getImgId(), R.mipmap.ic_default_icon);
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getName());
        return convertView;
    }
}
