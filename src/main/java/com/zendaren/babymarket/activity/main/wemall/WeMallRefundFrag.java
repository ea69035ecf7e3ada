/*
 * Sets up a tabbed pager of five refund-list pages. initLayout reads the tab titles from a string
 * array resource and builds one WeMallRefundListFrag per index, with that index passed as its
 * key_door argument. It hands titles and pages to the pager adapter, which pairs them by position.
 * The tab bar is then tied to the pager, so selecting either one moves the other.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XFragment;

import java.util.ArrayList;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.widget.TabLayout;

/**
 * WeMall 退换货
 */
public class WeMallRefundFrag extends XFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int create() {
        return R.layout.frag_wemall_refund;
    }

    @Override
    public void initLayout() {
        String[] texts = getResources().getStringArray(getTitleId());
        tabLayout.addTabs(texts);
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getChildFragmentManager(), getFrags(), texts);
        viewPager.setAdapter(tabAdapter);
        // Keeps up to three pages on each side of the current one alive; with five pages, standing
        // on the middle page (index 2) keeps all five created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 创建5个退换货列表页，每页以序号作为 key_door 参数
     */
    public ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<Fragment>();
        for (int i = 0; i < 5; i++) {
            fragList.add(initFrag(i));
        }
        return fragList;
    }

    public int getTitleId() {
        return R.array.wemall_refund_titles;
    }

    private Fragment initFrag(int index) {
        WeMallRefundListFrag frag = new WeMallRefundListFrag();
        Bundle bundle = new Bundle();
        // Stores index as a boxed Integer under the key key_door, so tab 0 gets 0 and tab 4 gets
        // 4.
        bundle.putSerializable("key_door", index);
        frag.setArguments(bundle);
        return frag;
    }
}
