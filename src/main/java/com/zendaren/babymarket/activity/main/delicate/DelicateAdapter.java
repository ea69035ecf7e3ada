/*
 * Backs an expandable list of DelicateBean groups. Each group header is a text tag with the group
 * name. Its children are full-width images taken from the group's getSelectDetail list. Children
 * are not selectable, so taps are handled by a listener on each image, which forwards the child
 * bean to the callback set by setOnChildClick. The list is held by reference, so after changing it
 * the caller must notify the adapter.
 */
package com.zendaren.babymarket.activity.main.delicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.DelicateBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.widget.TCNetworkImageView;

/**
 * 精选：组为精选栏目名称，子项为栏目下的图片入口
 */
public class DelicateAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Every group must have a non-null getSelectDetail list, because counts and children read it
     * directly.
     */
    private List<DelicateBean> data;
    private IClick<DelicateBean.DelicateChildBean> onChildClick;

    public DelicateAdapter(Context context, List<DelicateBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getSelectDetail().size();
    }

    @Override
    public DelicateBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public DelicateBean.DelicateChildBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getSelectDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_text, parent, false);
        }
        ((TextView) convertView).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled child views come only from this method, so they are always TCNetworkImageView
        // instances.
        TCNetworkImageView imageView = (TCNetworkImageView) convertView;
        if (imageView == null) {
            imageView = new TCNetworkImageView(context);
            // AbsListView params are used because the list is the parent. The height is fixed at
            // 150dp, converted to pixels for the device.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dp2px(150)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final DelicateBean.DelicateChildBean bean = getChild(groupPosition, childPosition);
        imageView.setImage(bean.getImgId(), R.color.colorLine);
        // The listener is replaced on every bind so that a recycled image reports its current
        // child.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    // The order is childPosition as position, then groupPosition as subPosition.
                    onChildClick.onClick(v, bean, childPosition, groupPosition);
                }
            }
        });
        return imageView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child taps to the image's own click listener.
        return false;
    }

    public void setOnChildClick(IClick<DelicateBean.DelicateChildBean> onChildClick) {
        this.onChildClick = onChildClick;
    }
}
