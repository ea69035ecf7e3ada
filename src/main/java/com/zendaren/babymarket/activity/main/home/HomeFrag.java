/*
 * Builds the home screen's tab pages from the category list that ProductFactory returns, plus a
 * popup that offers the same categories as a grid. initData and onLoginEvent read the logged-in
 * member into isSupplier and isSupplyShopId. initEnd runs query, which drops the TypeSignKey 3
 * category when isSupplyShopId is false, then picks a page fragment for each category and wires
 * the pager, the tab layout and the popup. The pager and the popup stay in step: a page change
 * moves the popup's selection, and a popup item moves the pager. changeModeBtn switches between
 * the tab strip and the popup through showPopup and hidePopup.
 */
package com.zendaren.babymarket.activity.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.category.CategoryHomeFrag;
import com.zendaren.babymarket.activity.main.category.CategoryHomePopup;
import com.zendaren.babymarket.activity.main.wemall.WeMallFrag;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingHomeFrag;
import com.zendaren.babymarket.activity.search.SearchActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;

public class HomeFrag extends XFragment {

    @BindView(R.id.topBar)
    HomeTopBar topBar;
    @BindView(R.id.tabLayout)
    HomeTabLayout tabLayout;
    @BindView(R.id.changeModeBtn)
    ImageButton changeModeBtn;
    @BindView(R.id.allSortTv)
    TextView allSortTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MemberBean memberBean;
    /**
     * True while the popup is shown and the tab strip is hidden; only showPopup and hidePopup
     * change it.
     */
    private boolean isGridMode;
    private CategoryHomePopup popup;
    /**
     * Set from the member's supplier flag, and reset to false on logout.
     */
    private boolean isSupplier = false;
    /**
     * True only when the member's supply shop id is non-empty and differs from the all-zero id it
     * is compared with; query uses it to keep or drop the TypeSignKey 3 category.
     */
    private boolean isSupplyShopId = false;

    @Override
    public int create() {
        return R.layout.frag_home;
    }

    @Override
    public void initData() {
        super.initData();
        // With no stored member, both flags keep their previous values, which are false on a fresh
        // fragment.
        memberBean = XAppData.getInstance().getUser();
        if (memberBean != null) {
            isSupplier = StringUtil.isTrue(memberBean.getIsSupplier());
            if (!TextUtils.isEmpty(memberBean.getSupplyShopId()) && !"00000000-0000-0000-0000-000000000000".equals(memberBean.getSupplyShopId())) {
                isSupplyShopId = true;
            } else {
                isSupplyShopId = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here and unregistering in onDestroy ties the login-event subscription to the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // A login recomputes both flags from the stored member, and a logout clears them. Either
        // way, initEnd then runs query again so that the TypeSignKey 3 tab appears or disappears.
        if (event.isLogin) {
            memberBean = XAppData.getInstance().getUser();
            if (memberBean != null) {
                isSupplier = StringUtil.isTrue(memberBean.getIsSupplier());
                if (!TextUtils.isEmpty(memberBean.getSupplyShopId()) && !"00000000-0000-0000-0000-000000000000".equals(memberBean.getSupplyShopId())) {
                    isSupplyShopId = true;
                }else {
                    isSupplyShopId = false;
                }
            }
        } else {
            isSupplyShopId = false;
            isSupplier = false;
        }
        initEnd();
    }

    @Override
    public void initBar() {
        topBar.setOnSearchClickListener(new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int subPosition) {
                goNext(SearchActivity.class, null);
            }
        });
    }

    @Override
    public void initLayout() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the popup's highlighted item on the page now shown. popup is assigned
                // further down in this method, and pages exist only once query sets the adapter.
                popup.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        popup = new CategoryHomePopup(self());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hidePopup();
            }
        });
        popup.setOnItemClickListener(new IClick<ProductCategoryBean>() {
            @Override
            public void onClick(View view, ProductCategoryBean data, int position, int subPosition) {
                // Popup positions match page indexes because the popup receives the same filtered
                // list, in the same order, that the pages were built from.
                if (position != viewPager.getCurrentItem()) {
                    viewPager.setCurrentItem(position, true);
                }
            }
        });
    }

    /**
     * Every page builder passes its category as a Parcelable under "key_intent", so all four page
     * types read their category from the same argument key.
     */
    private Fragment initHomeFrag(ProductCategoryBean bean) {
        Fragment fragment = new HomeMarketFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_intent", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 众筹
     */
    private Fragment initCrowdfundingFrag(ProductCategoryBean bean) {
        Fragment fragment = new CrowdfundingHomeFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_intent", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * We商城
     */
    private Fragment initWeMallFrag(ProductCategoryBean bean) {
        Fragment fragment = new WeMallFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_intent", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment initSortFrag(ProductCategoryBean bean) {
        Fragment fragment = new CategoryHomeFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_intent", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEnd() {
        query();
    }

    private void query() {
        ProductFactory.queryHomeCategory(self(), new TCDefaultCallback<ProductCategoryBean, String>(self()) {
            @Override
            public void success(int total, int count, List<ProductCategoryBean> bodyList) {
                super.success(total, count, bodyList);
                // The We mall page (TypeSignKey 3) shows the member's own shop, so only a member
                // with a supply shop gets it.
                Iterator<ProductCategoryBean> it = bodyList.iterator();
                while (it.hasNext()) {
                    if (it.next().getTypeSignKey() == 3 && !isSupplyShopId) {
                        it.remove();
                    }
                }
                // Example: TypeSignKeys [2, 1, 3, 5] with isSupplyShopId false become [2, 1, 5].
                // That gives three tabs backed by HomeMarketFrag, CrowdfundingHomeFrag and
                // CategoryHomeFrag. titles and frags stay index-aligned because both are filled in
                // the same loop.
                int length = bodyList.size();
                ArrayList<Fragment> frags = new ArrayList<>();
                String[] titles = new String[length];
                ProductCategoryBean bean;
                for (int i = 0; i < length; i++) {
                    bean = bodyList.get(i);

                    String title = bean.getName();
                    tabLayout.addTab(tabLayout.newTab().setText(title));
                    titles[i] = title;
                    if (bean.getTypeSignKey() == 1) { //众筹
                        frags.add(initCrowdfundingFrag(bean));
                    } else if (bean.getTypeSignKey() == 2) {
                        frags.add(initHomeFrag(bean));
                    } else if (bean.getTypeSignKey() == 3) { //We商城
                        frags.add(initWeMallFrag(bean));
                    } else {
                        frags.add(initSortFrag(bean));
                    }

                }
                // The titles array and the fragment list go to the adapter together, so tab i
                // carries the title of page i.
                TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getChildFragmentManager(), frags, titles);
                viewPager.setAdapter(tabAdapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setIndicator();

                popup.notifyData(bodyList);
            }
        });
    }

    @OnClick(R.id.changeModeBtn)
    void onChangeModeClick() {
        // In grid mode the button hides the popup and brings back the tab strip; otherwise it
        // opens the popup anchored at the button.
        if (isGridMode) {
            hidePopup();
        } else {
            showPopup();
        }
    }

    /**
     * Also run by the popup's dismiss listener, so closing the popup any other way still restores
     * the tab strip, the up arrow and a false isGridMode.
     */
    private void hidePopup() {
        changeModeBtn.setImageResource(R.mipmap.ic_home_arrow_up);
        allSortTv.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        isGridMode = false;
        popup.dismiss();
    }

    /**
     * Hides the tab strip and shows the all-sort label in its place before anchoring the popup at
     * changeModeBtn.
     */
    private void showPopup() {
        changeModeBtn.setImageResource(R.mipmap.ic_home_arrow_down);
        allSortTv.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        isGridMode = true;
        popup.show(changeModeBtn);
    }
}
