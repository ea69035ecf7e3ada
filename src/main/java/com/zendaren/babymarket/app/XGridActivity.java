/*
 * Same refresh and paging as XListActivity, only with the x_grid layout. The helpers cast
 * getListView() to GridView, so that layout's list must be a GridView.
 */
package com.zendaren.babymarket.app;

import android.widget.GridView;

import com.zendaren.babymarket.R;

/**
 * A list screen (XListActivity) whose list is a grid.
 */
public class XGridActivity extends XListActivity {

    @Override
    public int create() {
        return R.layout.x_grid;
    }

    private GridView getGridView() {
        // This needs initList to have run, since the list comes from the refresh helper.
        return (GridView) getListView();
    }

    public void setNumColumns(int numColumns) {
        getGridView().setNumColumns(numColumns);
    }

    /**
     * The same spacing between columns and between rows.
     */
    public void setSpacing(int spacing) {
        getGridView().setHorizontalSpacing(spacing);
        getGridView().setVerticalSpacing(spacing);
    }

    public void setVerticalSpacing(int spacing) {
        getGridView().setVerticalSpacing(spacing);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        getGridView().setPadding(left, top, right, bottom);
    }
}
