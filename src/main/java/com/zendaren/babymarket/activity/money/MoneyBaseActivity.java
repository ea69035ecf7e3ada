/*
 * Base screen for fund-flow records shown in an expandable list of groups and child rows;
 * subclasses supply the groups, handle a picked date or a child click, and decide whether a filter
 * menu appears. Groups are expanded when the list is first built and again after each refresh, and
 * group taps are consumed, so groups stay open. A floating section view appears once the list
 * scrolls past its first row and shows the group at the top. Both it and the in-list date controls
 * open a date picker whose result goes to onDateChange.
 */
package com.zendaren.babymarket.activity.money;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.adapter.BaseMoneyAdapter;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.interfaces.IMoneyChild;
import com.zendaren.babymarket.interfaces.IMoneyGroup;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;

/**
 * 资金流水信息主Activity
 */

public abstract class MoneyBaseActivity<T extends IMoneyGroup> extends XListActivity {
    @BindView(R.id.sectionView)

    ViewMoneyGroup sectionView;
    /**
     * Built once in initList from getDataArray, then notified again in stopRefresh.
     */
    private BaseMoneyAdapter adapter;
    private ExpandableListView eListView;
    /**
     * Created only when addHeaderView receives null. Until then, the three header setters below
     * would throw on it.
     */
    private ViewMoneyHeader headerView;

    @Override
    public int create() {
        return R.layout.activity_money_base;
    }

    @Override
    public void initBar() {
        super.initBar();
        if (isFilter()) {
            inflateMenu(R.menu.menu_filter);
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
        sectionView.setOnDateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateClick();
            }
        });
    }

    public void setHeaderTitle(String title) {
        headerView.setTitle(title);
    }

    public void setHeaderAmount(double amount) {
        headerView.setAmount(amount);
    }

    public void setOnCashClickListener(View.OnClickListener listener) {
        headerView.setOnCashClickListener(listener);
    }

    @Override
    public void stopRefresh(int code) {
        super.stopRefresh(code);
        // New data may add groups that start collapsed, so every group is expanded again after the
        // notify.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }

    @Override
    public void initList() {
        super.initList();
        // The cast requires the layout's list to be an ExpandableListView.
        eListView = (ExpandableListView) getListView();
        adapter = new BaseMoneyAdapter(this, getDataArray());
        eListView.setAdapter(adapter);
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the group tap as handled, so the list never collapses or
                // expands a group on tap.
                return true;
            }
        });
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onItemChildClick((IMoneyChild) adapter.getChild(groupPosition, childPosition), groupPosition, childPosition);
                // Returning false leaves the child click unhandled, so the list's default handling
                // still runs after the subclass callback.
                return false;
            }
        });

        adapter.setOnDateClickListener(new IClick() {
            @Override
            public void onClick(View p0, Object p1, int p2, int p3) {
                onDateClick();
            }
        });

        eListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Row 0 is the row above the groups. The section view shows when row 1 reaches the
                // top and hides when row 0 returns.
                if (firstVisibleItem == 1 && !sectionView.isShown()) {
                    sectionView.show();
                } else if (firstVisibleItem == 0 && sectionView.isShown()) {
                    sectionView.hide();
                }
                if (firstVisibleItem > 0) {
                    // firstVisibleItem minus one is used as the group index: for example,
                    // firstVisibleItem 3 gives group 2.
                    IMoneyGroup bean = adapter.getGroupItem(firstVisibleItem - 1);
                    if (bean != null) {
                        if (sectionView.isShown()) {
                            sectionView.setInfo(bean);
                        }
                    }
                }
            }
        });
        //初次进入时候默认打开
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }

    private void onDateClick() {
        TCDialogManager.showDatePicker(this, true, new IClick() {
            @Override
            public void onClick(View p0, Object date, int p2, int p3) {
                // The picker's result object is cast to String before it is passed to the
                // subclass.
                onDateChange((String) date);
            }
        });
    }

    @Override
    public void addHeaderView(View header) {
        // A null header means "use the default", and that is the only path that sets headerView.
        if (null == header) {
            headerView = new ViewMoneyHeader(this);
            header = headerView;
        }
        super.addHeaderView(header);
    }

    public abstract List<T> getDataArray();

    public abstract void onDateChange(String date);

    public abstract void onItemChildClick(IMoneyChild bean, int groupPosition, int childPosition);

    public abstract boolean isFilter();
}
