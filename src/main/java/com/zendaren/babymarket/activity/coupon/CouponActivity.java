/*
 * Shows the user's coupons as a tabbed pager. Tab titles come from a string array resource, and
 * each title gets one CouponFrag whose "key_door" argument is its tab index. initLayout adds the
 * titles to the tab strip, builds the pager adapter from getFrags, then links the tabs to the
 * pager so that selecting either one moves the other.
 */
package com.zendaren.babymarket.activity.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;

import java.util.ArrayList;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.widget.TabLayout;

/**
 * 个人中心-我的优惠券
 */
public class CouponActivity extends XActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public int create() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("我的优惠劵");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        String[] tabs = getResources().getStringArray(R.array.tablayout_coupon_list);
        tabLayout.addTabs(tabs);
        // The fragment list is built with exactly tabs.length entries, so fragment i always lines
        // up with title i.
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), getFrags(tabs.length), tabs);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public ArrayList<Fragment> getFrags(int count) {
        ArrayList<Fragment> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(initFrag(i));
        }
        return list;
    }

    /**
     * door is stored under "key_door" as the tab position; for example, the second tab gets 1.
     */
    private Fragment initFrag(int door) {
        CouponFrag frag = new CouponFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("key_door", door);
        frag.setArguments(bundle);
        return frag;
    }

}
