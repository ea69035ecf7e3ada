/*
 * Hosts two WeMallProductFrag pages in a ViewPager, with a ModeSelectView kept in step with the
 * pager in both directions and the toolbar hidden. Each page receives its index as key_door, and
 * the page shown first comes from the activity's own key_door extra, defaulting to 0.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.delivery.ViewFragmentPagerAdapter;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.view.ModeSelectView;

import java.util.ArrayList;

import takecare.lib.interfaces.IClick;

/**
 * 众麦商品管理界面
 */
public class WeMallProductActivity extends XActivity {
    @BindView(R.id.closeBtn)
    ImageButton closeBtn;
    @BindView(R.id.selectView)
    ModeSelectView selectView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewFragmentPagerAdapter adapter;

    @Override
    public int create() {
        return R.layout.activity_wemall_product_list;
    }

    /**
     * Builds one fragment for each of index 0 and 1. selectView positions are used directly as
     * pager indices, so each selector position maps to the page built at the same index.
     */
    public ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            fragList.add(initFrag(i));
        }
        return fragList;
    }

    @Override
    public void initBar() {
        super.initBar();
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        selectView.setSelect(0);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        adapter = new ViewFragmentPagerAdapter(getSupportFragmentManager(), getFrags());
        viewPager.setAdapter(adapter);

        // The check skips setCurrentItem when the selection already matches the shown page, so the
        // two views do not keep re-setting each other.
        selectView.setSelectListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int flag) {
                if (position != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(position);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selector in step when the user swipes between pages.
                selectView.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.closeBtn)
    void onClickExit() {
        finish();
    }

    @Override
    public void initEnd() {
        // key_door picks the starting page, or 0 if the extra is absent. ViewPager clamps a value
        // outside 0 to 1 into range.
        viewPager.setCurrentItem(getIntent().getIntExtra("key_door", 0));
    }

    /**
     * Stores the page index under key_door in the new fragment's arguments.
     */
    private Fragment initFrag(int door) {
        WeMallProductFrag frag = new WeMallProductFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_door", door);
        frag.setArguments(bundle);
        return frag;
    }
}
