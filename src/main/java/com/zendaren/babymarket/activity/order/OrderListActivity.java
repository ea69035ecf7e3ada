/*
 * Tabbed order list screen. Five OrderListFrag pages, each given its index under "key_door", are
 * paged by a ViewPager tied to a TabLayout whose titles come from a string array. The starting
 * page is the intent's "key_door" extra, and it defaults to 0. The activity registers with the
 * default EventBus in onCreate and unregisters in onDestroy. In between, OrderCountEvent posts
 * update the tab badges.
 */
package com.zendaren.babymarket.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XTabActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.widget.TabLayout;

public class OrderListActivity extends XTabActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public int create() {
        return R.layout.activity_order_list;
    }

    @Override
    public ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        // Builds one page for each index from 0 to 4, and each page learns its index through its
        // arguments bundle.
        for (int i = 0; i < 5; i++) {
            fragList.add(initFrag(i));
        }
        return fragList;
    }

    @Override
    public int getTitleId() {
        return R.array.tablayout_order_list;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.toolbar_mine_order);
    }

    @Override
    public void initLayout() {
        String[] texts = getResources().getStringArray(getTitleId());
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTabs(texts);
        tabLayout.setBadgeTextCount(R.color.colorRed);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // getFrags() creates a new set of fragments on every call, so it is called once here and
        // its result is handed straight to the adapter.
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), getFrags(), texts);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With five pages, a limit of 4 keeps all the other pages alive, so switching tabs never
        // destroys a fragment or its loaded list.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initEnd() {
        // Relies on viewPager having been assigned in initLayout, so initLayout has to run first.
        viewPager.setCurrentItem(getIntent().getIntExtra("key_door", 0));
    }

    private Fragment initFrag(int index) {
        OrderListFrag frag = new OrderListFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_door", index);
        frag.setArguments(bundle);
        return frag;
    }

    @Subscribe
    public void onOrderCountEvent(OrderCountEvent event) {
        // Events may arrive before initLayout has run, and those are dropped.
        if (tabLayout != null) {
            // Only tabs 1 to 3 get badges, and positions 0, 4 and out-of-range values are ignored.
            // For example, position 2 with count 3 shows a badge of 3 on the third tab.
            if (event.position > 0 && event.position < 4) {
                tabLayout.setBadgeCount(event.position, event.count);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
