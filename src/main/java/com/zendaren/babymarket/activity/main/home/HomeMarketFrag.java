/*
 * Hosts the home market page: a banner carousel plus three child sections, for bulletins, delicate
 * groups and specials, each in its own container. initLayout sets up the carousel and adds the
 * three section fragments, initEnd loads the banners, and onRefresh has each section query again.
 * The banner query's complete callback stops refresh indicator 0.
 */
package com.zendaren.babymarket.activity.main.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.delicate.DelicateFrag;
import com.zendaren.babymarket.activity.main.special.SpecialHomeFrag;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.widget.banner.TCBanner;

public class HomeMarketFrag extends XFragment {

    private HomeBulletinFrag homeBulletinFrag;
    private DelicateFrag delicateFrag;
    private SpecialHomeFrag specialHomeFrag;

    private TCBanner viewBanner;
    /**
     * Holds only the non-hot banners, in the same order as the image ids shown, so a carousel
     * index maps straight to its bean.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_home_market;
    }

    @Override
    public void initLayout() {
        /* 轮播图 */
        viewBanner = (TCBanner) getRootView().findViewById(R.id.itemBanner);
        // Slides advance every 5 * 1000 ms, that is, every five seconds.
        viewBanner.setPlayDelay(5 * 1000);
        viewBanner.setFocusable(true);
        viewBanner.setFocusableInTouchMode(true);
        viewBanner.requestFocus();
        viewBanner.setOnItemClickListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int i, int i1) {
                BannerBean bean = bannerList.get(i);
                GlobalUtil.onBannerAction(self(), bean);
            }
        });

        // The sections come back with this page when the home tabs are set again (after a log-in
        // or out), so they are made once.
        if (homeBulletinFrag != null) {
            return;
        }
        // Each section is committed in its own transaction into its own container, and replace
        // leaves one fragment in each container.
        FragmentManager manager = getChildFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        homeBulletinFrag = new HomeBulletinFrag();
        transaction.replace(R.id.viewBulletin, homeBulletinFrag);
        transaction.commit();

        transaction = manager.beginTransaction();
        delicateFrag = new DelicateFrag();
        transaction.replace(R.id.viewDelicate, delicateFrag);
        transaction.commit();

        transaction = manager.beginTransaction();
        specialHomeFrag = new SpecialHomeFrag();
        transaction.replace(R.id.viewSpecial, specialHomeFrag);
        transaction.commit();

    }

    @Override
    public void initEnd() {
        queryHomeBanner();
    }

    @Override
    public void onRefresh(int index) {
        super.onRefresh(index);
        homeBulletinFrag.query();
        delicateFrag.query();
        specialHomeFrag.query();
    }

    private void queryHomeBanner() {
        ProductFactory.queryHomeBanner(self(), null, new TCDefaultCallback<BannerBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<BannerBean> bodyList) {
                super.success(total, count, bodyList);
                // Example: bodyList [A hot, B, C] gives bannerList [B, C] and image ids for B and
                // C; a tap on slide 1 opens C.
                bannerList.clear();
                List<String> idList = new ArrayList<>();
                for(BannerBean bean : bodyList) {
                    if (!bean.isHot()) {
                        bannerList.add(bean);
                        idList.add(bean.getImgId());
                    }

                }
                viewBanner.show(idList, ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public void complete() {
                super.complete();
                stopRefresh(0);
            }
        });
    }
}
