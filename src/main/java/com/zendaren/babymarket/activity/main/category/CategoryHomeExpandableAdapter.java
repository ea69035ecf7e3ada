package com.zendaren.babymarket.activity.main.category;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.home.HomeProductAdapter;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;

import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 分类首页：组为二级分类（名称，商品满额时带"更多"），每组一个子项，为该分类商品的宫格
 */
public class CategoryHomeExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ProductCategoryBean> data;
    private IClick<ProductBean> onProductClick;

    public CategoryHomeExpandableAdapter(Context context, List<ProductCategoryBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getProductList().isEmpty() ? 0 : 1;
    }

    @Override
    public ProductCategoryBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public List<ProductBean> getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getProductList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_group, parent, false);
        }
        final ProductCategoryBean bean = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getName());
        View moreTv = convertView.findViewById(R.id.moreTv);
        moreTv.setVisibility(bean.isMore() ? View.VISIBLE : View.GONE);
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryProductListActivity.class);
                intent.putExtra("key_id", bean.getId());
                intent.putExtra("key_title", bean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_products, parent, false);
        }
        final List<ProductBean> products = getChild(groupPosition, childPosition);
        GridView gridView = (GridView) convertView;
        gridView.setAdapter(new HomeProductAdapter<>(context, products));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onProductClick != null) {
                    onProductClick.onClick(view, products.get(position), position, groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setOnProductClick(IClick<ProductBean> onProductClick) {
        this.onProductClick = onProductClick;
    }
}
