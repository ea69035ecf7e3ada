/*
 * Expandable list adapter with one child per group. The group view shows the special's image and
 * title. The single child is a horizontal RecyclerView backed by a new SpecialProductAdapter over
 * the group's getProductDetail list. Taps inside that row are translated into this adapter's own
 * callbacks. Product taps send the product with its row position and the group position. A "more"
 * tap sends the whole group bean with the group position.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.SpecialBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.widget.TCNetworkImageView;

/**
 * 首页专题：组为专题图，唯一的子项是该专题商品的横向列表（SpecialProductAdapter，末尾为"更多"）
 */
public class SpecialHomeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SpecialBean> data;
    private IClick<SpecialBean> onMoreClick;
    private IClick<SpecialBean.SpecialChildBean> onItemClick;

    public SpecialHomeAdapter(Context context, List<SpecialBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group always has exactly one child, the product row, even when the product list is
        // empty.
        return 1;
    }

    @Override
    public SpecialBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public List<SpecialBean.SpecialChildBean> getChild(int groupPosition, int childPosition) {
        // childPosition is ignored, because the single child is the whole product list.
        return getGroup(groupPosition).getProductDetail();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
            // Hiding the subtitle once at inflate is enough, because group convertViews come only
            // from this method.
            convertView.findViewById(R.id.subtitleTv).setVisibility(View.GONE);
        }
        SpecialBean bean = getGroup(groupPosition);
        ((TCNetworkImageView) convertView.findViewById(R.id.imgIv)).setImage(bean.getShowImgId(), R.color.colorLine);
        ((TextView) convertView.findViewById(R.id.titleTv)).setText(bean.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled child views are always RecyclerViews made below, so the cast holds.
        RecyclerView recyclerView = (RecyclerView) convertView;
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout manager is set only when the view is created, and a recycled RecyclerView
            // keeps its layout manager.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        final SpecialBean bean = getGroup(groupPosition);
        // A new product adapter is made on every bind, so the recycled row always shows the
        // current group's products.
        SpecialProductAdapter adapter = new SpecialProductAdapter(context, getChild(groupPosition, childPosition));
        adapter.setOnItemClick(new IClick<SpecialBean.SpecialChildBean>() {
            @Override
            public void onClick(View view, SpecialBean.SpecialChildBean child, int position, int subPosition) {
                if (onItemClick != null) {
                    // position is the product's index in the row, and groupPosition is passed as
                    // subPosition.
                    onItemClick.onClick(view, child, position, groupPosition);
                }
            }
        });
        adapter.setOnMoreClick(new IClick<SpecialBean.SpecialChildBean>() {
            @Override
            public void onClick(View view, SpecialBean.SpecialChildBean child, int position, int subPosition) {
                if (onMoreClick != null) {
                    // The tapped child is ignored. The listener gets the group bean, groupPosition
                    // as position and 0 as subPosition.
                    onMoreClick.onClick(view, bean, groupPosition, 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setOnMoreClick(IClick<SpecialBean> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    public void setOnItemClick(IClick<SpecialBean.SpecialChildBean> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
