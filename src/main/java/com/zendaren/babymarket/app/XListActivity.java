/*
 * Base for list screens. initList builds the XRefresh over the whole window, and a pull or a
 * scroll to the end loads page index through initEnd. stopRefresh redraws the adapter before
 * XRefresh chooses between the list and the empty view.
 */
package com.zendaren.babymarket.app;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zendaren.babymarket.R;

/**
 * A screen with a list that pulls to refresh, loads page after page and shows an empty view
 * when it has no rows (see XRefresh). Pages count from 0; onRefresh(index) loads one through
 * initEnd, and the load ends in stopRefresh(count).
 */
public class XListActivity extends XActivity implements XRefresh.Host {

    private XRefresh refresh;
    private int index;

    @Override
    public int create() {
        return R.layout.x_list;
    }

    @Override
    public void initList() {
        super.initList();
        // The decor view is the root, so the refresh, list and empty ids are looked up anywhere in
        // the window.
        View root = getWindow().getDecorView();
        refresh = new XRefresh(root, this);
        // The default empty view is always added here; XListFragment lets a subclass opt out
        // instead.
        refresh.setList(root, true);
        if (isShowProgress()) {
            refresh.showProgress();
        }
    }

    public AbsListView getListView() {
        return refresh.listView;
    }

    public void setAdapter(BaseAdapter adapter) {
        setAdapter(getListView(), adapter);
    }

    /**
     * This and the two divider helpers cast to ListView, so they work only with a ListView, not
     * with the grid layout.
     */
    public void addHeaderView(View header) {
        ((ListView) getListView()).addHeaderView(header);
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

    public void setEmptyView(View view) {
        refresh.setEmptyView(view);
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

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A pull (index 0) or the end of the list (the next index) asks for a page.
     */
    @Override
    public void onRefresh(int index) {
        setIndex(index);
        initEnd();
    }

    /**
     * Ends a load that brought count rows: redraws the list and checks for an empty list.
     */
    public void stopRefresh(int count) {
        if (getAdapter() != null) {
            // Redrawing first means showEmpty, reached through isEmptyData, sees the adapter's
            // current rows.
            getAdapter().notifyDataSetChanged();
        }
        refresh.stopRefresh(count);
    }

    @Override
    public void isEmptyData() {
        refresh.showEmpty(getAdapter());
    }
}
