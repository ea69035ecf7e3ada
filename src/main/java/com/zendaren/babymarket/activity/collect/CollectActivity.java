/*
 * Shows three tabbed lists of collected items in a ViewPager: attention, trends and products. A
 * search bar filters whichever tab is visible. initLayout builds the fragments through getFrags,
 * which also stores them in fields, so onChangeAction can forward each search text to the fragment
 * at currentPosition. Switching pages records the new position and resets the search box.
 */
package com.zendaren.babymarket.activity.collect;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.attention.AttentionFrag;
import com.zendaren.babymarket.app.XActivity;

import java.util.ArrayList;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.widget.TabLayout;
import takecare.widget.TCSearchBar;

public class CollectActivity extends XActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.searchBar)
    TCSearchBar searchBar;

    /**
     * Index of the selected page, from 0 to 2 in the order set by getFrags. It stays at 0 until
     * the first page change.
     */
    private int currentPosition;
    private AttentionFrag attentionFrag;
    private CollectTrendFrag trendFrag;
    private CollectProductFrag productFrag;

    @Override
    public int create() {
        return R.layout.activity_collect;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Every text change in the search bar goes to onChangeAction, which sends it to the
        // current tab's fragment.
        searchBar.setChangeListener(new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int subPosition) {
                onChangeAction(data);
            }
        });

        String[] tabs = ResourceUtil.getStringArray(R.array.tablayout_collect);
        tabLayout.addTabs(tabs);
        // getFrags has to run here, before any search arrives, because it fills the fragment
        // fields that onChangeAction calls. The tab titles and the fragment list are paired by
        // index.
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), getFrags(), tabs);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the page index in step with the ViewPager so that searches reach the
                // fragment on screen.
                currentPosition = position;
                // Resets the search box text whenever the user moves to another tab.
                searchBar.setQueryKey(null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onChangeAction(String keys) {
        // Positions outside 0 to 2 fall to the default branch and are ignored.
        switch (currentPosition) {
            // 关注
            case 0:
                attentionFrag.query(keys);
                break;
            // 动态
            case 1:
                trendFrag.query(keys);
                break;
            // 商品
            case 2:
                productFrag.query(keys);
                break;
           default:
                break;
        }
    }

    private ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();

        // 关注
        attentionFrag = new AttentionFrag();
        // 动态
        trendFrag = new CollectTrendFrag();
        // 商品
        productFrag = new CollectProductFrag();

        // The order of these adds fixes the tab indexes that onChangeAction switches on: 0 is
        // attention, 1 is trends and 2 is products.
        fragList.add(attentionFrag);
        fragList.add(trendFrag);
        fragList.add(productFrag);
        return fragList;
    }

    @OnClick(R.id.closeIv)
    void onCloseClick() {
        finish();
    }

}
