/*
 * Hosts the mall's order tabs: a ViewPager of six fragments labelled from a string array, opened
 * on the tab named by the key_door extra. Order-count events from EventBus set badge numbers on
 * the tabs, with registration tied to onCreate and onDestroy.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderCountEvent;
import com.zendaren.babymarket.app.XActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.widget.TabLayout;

/**
 * 微商城订单页面
 */

public class WeMallOrderListActivity extends XActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public int create() {
        return R.layout.activity_wemall_order_list;
    }


    public ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();

        // Pages 0 to 3 are order lists whose door equals the index, page 4 is the refund list, and
        // page 5 is an order list with door 4, e.g. i = 5 calls initFrag(4).
        for (int i = 0; i < 6; i++) {
            if(i==4){
                fragList.add(initRefundFrag());
            }else if(i==5){
              fragList.add(initFrag(i-1));
            }else {
                fragList.add(initFrag(i));
            }

        }
        return fragList;
    }

    public int getTitleId() {
        return R.array.tablayout_wemall_order_list;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.toolbar_mine_order);
        inflateMenu(R.menu.menu_wemall_order_search);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuName) {
        super.menuClick(item, menuId, menuName);

    }

    @Override
    public void initLayout() {

        String[] texts = getResources().getStringArray(getTitleId());

        tabLayout.addTabs(texts);
        tabLayout.setBadgeTextCount(R.color.colorRed);


        TabLayoutAdapter adapter = new TabLayoutAdapter(
                getSupportFragmentManager(),
                getFrags(), texts);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // With six pages, a limit of 5 keeps every page alive at once, so each list keeps its
        // state when tabs are switched.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initEnd() {
      // The extra is a tab index, not a fragment door, so 5 selects the list built with door 4.
      int door=  getIntent().getIntExtra("key_door",0);
        viewPager.setCurrentItem(door);
    }



   private Fragment initFrag(int door){
       WeMallOrderListFrag frag=new WeMallOrderListFrag();
       Bundle bundle=new Bundle();
       // The int is boxed and stored as a Serializable under key_door.
       bundle.putSerializable("key_door",door);
       frag.setArguments(bundle);
       return frag;
   }

    private Fragment initRefundFrag(){
        WeMallRefundFrag frag=new WeMallRefundFrag();
        return frag;
    }

    /*
    * 更新角标
    * */
    @Subscribe
    public void onOrderCountEvent(OrderCountEvent event){
        if(tabLayout!=null) {
            // Only tabs 1 to 4 take badges; events for position 0, 5 or any out-of-range position
            // are ignored.
            if (event.position > 0 && event.position < 5) {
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
        // Unregistering before super stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
