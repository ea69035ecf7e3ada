/*
 * Fragment version of the list screen. initList attaches the inherited XRefresh to the inflated
 * root. setAdapter keeps the adapter here, so stopRefresh can redraw it and isEmptyData can check
 * it for rows.
 */
package com.zendaren.babymarket.app;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;

/**
 * A fragment with a list that pulls to refresh, loads page after page and shows an empty view
 * when it has no rows, as XListActivity.
 */
public class XListFragment extends XFragment {

    /**
     * Null until setAdapter is called; while it is null, isEmptyData leaves the list and empty
     * views as they are.
     */
    private BaseAdapter adapter;

    @Override
    public int create() {
        return R.layout.x_list;
    }

    /**
     * Whether the empty container gets the default empty view.
     */
    public boolean isEmptyDefaultAdd() {
        return true;
    }

    @Override
    public void initList() {
        super.initList();
        // This runs in onCreateView after initData and initBar, so those two hooks cannot reach
        // getListView yet.
        refresh.setList(getRootView(), isEmptyDefaultAdd());
    }

    public AbsListView getListView() {
        return refresh.listView;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // The adapter goes on the list directly; row clicks need setOnItemListener separately.
        getListView().setAdapter(adapter);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemListener(IClick listener) {
        refresh.setOnItemListener(listener);
    }

    public void setDividerNull() {
        ((ListView) getListView()).setDivider(null);
    }

    public void setDividerHeight(int height) {
        ((ListView) getListView()).setDividerHeight(height);
    }

    public void setEmptyTitle(String title) {
        refresh.setEmptyTitle(title);
    }

    public View getEmptyContainer() {
        return refresh.emptyContainer;
    }

    public View getRefreshNo() {
        return refresh.refreshNo;
    }

    public View getRefreshHas() {
        return refresh.refreshHas;
    }

    /**
     * Redraws the list before the load ends.
     */
    @Override
    public void stopRefresh(int count) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Order matters: the base method ends in isEmptyData, which reads the adapter that was
        // just redrawn.
        super.stopRefresh(count);
    }

    @Override
    public void isEmptyData() {
        refresh.showEmpty(adapter);
    }
}
