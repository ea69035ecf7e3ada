/*
 * Shows an advertisement image as a centered window with no toolbar, 65% of the screen wide. The
 * ADBean arrives in the key_intent extra during initData, and initLayout loads its image. Tapping
 * the image copies the ad's link fields into a BannerBean and passes it to
 * GlobalUtil.onBannerAction. The close button simply finishes the activity.
 */
package com.zendaren.babymarket.activity.system;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.bean.ADBean;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.util.GlobalUtil;

import takecare.lib.util.DeviceUtil;
import takecare.widget.TCNetworkImageView;

public class ADWindowActivity extends XGridActivity {

    @BindView(R.id.adImageView)
    TCNetworkImageView adImageView;

    /**
     * Set in initData and read by initLayout and onADClick, so both depend on the key_intent extra
     * being present.
     */
    private ADBean parentBean;

    @Override
    public int create() {
        return R.layout.activity_ad_window;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        setTitle(null);
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Only the width is set: a 1080 px wide screen gives (int)(1080 * 0.65) = 702 px.
        lp.width = (int) (DeviceUtil.getWidthPixels(this) * 0.65);
        window.setAttributes(lp);
    }

    @Override
    public void initData() {
        super.initData();
        parentBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        adImageView.setImage(parentBean.getImgId(), android.R.color.white);
    }

    @OnClick(R.id.closeBtn)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.adImageView)
    void onADClick() {
        // The ad's title becomes the banner name, so ad taps go through the same routine as banner
        // taps.
        BannerBean bannerBean = new BannerBean();
        bannerBean.setLinkTypeKey(parentBean.getLinkTypeKey());
        bannerBean.setKeyWord(parentBean.getKeyWord());
        bannerBean.setProductId(parentBean.getProductId());
        bannerBean.setSubjectId(parentBean.getSubjectId());
        bannerBean.setName(parentBean.getTitle());
        bannerBean.setUrl(parentBean.getUrl());
        GlobalUtil.onBannerAction(this, bannerBean);
    }
}
