/*
 * Loads the shop's category tree and builds one tab and one WeMallProductSubFrag page for each
 * second-level category. initEnd calls query, which fetches the top category for the user's supply
 * shop id; queryTwoCategory then fetches that category's children. Only when children come back
 * are the tabs, a TabLayoutAdapter and the pager wiring set up. Each sub page gets this fragment's
 * door as key_door, its tab index as key_door2 and its category id as key_value.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.home.HomeTabLayout;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.adapter.TabLayoutAdapter;

/**
 * 众麦商品管理列表界面
 */
public class WeMallProductFrag extends XFragment {
    @BindView(R.id.tabLayout)
    HomeTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int create() {
        return R.layout.frag_wemall_product;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    public ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            fragList.add(initFrag(i));
        }
        return fragList;
    }

    /**
     * Page i gets the id of category i, so pages line up with the tab titles that queryTwoCategory
     * builds from the same list in the same order.
     */
    public ArrayList<Fragment> getFrags(List<ProductCategoryBean> productCategoryList) {
        ArrayList<Fragment> fragList = new ArrayList<>();
        for (int i = 0; i < productCategoryList.size(); i++) {
            fragList.add(initFrag(i, productCategoryList.get(i).getId()));
        }
        return fragList;
    }

    public int getTitleId() {
        return R.array.wemall_product_titles;
    }

    @Override
    public void initLayout() {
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

    @Override
    public void initEnd() {
        query();
    }

    private Fragment initFrag(int door) {
        WeMallProductSubFrag frag = new WeMallProductSubFrag();
        Bundle bundle = new Bundle();
        // key_door carries this fragment's own door, and key_door2 carries the page index within
        // this fragment.
        bundle.putSerializable("key_door", getDoor());
        bundle.putSerializable("key_door2", door);
        frag.setArguments(bundle);
        return frag;
    }

    private Fragment initFrag(int door, String categoryId) {
        WeMallProductSubFrag frag = new WeMallProductSubFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_door", getDoor());
        bundle.putSerializable("key_door2", door);
        bundle.putString("key_value", categoryId);
        frag.setArguments(bundle);
        return frag;
    }

    private void query() {
        // getUser() is dereferenced directly, so XAppData must hold a user when this page loads. A
        // null body ends the chain with no tabs built.
        ProductFactory.queryWeMallCategory(self(), XAppData.getInstance().getUser().getSupplyShopId(), new TCDefaultCallback<ProductCategoryBean, String>(self()) {
            @Override
            public void success(ProductCategoryBean body) {
                super.success(body);
                if (body != null) queryTwoCategory(body.getId());
            }
        });
    }

    private void queryTwoCategory(String parentId) {
        ProductFactory.queryTwoCategory(self(), parentId, new TCDefaultCallback<ProductCategoryBean, String>(self()) {
            @Override
            public void success(int total, int pageCount, List<ProductCategoryBean> bodyList) {
                super.success(total, pageCount, bodyList);
                // A null or empty list leaves both the tab layout and the pager without content.
                if (bodyList != null && bodyList.size() > 0) {
                    // textArray supplies both the tab text and the titles passed to
                    // TabLayoutAdapter, with index i naming category i.
                    String[] textArray = new String[bodyList.size()];

                    for (int i = 0; i < textArray.length; i++) {
                        textArray[i] = bodyList.get(i).getName();
                        tabLayout.addTab(tabLayout.newTab().setText(textArray[i]));
                    }

                    TabLayoutAdapter adapter = new TabLayoutAdapter(getChildFragmentManager(), getFrags(bodyList), textArray);
                    viewPager.setAdapter(adapter);
                    // Ties tab selection and page swipes together once the adapter is set;
                    // setIndicator then runs on the finished tabs.
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.setIndicator();
                }
            }
        });
    }
}
