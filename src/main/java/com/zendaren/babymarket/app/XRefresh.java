/*
 * Two flags, loading and hasMore, gate the paging shared by XFragment and XListActivity. A pull
 * calls load(0) and the end of a scroll calls loadNext; both set loading and hand the index to the
 * host. The host answers later with stopRefresh(count), which clears loading, sets hasMore from
 * count and asks the host to check for emptiness, which leads back into showEmpty. Views missing
 * from a layout are skipped, so a layout may lack refreshNo or the empty container.
 */
package com.zendaren.babymarket.app;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.EmptyView;

import takecare.lib.interfaces.IClick;

/**
 * The refresh, paging and empty state of the list screens. refreshHas holds the list and
 * refreshNo the empty container. A pull on either reloads page 0; a scroll to the end of the list,
 * or of the ScrollView that holds it, loads the next page as long as the last load brought rows
 * (a screen that ends its loads with stopRefresh(0) or not at all has no pages). Each load ends in
 * stopRefresh, which shows the empty container instead of the list while the list has no rows.
 */
class XRefresh {

    interface Host {

        int getIndex();

        void onRefresh(int index);

        void isEmptyData();
    }

    final SwipeRefreshLayout refreshHas;
    final SwipeRefreshLayout refreshNo;
    final ViewGroup emptyContainer;
    AbsListView listView;
    private final Host host;
    private EmptyView emptyView;
    /**
     * True from the start of a load until stopRefresh. It blocks next-page loads but not a pull.
     */
    private boolean loading;
    /**
     * False until the first stopRefresh with rows, so no page beyond 0 is requested before one
     * arrives.
     */
    private boolean hasMore;

    XRefresh(View root, Host host) {
        this.host = host;
        refreshHas = (SwipeRefreshLayout) root.findViewById(R.id.refreshHas);
        refreshNo = (SwipeRefreshLayout) root.findViewById(R.id.refreshNo);
        emptyContainer = (ViewGroup) root.findViewById(R.id.emptyContainer);
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(0);
            }
        };
        if (refreshHas != null) {
            refreshHas.setOnRefreshListener(listener);
        }
        if (refreshNo != null) {
            refreshNo.setOnRefreshListener(listener);
        }
    }

    /**
     * Takes the list with the id listView, or else gridView, and puts the default empty view into
     * the empty container when asked.
     */
    void setList(View root, boolean addEmptyView) {
        listView = (AbsListView) root.findViewById(R.id.listView);
        if (listView == null) {
            listView = (AbsListView) root.findViewById(R.id.gridView);
        }
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Positions count header views too. With one header and 20 rows, the load
                    // starts when position 20 is visible as scrolling stops.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadNext();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            // A list as high as its rows (takecare.lib.widget.auto) under a header scrolls with
            // its ScrollView: the next page comes when that is scrolled to its end.
            ViewParent parent = listView.getParent();
            // Walks up through all ancestors, not just the parent, to the nearest ScrollView.
            while (parent != null && !(parent instanceof ScrollView)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                final ScrollView scrollView = (ScrollView) parent;
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    private int scrollY;

                    @Override
                    public void onScrollChanged() {
                        // The observer reports scrolls anywhere in the window. Comparing with the
                        // last scrollY skips calls in which this ScrollView did not move, and
                        // canScrollVertically(1) being false means its bottom is reached.
                        if (scrollView.getScrollY() != scrollY && !scrollView.canScrollVertically(1)) {
                            loadNext();
                        }
                        scrollY = scrollView.getScrollY();
                    }
                });
            }
        }
        if (addEmptyView && emptyContainer != null) {
            emptyView = new EmptyView(root.getContext());
            emptyView.setTitle(R.string.x_empty);
            emptyContainer.addView(emptyView);
        }
    }

    private void loadNext() {
        // Example: the host is on page 2 and the last load brought 10 rows, so page 3 is loaded.
        // Had it brought 0, nothing loads until a pull.
        if (hasMore && !loading) {
            load(host.getIndex() + 1);
        }
    }

    private void load(int index) {
        loading = true;
        // A pull already shows the SwipeRefreshLayout's own spinner, so only page loads turn it on
        // here.
        if (index > 0) {
            showProgress();
        }
        // Until the host calls stopRefresh, loading stays true and no next page loads.
        host.onRefresh(index);
    }

    void showProgress() {
        if (refreshHas != null) {
            refreshHas.setRefreshing(true);
        }
    }

    /**
     * Ends a load that brought count rows.
     */
    void stopRefresh(int count) {
        if (refreshHas != null) {
            refreshHas.setRefreshing(false);
        }
        if (refreshNo != null) {
            refreshNo.setRefreshing(false);
        }
        // Zero rows stop paging; any later load with rows, such as a pull, turns it back on.
        hasMore = count > 0;
        loading = false;
        host.isEmptyData();
    }

    /**
     * A screen that fills its list itself, without setAdapter, keeps its list.
     */
    void showEmpty(BaseAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // An empty list shows refreshNo with the empty container, so a pull still works there, and
        // hides refreshHas with the list.
        boolean empty = adapter.isEmpty();
        setVisible(emptyContainer, empty);
        setVisible(refreshNo, empty);
        setVisible(refreshHas, !empty);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    void setEmptyTitle(String title) {
        // Needs the default empty view, which exists only when setList was asked to add it.
        emptyView.setTitle(title);
    }

    void setEmptyView(View view) {
        // Replaces whatever was in the container, the default empty view included; setEmptyTitle
        // then has no visible effect.
        emptyContainer.removeAllViews();
        emptyContainer.addView(view);
    }

    /**
     * Clicks on the list's rows, with the row's item.
     */
    void setOnItemListener(final IClick listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is narrowed to int for the click interface.
                listener.onClick(view, parent.getItemAtPosition(position), position, (int) id);
            }
        });
    }
}
