/*
 * Shows one product's detail screen in group-buy form, keyed by the "key_id" intent string, with
 * an optional CollageBillBean passed as "key_intent". initBar reads the bill, initLayout wires the
 * bottom-bar listeners, initWeb loads the HTML description, and initEnd fetches the product. A
 * successful fetch stores productBean, which the share, buy, cart, collect and notice actions
 * read. It then starts the national-origin and attachment queries and the location-permission
 * check. A location fix or a denied permission sets the shown province and queries the shipping
 * fee. collectBean is shared by isCollect (run on every resume), addCollect and deleteCollect.
 */
package com.zendaren.babymarket.activity.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.cart.CartActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.AttachmentBean;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.CollectBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductExpressBean;
import com.zendaren.babymarket.bean.ProductNationalBean;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.event.CollectEvent;
import com.zendaren.babymarket.factory.CollectFactory;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.base.BaseWebChromeClient;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.LocationUtil;
import takecare.lib.util.LogUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

/**
 * Implementing BDLocationListener lets locationUtil deliver position fixes to onReceiveLocation;
 * onConnectHotSpotMessage is left empty.
 */
public class ProductCollageDetailActivity extends XActivity implements BDLocationListener {

    /**
     * Created in initData. It is started only after the product loads or the permission is
     * granted, and stopped on the first non-null fix and in onDestroy.
     */
    private LocationUtil locationUtil;
    /**
     * Null until queryAllDetail succeeds; the share, buy, collage, add-to-cart and collect
     * handlers do nothing while it is null.
     */
    private ProductBean productBean;
    /**
     * Filled either by isCollect's single-body success or by addCollect; deleteCollect sends its
     * id, so one of those two must have set it first.
     */
    private CollectBean collectBean;
    /**
     * Non-null puts the bottom bar into join mode through setJoinCollageProduct(true), and
     * goGoodsCollageFormatAction forwards it as "key_intent2".
     */
    private CollageBillBean collageBillBean;

    @BindView(R.id.viewInfo)
    ProductInfoView viewInfo;
    @BindView(R.id.detailWeb)
    WebView detailWeb;
    @BindView(R.id.crowdfundingBtnLayout)
    LinearLayout crowdfundingBtnLayout;
    @BindView(R.id.crowdfundingBtn)
    TextView crowdfundingBtn;
    @BindView(R.id.viewBottomBtn)
    ProductBottomBtnView viewBottomBtn;

    /**
     * Banner image ids. The product's main image is appended first and attachment ids after it,
     * and the whole list goes to setBanner each time it grows.
     */
    private List<String> bannerList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_product_collage_detail;
    }

    @Override
    public void initBar() {
        super.initBar();
        // initLayout branches on this field, so it has to be read from the intent before
        // initLayout runs.
        collageBillBean = getIntent().getParcelableExtra("key_intent");
        setToolbarTitle("商品详情");
        inflateMenu(R.menu.menu_share);
    }

    @Override
    public void initData() {
        super.initData();
        locationUtil = new LocationUtil(this);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        switch (menuId) {
            case R.id.action_share:
                // Until the product has loaded, tapping share does nothing.
                if (productBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_intent", productBean);
                    goNext(TrendShareActivity.class, intent);
                }
                break;
        }
    }

    @Override
    public void initLayout() {
        viewInfo.setCollageDemandLayoutVisibility(View.GONE);
        // With a bill the team section shows that bill; without one it is updated with null.
        if (collageBillBean != null) {
            viewInfo.updateTeamCollage(collageBillBean);
            viewBottomBtn.setJoinCollageProduct(true);
        } else {
            viewInfo.updateTeamCollage(null);
        }
        // The listeners are instance fields, so the same objects are reused by every call that
        // wires the bottom bar.
        viewBottomBtn.setGoCartListener(goCartListener);
        viewBottomBtn.setContactListener(contactListener);
        viewBottomBtn.setCollectListener(collectListener);
        viewBottomBtn.setBuyListener(buyListener);
        viewBottomBtn.setAddCartListener(addCartListener);
        viewBottomBtn.setCollageBuyListener(collageBuyListener);
    }

    @Override
    public void initWeb() {
        WebSettings webSettings = detailWeb.getSettings();
        // JavaScript and DOM storage are on for the description page that initWeb loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 加载http图片
        }
        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书有误时中止加载
            }
        });
        detailWeb.setWebChromeClient(new BaseWebChromeClient());
        // The same "key_id" also drives queryAllDetail and isCollect, so all three describe one
        // product.
        detailWeb.loadUrl(XUrl.getGoodsDetailUrl(getIntent().getStringExtra("key_id")));
        // Returning true consumes the long press, so the WebView's own long-press handling never
        // runs.
        detailWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void initEnd() {
        // Starts the load chain; every product-dependent query and the location request come from
        // its success callback.
        queryAllDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the collect button is re-synced after returning from other
        // screens.
        isCollect();
    }

    @Override
    public void onDestroy() {
        // Stopping location and clearing queued messages keeps late fixes and handler messages
        // from touching views after destroy.
        locationUtil.stop();
        uiRefreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only the province is used. Stopping right after the first non-null fix means each start
        // yields a single address update and a single fee query.
        if (location != null) {
            String locationStr = location.getProvince();
            locationUtil.stop();
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("key_intent", locationStr);
            message.setData(bundle);
            // The province goes to the view through uiRefreshHandler, while the fee query is made
            // directly from this callback.
            uiRefreshHandler.sendMessage(message);
            queryExpressFee(locationStr);
        }
    }

    /**
     * Overrides dispatchMessage rather than handleMessage, so every message, whatever its what
     * value, is treated as a province update.
     */
    Handler uiRefreshHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Bundle bundle = msg.getData();
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so a fix without a province shows "浙江省".
            String locationStr = bundle.getString("key_intent", "浙江省");
            viewInfo.setReceiveAddress(locationStr);
        }
    };

    /**
     * Required by the listener interface and left empty.
     */
    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 11 is the request code used when asking for location in the detail callbacks.
        // grantResults[0] is the coarse-location result because that permission was requested
        // first.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationUtil.start();
            } else {
                // A denial, or a cancelled request with an empty result array, falls back to a
                // fixed province for both the address text and the shipping fee.
                viewInfo.setReceiveAddress("浙江省");
                queryExpressFee("浙江省");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 购物车
     */
    View.OnClickListener goCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goNext(CartActivity.class, null);
        }
    };

    /**
     * 买
     */
    View.OnClickListener buyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when GlobalUtil.isLogin passes. With stock above 0 it opens the form with
            // door 1; with no stock it goes to the arrival-notice flow instead.
            if (GlobalUtil.isLogin(self())) {
                if (productBean != null) {
                    if (productBean.getProductStock() > 0) {
                        goGoodsFormatAction(1);
                    } else {
                        queryNotice();
                    }
                }
            }
        }
    };

    /**
     * 组团拼团
     */
    View.OnClickListener collageBuyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same stock split as buyListener, but opens the group-buy form instead of the plain
            // one.
            if (GlobalUtil.isLogin(self())) {
                if (productBean != null) {
                    if (productBean.getProductStock() > 0) {
                        goGoodsCollageFormatAction(1);
                    } else {
                        queryNotice();
                    }
                }
            }
        }
    };

    /**
     * 加入购物车
     */
    View.OnClickListener addCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No stock check here; goGoodsFormatAction shows the out-of-stock tip when stock is 0
            // or less.
            if (GlobalUtil.isLogin(self())) {
                if (productBean != null) {
                    goGoodsFormatAction(0);
                }
            }
        }
    };

    /**
     * 收藏
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalUtil.isLogin(self())) {
                if (productBean != null) {
                    // The choice follows the button's current state, not collectBean, so the two
                    // must stay in step.
                    if (viewBottomBtn.isCollect()) {
                        deleteCollect();
                    } else {
                        addCollect();
                    }
                }
            }
        }
    };

    /**
     * 点击客服
     */
    View.OnClickListener contactListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalUtil.isLogin(self())) {
                queryOpenIM();
            }
        }
    };

    /**
     * Door 2 opens the form from the crowdfunding button. The detail callback disables this button
     * for off-shelf or sold-out products when door is 1.
     */
    @OnClick(R.id.crowdfundingBtn)
    void onCrowdfundingClick() {
        if (GlobalUtil.isLogin(self())) {
            // goGoodsFormatAction reads productBean directly, so this button relies on the product
            // having loaded.
            goGoodsFormatAction(2);
        }
    }

    /**
     * 添加到收藏
     */
    private void addCollect() {
        // The record id is a UUID made on the client. Member and creator are both the logged-in
        // user, and the favorite type is the literal "Product".
        collectBean = new CollectBean();
        collectBean.setId(StringUtil.getUUID());
        collectBean.setMemberId(XAppData.getInstance().getId());
        collectBean.setCreatorId(XAppData.getInstance().getId());
        collectBean.setFavoriteObjectId(productBean.getId());
        collectBean.setFavoriteObjectType("Product");
        collectBean.setProductId(productBean.getId());
        CollectFactory.add(self(), collectBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                // The collections list shows the new entry with the product's name, image and price.
                collectBean.setProduct_ShowName(productBean.getShowName());
                collectBean.setImgId(productBean.getImgId());
                collectBean.setPrice(productBean.getSalePrice());
                EventBus.getDefault().post(new CollectEvent(true, collectBean));
                // Toggles rather than setting true, so the button ends up collected only if it was
                // uncollected when the tap arrived.
                viewBottomBtn.setCollect(!viewBottomBtn.isCollect());
                ToastUtil.show("已收藏");
            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteCollect() {
        // Deletes by the id held in collectBean, which came from isCollect or from an earlier
        // addCollect on this screen.
        CollectFactory.delete(self(), collectBean.getId(), new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                // The event carries the same bean with false, so listeners can remove that entry.
                EventBus.getDefault().post(new CollectEvent(false, collectBean));
                viewBottomBtn.setCollect(!viewBottomBtn.isCollect());
                ToastUtil.show("取消收藏");
            }
        });
    }

    /**
     * 是否已经被收藏
     */
    private void isCollect() {
        // Skipped when logged out, so the button keeps whatever state it already has.
        if (XAppData.getInstance().isLogin()) {
            String id = getIntent().getStringExtra("key_id");
            // The list overload sets the button from count, and the single-body overload keeps the
            // record for a later delete; complete is overridden with an empty body.
            CollectFactory.isCollect(this, id, new TCDefaultCallback<CollectBean, String>(this, false) {
                @Override
                public void complete() {

                }

                @Override
                public void success(CollectBean body) {
                    super.success(body);
                    collectBean = body;
                }

                @Override
                public void success(int total, int count, List<CollectBean> bodyList) {
                    super.success(total, count, bodyList);
                    viewBottomBtn.setCollect(count > 0);
                }
            });
        }
    }

    @OnClick(R.id.viewGoCart)
    void onGoCardClick() {
        // Opens the cart with no extras, just like goCartListener.
        goNext(CartActivity.class, null);
    }

    /**
     * 点击客服
     */
    @OnClick(R.id.viewContact)
    void onContactClick() {
        // Same login-gated path as contactListener.
        if (GlobalUtil.isLogin(self())) {
            queryOpenIM();
        }
    }

    /**
     * 查询OpenIM
     */
    private void queryOpenIM() {
        // Takes the first account from the result list. When the count is 0 it dismisses and shows
        // the account-error tip instead of logging in.
        SystemFactory.queryOpenIM(this, new TCDefaultCallback<TaobaoOpenImUserBean, String>(this) {
            @Override
            public void complete() {

            }

            @Override
            public void success(int total, int count, List<TaobaoOpenImUserBean> bodyList) {
                super.success(total, count, bodyList);
                if (count > 0) {
                    TaobaoOpenImUserBean bean = bodyList.get(0);
                    loginYWIMKit(bean.getUserid(), bean.getPassword());
                } else {
                    ProductCollageDetailActivity.this.dismiss();
                    TCDialogManager.showTips(ProductCollageDetailActivity.this.self(), "即时聊天账号异常，请联系管理员...");
                }
            }
        });
    }

    private void loginYWIMKit(String userId, String pwd) {
        // When no kit is returned for the user id, the loading dialog is dismissed and no tip is
        // shown.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userId);
        if (mIMKit != null) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, pwd);
            // On success the chat screen opens for a service contact; on error the tip is shown
            // and the code and description are logged.
            loginService.login(loginParam, new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {
                    dismiss();
                    EServiceContact serviceContact = new EServiceContact("老友码头", 0);
                    Intent intent = mIMKit.getChattingActivityIntent(serviceContact);
                    ProductCollageDetailActivity.this.startActivity(intent);
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int errCode, String description) {
                    //如果登录失败，errCode为错误码,description是错误的具体描述信息
                    dismiss();
                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                    LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
                }
            });
        } else {
            dismiss();
        }
    }

    /**
     * 打开商品规格选择页
     */
    private void goGoodsFormatAction(int door) {
        // The door value travels as "key_door". Request code 10 is the one onResultOk reacts to.
        if (productBean.getProductStock() > 0) {
            Intent intent = new Intent();
            intent.putExtra("key_door", door);
            intent.putExtra("key_intent", productBean);
            intent.putExtra("key_id", productBean.getId());
            goNextForResult(ProductFormActivity.class, intent, 10);
        } else {
            // Reached from addListener and the crowdfunding button when stock is 0 or less.
            TCDialogManager.showTips(this, "库存不足~~~");
        }
    }

    /**
     * 点击组团拼团按钮
     */
    private void goGoodsCollageFormatAction(int door) {
        if (productBean.getProductStock() > 0) {
            Intent intent = new Intent();
            intent.putExtra("key_door", door);
            // Adds fixed flags and the collage bill to the plain form extras; the bill may be null
            // when no bill was passed in.
            intent.putExtra("key_value", true);
            intent.putExtra("key_value2", false);
            intent.putExtra("key_intent", productBean);
            intent.putExtra("key_intent2", collageBillBean);
            intent.putExtra("key_id", productBean.getId());
            goNextForResult(ProductFormActivity.class, intent, 10);
        } else {
            TCDialogManager.showTips(this, "库存不足~~~");
        }
    }

    /**
     * 查询商品国别
     */
    private void queryNational() {
        // Uses the product's national key and shows only the returned name.
        ProductFactory.queryNational(this, productBean.getNationalKey(), new TCDefaultCallback<ProductNationalBean, String>(this, false) {
            @Override
            public void complete() {

            }

            @Override
            public void success(ProductNationalBean body) {
                super.success(body);
                viewInfo.setNational(body.getName());
            }
        });
    }

    /**
     * 查询运费
     */
    private void queryExpressFee(String location) {
        // The guard lets a location or permission callback arrive safely before the product is
        // stored.
        if (productBean != null) {
            ProductFactory.queryExpressFee(this, location, productBean.getStoreId(), new TCDefaultCallback<ProductExpressBean, String>(this, false) {
                @Override
                public void complete() {

                }

                @Override
                public void success(ProductExpressBean body) {
                    super.success(body);
                    viewInfo.setExpressFee(body.getExpress_Fee());
                }

                @Override
                public void success(int total, int count, List<ProductExpressBean> bodyList) {
                    super.success(total, count, bodyList);
                    // An empty result list shows a fee of 0.0; a single result shows its
                    // Express_Fee.
                    if (count == 0) {
                        viewInfo.setExpressFee(0.0);
                    }
                }
            });
        }
    }


    /**
     * 关联Banner ID
     */
    private void queryAttachments() {
        // Runs after the main image id has been added. For example, a main image plus two
        // attachments gives a three-entry banner with the main image first.
        ProductFactory.queryAttachments(this, productBean.getId(), new TCDefaultCallback<AttachmentBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<AttachmentBean> bodyList) {
                super.success(total, count, bodyList);
                for (AttachmentBean bean : bodyList) {
                    bannerList.add(bean.getId());
                }
                viewInfo.setBanner(bannerList);
            }
        });
    }

    /**
     * 查询到货通知
     */
    private void queryNotice() {
        // A total above 0 means a notice already exists, so it only dismisses and toasts;
        // otherwise addNotice creates one.
        ProductFactory.queryNotice(this, productBean.getId(), new TCDefaultCallback(this) {
            @Override
            public void complete() {

            }

            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);
                if (total > 0) {
                    ProductCollageDetailActivity.this.dismiss();
                    ToastUtil.show("已提交到货通知");
                } else {
                    addNotice();
                }
            }
        });
    }

    /**
     * 添加到货通知
     */
    private void addNotice() {
        // Shows the same toast as the existing-notice branch once the add succeeds.
        ProductFactory.addNotice(this, productBean.getId(), new TCDefaultCallback(this, false) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("已提交到货通知");
            }
        });
    }

    /**
     * 查询全部所有商品详情
     */
    private void queryAllDetail() {
        String id = getIntent().getStringExtra("key_id");
        // An empty result shows an off-shelf tip, and tapping it finishes the screen.
        ProductFactory.queryAllDetail(self(), id, new TCDefaultCallback<ProductBean, String>(self()) {
            @Override
            public void success(int total, int count, List<ProductBean> bodyList) {
                super.success(total, count, bodyList);
                if (count == 0) {
                    TCDialogManager.showTips(ProductCollageDetailActivity.this.self(), "该商品已下架", new IClick() {
                        @Override
                        public void onClick(View view, Object o, int i, int i1) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void success(ProductBean body) {
                super.success(body);
                productBean = body;
                // Adds to the banner list rather than replacing it, so a repeated success would
                // grow the list.
                bannerList.add(productBean.getImgId());
                viewInfo.setBanner(bannerList);

                // Door 0 shows the bottom bar, marked either off-shelf or with stock state. Door 1
                // shows the crowdfunding button, disabled when off-shelf or when stock is 0 or
                // less. Other door values show neither.
                viewInfo.setDoor(getDoor());
                viewInfo.setInfo(productBean);
                if (getDoor() == 0) {
                    viewBottomBtn.setVisibility(View.VISIBLE);
                    if (StringUtil.isTrue(productBean.getOut_Sold())) {
                        viewBottomBtn.setOutSold(true);
                    } else {
                        viewBottomBtn.setStock(productBean.getProductStock(),
                                StringUtil.isTrue(productBean.getJoinExpectedSale()),
                                productBean.getExpectedSaleStatusKey());
                    }
                } else if (getDoor() == 1) {
                    crowdfundingBtnLayout.setVisibility(View.VISIBLE);
                    if (StringUtil.isTrue(productBean.getOut_Sold())) {
                        crowdfundingBtn.setText("已下架");
                        crowdfundingBtn.setEnabled(false);
                        crowdfundingBtn.setBackgroundResource(R.color.color4);
                    } else if (productBean.getProductStock() <= 0) {
                        crowdfundingBtn.setText("已售罄");
                        crowdfundingBtn.setEnabled(false);
                        crowdfundingBtn.setBackgroundResource(R.color.color4);
                    }
                }
                // The logistics row is visible exactly when StringUtil.isErrorId is true for the
                // supply shop id.
                if (StringUtil.isErrorId(productBean.getSupplyShopId())) {
                    viewInfo.setLogisticsLayoutVisibility(View.VISIBLE);
                } else {
                    viewInfo.setLogisticsLayoutVisibility(View.GONE);
                }
                // Collage products show the collage price and keep join mode when a bill was
                // passed in; other products clear the team section.
                if (productBean.isCollageProduct()) {
                    viewBottomBtn.setSellCollagePrice(productBean.getCollagePrice());
                    if (collageBillBean != null) {
                        viewBottomBtn.setJoinCollageProduct(true);
                    }
                } else {
                    viewInfo.updateTeamCollage(null);
                }
                // The national and attachment queries start without waiting for each other, and
                // the location step runs last.
                queryNational();
                queryAttachments();
                // Only the coarse permission is checked, but both are requested under code 11; an
                // already-granted permission starts location at once.
                if (ContextCompat.checkSelfPermission(ProductCollageDetailActivity.this.self(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(ProductCollageDetailActivity.this.self(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                } else {
                    locationUtil.start();
                }
            }
        });
    }

    /**
     * 返回结果
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        // When the form opened with code 10 returns OK, this screen also sets RESULT_OK for
        // whoever opened it.
        switch (requestCode) {
            case 10:
                setResult(RESULT_OK);
                break;
        }
        super.onResultOk(requestCode, data);
    }

    /**
     * 查询商品详情
     */
    private void queryDetail() {
        // Uses queryDetail instead of queryAllDetail and loads the same fields with the same
        // follow-up queries.
        String id = getIntent().getStringExtra("key_id");
        ProductFactory.queryDetail(self(), id, new TCDefaultCallback<ProductBean, String>(self()) {
            @Override
            public void success(int total, int count, List<ProductBean> bodyList) {
                super.success(total, count, bodyList);
                if (count == 0) {
                    TCDialogManager.showTips(ProductCollageDetailActivity.this.self(), "该商品已下架", new IClick() {
                        @Override
                        public void onClick(View view, Object o, int i, int i1) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void success(ProductBean body) {
                super.success(body);
                productBean = body;
                bannerList.add(productBean.getImgId());
                viewInfo.setBanner(bannerList);

                viewInfo.setDoor(getDoor());
                viewInfo.setInfo(productBean);
                // Unlike queryAllDetail, stock is always set on the bottom bar without an
                // off-shelf check, and the sold-out button state below applies for any door.
                viewBottomBtn.setStock(productBean.getProductStock(),
                        StringUtil.isTrue(productBean.getJoinExpectedSale()),
                        productBean.getExpectedSaleStatusKey());
                if (getDoor() == 0) {
                    viewBottomBtn.setVisibility(View.VISIBLE);
                } else if (getDoor() == 1) {
                    crowdfundingBtnLayout.setVisibility(View.VISIBLE);
                }
                if (productBean.getProductStock() <= 0) {
                    crowdfundingBtn.setText("已售罄");
                    crowdfundingBtn.setEnabled(false);
                    crowdfundingBtn.setBackgroundResource(R.color.color4);
                }
                if (StringUtil.isErrorId(productBean.getSupplyShopId())) {
                    viewInfo.setLogisticsLayoutVisibility(View.VISIBLE);
                } else {
                    viewInfo.setLogisticsLayoutVisibility(View.GONE);
                }
                if (productBean.isCollageProduct()) {
                    viewBottomBtn.setSellCollagePrice(productBean.getCollagePrice());
                    if (collageBillBean != null) {
                        viewBottomBtn.setJoinCollageProduct(true);
                    }
                } else {
                    viewInfo.updateTeamCollage(null);
                }
                queryNational();
                queryAttachments();
                if (ContextCompat.checkSelfPermission(ProductCollageDetailActivity.this.self(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(ProductCollageDetailActivity.this.self(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                } else {
                    locationUtil.start();
                }
            }
        });
    }

}
