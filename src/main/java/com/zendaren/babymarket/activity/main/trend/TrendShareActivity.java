/*
 * Shows a full-width, bottom-anchored grid of share targets for one of five kinds of content
 * chosen by getDoor(): a product (0), a note (1), the app download page (2), a URL with title and
 * text from the intent (3), or a special item (4). initData builds a UMWeb page, for doors 0 and 2
 * also a UMMin card, and a ShareBean describing the share. initList maps grid taps to
 * onItemAction, which shares through a single ShareAction. When a share succeeds, shareListener
 * posts the ShareBean through addShare, which finishes the screen on server success. Activity
 * results, saved state and destroy are forwarded to UMShareAPI so that its callbacks can complete.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ShareBean;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.Map;

import takecare.app.TCPreferences;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.LogUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.TCImageUrl;

/**
 * 分享专区
 */
public class TrendShareActivity extends XGridActivity {

    @Override
    public int create() {
        return R.layout.trend_share_activity;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    private UMMin umMin;
    private UMWeb web = null;
    private ShareBean shareBean;
    private ShareAction shareAction; //友盟分享类

    @Override
    public void initBar() {
        setTitle(null);
    }

    @Override
    public void initView() {
        super.initView();
        // The attributes are read first, the gravity is set, and the width is written back, so the
        // screen sits at the bottom and spans the full screen width.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = DeviceUtil.getWidthPixels(this);
        window.setAttributes(lp);
    }

    @Override
    public void initData() {
        super.initData();
        // This single ShareAction is reused by every platform case in onItemAction, and the
        // listener is attached before any share is started.
        shareAction = new ShareAction(this);
        shareAction.setCallback(shareListener);
        // umMin is built for every door, but only doors 0 and 2 give it a title, description and
        // path, and only those doors ever send it (case 1).
        umMin = new UMMin(TCPreferences.getInstance().getServerAddress());
        umMin.setThumb(new UMImage(this, R.drawable.app_share_img));
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME");
        shareBean = new ShareBean();
        // Only doors 0 and 1 set a source id and type, so for the other doors addShare sends just
        // the creator id and the share URL.
        shareBean.setCreatorId(XAppData.getInstance().getId());
        // getDoor() must be 0 to 4, because web is created only in these branches and is used
        // after them. Door 0 reads "key_intent" as Serializable, while doors 1 and 4 read it as
        // Parcelable.
        if (getDoor() == 0) {
            ProductBean productBean = (ProductBean) getIntent().getSerializableExtra("key_intent");
            shareBean.setSourceId(productBean.getId());
            shareBean.setSourceType("Product");
            String url = XUrl.getShareUrl("product-detail", false, productBean.getId(), null);
            web = new UMWeb(url);
            shareBean.setShareUrl(url);
            TCImageUrl imageUrl = new TCImageUrl(self(), productBean.getImgId());

            UMImage umImage = new UMImage(this, imageUrl.buildUrl());
            web.setTitle(productBean.getShowName());
            web.setDescription(productBean.getSubtitle());
            umMin.setThumb(umImage);
            umMin.setTitle(productBean.getShowName());
            umMin.setDescription(productBean.getSubtitle());

            // For product id 12, fromId 7 and supplyShopId 3 this gives
            // "pages/product-detail/product-detail?productId=12&fromId=7&supplyShopId=3". The
            // values are joined as they are, without URL encoding.
            umMin.setPath("pages/product-detail/product-detail?productId=" + productBean.getId() + "&fromId=" + XAppData.getInstance().getFromId() + "&supplyShopId=" + productBean.getSupplyShopId());
        } else if (getDoor() == 1) {
            TrendBean trendBean = (TrendBean) getIntent().getParcelableExtra("key_intent");
            shareBean.setSourceId(trendBean.getId());
            shareBean.setSourceType("Note");
            String url = XUrl.getShareUrl("dynamic-detail", false, trendBean.getId(), null);
            web = new UMWeb(url);
            shareBean.setShareUrl(url);
            TCImageUrl imageUrl = new TCImageUrl(self(), trendBean.getMain_ImgId());
            UMImage umImage = new UMImage(this, imageUrl.buildUrl());
            web.setTitle(trendBean.getContent());
            web.setDescription(trendBean.getContent());
        } else if (getDoor() == 2) {//分享APP
            String url = XUrl.getShareUrl("download", false, null, null);
            web = new UMWeb(url);
            shareBean.setShareUrl(url);
            UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
            String title = "做真正的品质私享家";
            web.setTitle(title);
            String description = "打造一个会员专属福利平台，主营跨境尖货与高端国货，100%正品保障，满足会员一站式高品质家庭生活需求";
            web.setDescription(description);
            umMin.setTitle(title);
            umMin.setDescription(description);
            umMin.setPath("pages/home/home?fromId=" + XAppData.getInstance().getFromId());
        } else if (getDoor() == 3) {//分享URL+ title + content
            // Door 3 takes the URL, title and text entirely from the "key_url", "key_title" and
            // "key_content" extras. Door 4 takes only the URL from "key_url" and the text from the
            // SpecialBean.
            String url = getIntent().getStringExtra("key_url");
            web = new UMWeb(url);
            shareBean.setShareUrl(url);
            UMImage umImage = new UMImage(this, R.mipmap.ic_launcher);
            web.setTitle(getIntent().getStringExtra("key_title"));
            web.setDescription(getIntent().getStringExtra("key_content"));
        } else if (getDoor() == 4) {//活动分享
            SpecialBean specialBean = (SpecialBean) getIntent().getParcelableExtra("key_intent");
            String url = getIntent().getStringExtra("key_url");
            web = new UMWeb(url);
            shareBean.setShareUrl(url);
            TCImageUrl imageUrl = new TCImageUrl(self(), specialBean.getImgId());
            UMImage umImage = new UMImage(this, imageUrl.buildUrl());
            web.setTitle(specialBean.getTitle());
            web.setDescription(specialBean.getSubtitle());
        }
        // This runs after every branch, so each door's web page gets the launcher icon as its
        // thumbnail and web becomes the default media.
        final UMImage thumb = new UMImage(this, R.mipmap.ic_launcher);
        web.setThumb(thumb);
        shareAction.withMedia(web);
    }

    @Override
    public void initList() {
        super.initList();
        // Door 0 shows every item in 4 columns. The other doors lose the first item through the
        // adapter, and they use 3 columns with wider side padding.
        if (getDoor() == 0) {
            setNumColumns(4);
            setPadding(20, 0, 20, 0);
        } else {
            setNumColumns(3);
            setPadding(40, 0, 40, 0);
        }
        setVerticalSpacing(20);
        setAdapter(new TrendShareAdapter(this, getDoor()));
        setOnItemListener(new IClick() {
            @Override
            public void onClick(View itemView, Object object, int position, int action) {
                // The adapter hides item 0 when the door is not 0, so the position is shifted to
                // keep the same meaning in each case. For example, on door 2 the first cell
                // (position 0) runs case 1, WeChat friend.
                if (getDoor() == 0) {
                    onItemAction(position);
                } else {
                    onItemAction(position + 1);
                }
            }
        });
    }

    /**
     * The case numbers follow the order of the share_texts and share_icons arrays used by
     * TrendShareAdapter. Cases 1 to 5 set the media and platform and then share. Case 6 copies the
     * link and closes without calling addShare.
     */
    private void onItemAction(int position) {
        switch (position) {
            case 0://写笔记
                Intent intent = new Intent();
                // Only door 0 reaches case 0, because the other doors are offset by one, so
                // "key_intent" here is the ProductBean and is forwarded as Serializable. Request
                // code 10 makes onResultOk close this screen when the note screen returns OK.
                intent.putExtra("key_intent", getIntent().getSerializableExtra("key_intent"));
                intent.putExtra("key_door", 1);
                goNextForResult(TrendAddActivity.class, intent, 10);
                break;

            case 1://微信好友
                // Case 1 swaps the media to the mini-program card for doors 0 and 2, which fill it
                // in, so every other platform case has to set web again before sharing.
                if (getDoor() == 0 || getDoor() == 2) {
                    shareAction.withMedia(umMin);
                } else {
                    shareAction.withMedia(web);//WEBPAGE
                }
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                shareAction.share();
                break;
            case 2://微信朋友圈
                shareAction.withMedia(web);//WEBPAGE
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.share();
                break;
            case 3://新浪微博
                shareAction.withMedia(web);//WEBPAGE
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                shareAction.share();

                break;
            case 4://QQ
                shareAction.withMedia(web);//WEBPAGE
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                shareAction.share();
                break;
            case 5://QQ空间
                shareAction.withMedia(web);//WEBPAGE
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                shareAction.share();
                break;
            case 6://复制链接
                // For doors 3 and 4 the copied URL is the intent's "key_url".
                StringUtil.copy(TrendShareActivity.this, shareBean.getShareUrl());
                ToastUtil.show("复制到粘贴板");
                finish();
                break;
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Request 10 is the note-writing screen opened in case 0. Once it succeeds, the share
        // sheet is closed.
        switch (requestCode) {
            case 10:
                finish();
                break;
        }
    }

    //返回
    public void onExitAction(View v) {
        this.finish();
    }

    //添加分享
    private void addShare() {
        // The share is recorded on the server first, and only on a success response does the
        // screen show a toast and finish.
        SystemFactory.addShare(this, shareBean, new TCDefaultCallback(this, false) {
            @Override
            public void success(String body) {
                super.success(body);
                ToastUtil.show("分享成功");
                finish();
            }
        });
    }

    /**
     * 友盟分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            addShare();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismiss();
            LogUtil.e("分享失败，" + throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarding to deliver results that come back from other apps to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores a pending Umeng auth result after the activity is recreated, using state saved
        // in onSaveInstanceState. The listener methods are empty, so the result itself is ignored.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Umeng resources are released before the activity's own teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();

    }

    /**
     * Because the field is static, code outside this instance can post to it. The handler is
     * replaced each time initHandler runs.
     */
    public static Handler wxRespHandler;

    @Override
    public void initHandler() {
        wxRespHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message that is dispatched records the share before normal handling
                // continues.
                addShare();
                super.dispatchMessage(msg);
            }
        };
    }

    /**
     * Holds the activity through a WeakReference, so a pending message does not keep it alive. If
     * the activity has been collected, the message is dropped without calling super.handleMessage.
     */
    public static class WXRespHandler extends Handler {
        WeakReference<TrendShareActivity> mWeakReference;


        public WXRespHandler(TrendShareActivity mActivity) {
            this.mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final TrendShareActivity activity = mWeakReference.get();
            if (activity != null) {
                activity.addShare();
                super.handleMessage(msg);
            }
        }
    }
}
