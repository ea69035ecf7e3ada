/*
 * Supplies an ExpandableListView from a list of IMoneyGroup items. Each group is drawn by a
 * ViewMoneyGroup and each entry of its getChildList by a ViewMoneyChild, with holders kept in view
 * tags so recycled views skip a second lookup. Only group 0 gets a date-click handler, which
 * forwards to the IClick set through setOnDateClickListener. getGroupItem converts a flat
 * first-visible row index into the group containing it, and reports a group only when it differs
 * from the one it last returned.
 */
package com.zendaren.babymarket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zendaren.babymarket.activity.money.ViewMoneyChild;
import com.zendaren.babymarket.activity.money.ViewMoneyGroup;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.interfaces.IMoneyGroup;

import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 *
 * ExpandableListAdapter
 *
 */
public class BaseMoneyAdapter<T extends IMoneyGroup> extends BaseExpandableListAdapter {

    private Context context;
    private List<T> data;
    /**
     * Last group index handed out by getGroupItem. It starts at -1, so the first valid lookup
     * always returns a group.
     */
    private int currentGroupPosition = -1;
    private IClick onDateClickListener;

    public BaseMoneyAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getChildList().size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public IMoneyChild getChild(int groupPosition, int childPosition) {
        // The cast assumes every element of getChildList is an IMoneyChild; any other element
        // throws ClassCastException here.
        return (IMoneyChild) data.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = new ViewMoneyGroup(context);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        T bean = getGroup(groupPosition);
        holder.view.setInfo(bean);

        // Views are recycled, so other groups must clear the listener explicitly. Otherwise a view
        // reused from group 0 would keep firing the date click.
        if (groupPosition == 0) {
            holder.view.setOnDateClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDateClickListener != null) {
                        // No bean is passed. The group position goes in the door argument and 0 in
                        // the position argument.
                        onDateClickListener.onClick(v, null, groupPosition, 0);
                    }
                }
            });
        } else {
            holder.view.setOnDateClickListener(null);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            ViewMoneyChild view = new ViewMoneyChild(context);
            convertView = view;
            holder = new ChildHolder(view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        IMoneyChild bean = getChild(groupPosition, childPosition);
        holder.view.setInfo(bean, isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnDateClickListener(IClick onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    static class GroupHolder {
        ViewMoneyGroup view;

        public GroupHolder(View view) {
            this.view = (ViewMoneyGroup) view;
        }

    }

    static class ChildHolder {
        ViewMoneyChild view;

        public ChildHolder(View view) {
            this.view = (ViewMoneyChild) view;
        }
    }

    /**
     * Walks the groups and counts one header row plus every child row per group, whether or not
     * the group is expanded. With groups of 2 and 3 children, group 0 spans rows 0–2 and group 1
     * spans rows 3–6. Row 3 reaches count 3 at i=0 and returns 1, row 2 returns 0, and row 7
     * matches count 7 only at the last group, so it returns -1.
     */
    private int isGroupId(int firstVisibleItem) {
        int count = 0;

        if (firstVisibleItem == 0) {
            return 0;
        }

        for (int i = 0; i < getGroupCount(); i++) {
            count += 1;
            count += getChildrenCount(i);

            if (firstVisibleItem == count && i + 1 < getGroupCount()) {
                return i + 1;
            } else if (firstVisibleItem < count) {
                return i;
            }
        }

        return -1;
    }

    public T getGroupItem(int firstVisibleItem) {
        int groupPosition = isGroupId(firstVisibleItem);
        T iMoneyGroup = null;
        // Returns null when the row maps to no group or to the group already reported.
        if (groupPosition >= 0 && currentGroupPosition != groupPosition) {
            currentGroupPosition = groupPosition;
            iMoneyGroup = getGroup(groupPosition);
        }
        return iMoneyGroup;
    }
}
