/*
 * Shows one product's details: a web view loads the description page for the id passed under
 * "key_id", while a network query fills the info view, banner and bottom buttons from the returned
 * product. The product is held in productBean, which stays null until that query succeeds. Once it
 * arrives, follow-up queries fetch the origin name, extra banner images and group-buy demands, and
 * then location permission is requested or the locator is started. The province the locator
 * reports sets the receive address and drives the express fee query. Purchase buttons open the
 * format screen for a result, collection state is refreshed on each resume, and collection changes
 * are broadcast over EventBus.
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
import android.widget.ImageButton;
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
import com.zendaren.babymarket.factory.CollageDemandFactory;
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
 * Implements the location listener so the locator reports straight to this screen; each fix
 * updates the view through uiRefreshHandler and also triggers the express fee query.
 */
public class ProductDetailActivity extends XActivity implements BDLocationListener {

    @BindView(R.id.detailWeb)
    WebView detailWeb;
    @BindView(R.id.viewInfo)
    ProductInfoView viewInfo;
    @BindView(R.id.crowdfundingBtn)
    TextView crowdfundingBtn;
    @BindView(R.id.crowdfundingBtnLayout)
    LinearLayout crowdfundingBtnLayout;
    @BindView(R.id.viewBottomBtn)
    ProductBottomBtnView viewBottomBtn;
    @BindView(R.id.gocartBtn)
    ImageButton gocartBtn;
    /**
     * Null until queryAllDetail succeeds; the bottom-button listeners check it before calling the
     * helpers, which read it without checking.
     */
    private ProductBean productBean;
    /**
     * Filled either by the is-collect query or by addCollect building a new record; deleteCollect
     * sends its id, so it must describe this product's existing collection entry.
     */
    private CollectBean collectBean;
    /**
     * Accumulates image ids across callbacks: the main image is added first when details arrive,
     * then each attachment id. The list is never cleared, so running a detail query again appends
     * the same images again.
     */
    private List<String> bannerList = new ArrayList<>();

    /**
     * Moves the province reported by onReceiveLocation into the info view; getString returns the
     * fixed default province when "key_intent" is missing or null.
     */
    Handler uiRefreshHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            Bundle data = msg.getData();
            String location = data.getString("key_intent", "浙江省");
            viewInfo.setReceiveAddress(location);
        }
    };

    private LocationUtil locationUtil;
    private CollageDemandFactory demandFactory;
    View.OnClickListener goCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goNext(CartActivity.class, null);
        }
    };
    View.OnClickListener addCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Door 0 opens the format screen through goGoodsFormatAction, which shows the
            // low-stock tip itself when stock is 0.
            if (GlobalUtil.isLogin(self())) {
                if (null != productBean) {
                    goGoodsFormatAction(0);
                }
            }
        }
    };
    View.OnClickListener contactListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalUtil.isLogin(self())) {
                queryOpenIM();
            }
        }
    };
    View.OnClickListener buyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the buy and alone-buy buttons. With stock above 0 it opens the format
            // screen with door 1; at 0 or below it starts the arrival-notice flow instead of
            // showing a stock tip.
            if (GlobalUtil.isLogin(self())) {
                if (null != productBean) {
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
     * Same flow as buyListener, but the format screen also receives true under both "key_value"
     * and "key_value2".
     */
    View.OnClickListener collageBuyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalUtil.isLogin(self())) {
                if (null != productBean) {
                    if (productBean.getProductStock() > 0) {
                        goGoodsCollageFormatAction(1);
                    } else {
                        queryNotice();
                    }
                }
            }
        }
    };

    @OnClick(R.id.gocartBtn)
    void onGoCardClick() {
        goNext(CartActivity.class, null);
    }

    @OnClick(R.id.contactBtn)
    void onContactClick() {
        if (GlobalUtil.isLogin(self())) {
            queryOpenIM();
        }
    }

    /**
     * Door 2 is passed only from this button; the stock check happens inside goGoodsFormatAction.
     */
    @OnClick(R.id.crowdfundingBtn)
    void onCrowdfundingClick() {
        if (GlobalUtil.isLogin(self())) {
            goGoodsFormatAction(2);
        }
    }

    /**
     * Chooses delete or add from the button's displayed state, not from collectBean, so that state
     * must be kept in step with the server by isCollect and the add/delete callbacks.
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (GlobalUtil.isLogin(self())) {
                if (null != productBean) {
                    if (viewBottomBtn.isCollect()) {
                        deleteCollect();
                    } else {
                        addCollect();
                    }
                }
            }
        }
    };

    @Override
    public int create() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("商品详情");
        inflateMenu(R.menu.menu_share);
    }

    /**
     * Sharing needs the loaded product, which is passed whole to the share screen; before details
     * arrive the menu item does nothing.
     */
    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        if (menuId == R.id.action_share && null != productBean) {
            Intent intent = new Intent();
            intent.putExtra("key_intent", productBean);
            goNext(TrendShareActivity.class, intent);
        }
    }

    /**
     * The demand callback shows the group-buy list on success and hides it on failure;
     * demandFactory is only posted once a loaded product turns out to be a group-buy product.
     */
    @Override
    public void initData() {
        super.initData();
        locationUtil = new LocationUtil(this);
        demandFactory = new CollageDemandFactory(this, new CollageDemandFactory.CollageDemandCallBack() {
            @Override
            public void onSuccess(List<CollageBillBean> collageBillBeanList) {
                // 更新拼团列表
                viewInfo.setCollageDemandLayoutVisibility(View.VISIBLE);
                viewInfo.updateCollageDemandListView(collageBillBeanList);
            }

            @Override
            public void onFailure() {
                viewInfo.setCollageDemandLayoutVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initLayout() {
        // Starts hidden so the group-buy list appears only after the demand query succeeds.
        viewInfo.setCollageDemandLayoutVisibility(View.GONE);
        viewBottomBtn.setGoCartListener(goCartListener);
        viewBottomBtn.setContactListener(contactListener);
        viewBottomBtn.setCollectListener(collectListener);
        viewBottomBtn.setBuyListener(buyListener);
        viewBottomBtn.setAddCartListener(addCartListener);
        // Alone-buy reuses buyListener, so it behaves exactly like the normal buy button.
        viewBottomBtn.setAloneBuyListener(buyListener);
        viewBottomBtn.setCollageBuyListener(collageBuyListener);
    }


    /**
     * Loads the detail page for the intent's product id. SSL errors cancel loading rather than
     * proceeding. Returning true from the long-click listener consumes every long press, so the
     * web view's own long-press handling does not run.
     */
    @Override
    public void initWeb() {
        WebSettings webSettings = detailWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Android 5.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时停止加载
                handler.cancel();
            }
        });
        detailWeb.setWebChromeClient(new BaseWebChromeClient());
        String id = getIntent().getStringExtra("key_id");
        String url = XUrl.getGoodsDetailUrl(id);
        detailWeb.loadUrl(url);
        detailWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void initEnd() {
        // Kicks off the detail query; all later product-dependent work starts from its success
        // callback.
        queryAllDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the collect button is re-synced with the server each time the
        // screen becomes visible again.
        isCollect();
    }

    @Override
    public void onDestroy() {
        // Stops the locator and drops any queued province messages before the views go away, so a
        // late fix cannot update a destroyed info view.
        locationUtil.stop();
        viewInfo.removeHander();
        uiRefreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The locator is stopped after the first non-null fix, so only one province is used. The
        // view update goes through the handler, while the fee query uses the same province
        // directly.
        if (null != location) {
            String locationStr = location.getProvince();
            locationUtil.stop();
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("key_intent", locationStr);
            msg.setData(data);
            uiRefreshHandler.sendMessage(msg);
            queryExpressFee(locationStr);
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 11 is the request code used when the detail callbacks ask for location permission. Only
        // the first result, for coarse location, is checked; denial or an empty result falls back
        // to the default province for both the address and the fee.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationUtil.start();
            } else {
                viewInfo.setReceiveAddress("浙江省");
                queryExpressFee("浙江省");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Checks stock again because onCrowdfundingClick calls this without checking. The door value,
     * product and id travel to the format screen, and request code 10 is matched in onResultOk.
     */
    private void goGoodsFormatAction(int door) {
        if (productBean.getProductStock() > 0) {
            Intent intent = new Intent();
            intent.putExtra("key_door", door);
            intent.putExtra("key_intent", productBean);
            intent.putExtra("key_id", productBean.getId());
            goNextForResult(ProductFormActivity.class, intent, 10);
        } else {
            TCDialogManager.showTips(this, "库存不足~~~");
        }
    }

    /**
     * Sends the same extras as goGoodsFormatAction plus the two true flags, and uses the same
     * request code 10, so both flows report back the same way.
     */
    private void goGoodsCollageFormatAction(int door) {
        if (productBean.getProductStock() > 0) {
            Intent intent = new Intent();
            intent.putExtra("key_door", door);
            intent.putExtra("key_value", true);
            intent.putExtra("key_value2", true);
            intent.putExtra("key_intent", productBean);
            intent.putExtra("key_id", productBean.getId());
            goNextForResult(ProductFormActivity.class, intent, 10);
        } else {
            TCDialogManager.showTips(this, "库存不足~~~");
        }
    }

    /**
     * Only request code 10 is handled: an OK result from the format screen is passed on as this
     * screen's own RESULT_OK to whoever opened it. The screen itself stays open.
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                setResult(RESULT_OK);
                break;
        }
        super.onResultOk(requestCode, data);
    }

    /**
     * Skipped when logged out, leaving the button in its current state. The single-object callback
     * stores the record for later deletion, and the list callback marks the product collected when
     * at least one record comes back. The empty complete() overrides the base completion handling.
     */
    private void isCollect() {
        if (XAppData.getInstance().isLogin()) {
            String productId = getIntent().getStringExtra("key_id");
            CollectFactory.isCollect(this, productId, new TCDefaultCallback<CollectBean, String>(this, false) {

                @Override
                public void success(CollectBean body) {
                    super.success(body);
                    collectBean = body;
                }

                @Override
                public void success(int code, int dataLength, List<CollectBean> beanList) {
                    super.success(code, dataLength, beanList);
                    viewBottomBtn.setCollect(dataLength > 0);
                }

                @Override
                public void complete() {

                }
            });
        }
    }

    /**
     * On success it posts an event carrying the removed record and flips the button's state rather
     * than setting it to false.
     */
    private void deleteCollect() {
        CollectFactory.delete(self(), collectBean.getId(), new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                EventBus.getDefault().post(new CollectEvent(false, collectBean));
                viewBottomBtn.setCollect(!viewBottomBtn.isCollect());
                ToastUtil.show("取消收藏");
            }
        });
    }

    /**
     * Builds a new record with a fresh UUID, with the current user as both member and creator, and
     * the product as the favorite object. The button is only flipped once the server accepts the
     * add.
     */
    private void addCollect() {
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
                viewBottomBtn.setCollect(!viewBottomBtn.isCollect());
                ToastUtil.show("已收藏");
            }

        });
    }

    /**
     * Looks up the product's national key and shows the name from the returned bean; complete() is
     * overridden empty.
     */
    private void queryNational() {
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
     * Does nothing before the product loads, because the store id comes from it. A single result
     * shows its fee, and an empty result list shows a fee of 0.0.
     */
    private void queryExpressFee(String address) {
        if (null != productBean) {
            ProductFactory.queryExpressFee(this, address, productBean.getStoreId(), new TCDefaultCallback<ProductExpressBean, String>(this, false) {
                @Override
                public void complete() {

                }

                @Override
                public void success(ProductExpressBean body) {
                    super.success(body);
                    viewInfo.setExpressFee(body.getExpress_Fee());
                }

                @Override
                public void success(int code, int dataLength, List<ProductExpressBean> beanList) {
                    super.success(code, dataLength, beanList);
                    if (dataLength == 0) {
                        viewInfo.setExpressFee(0.0);
                    }
                }
            });
        }
    }

    /**
     * Appends each attachment id after the main image, then hands the whole list to the banner
     * again, so the banner is replaced rather than extended.
     */
    private void queryAttachments() {
        ProductFactory.queryAttachments(this, productBean.getId(), new TCDefaultCallback<AttachmentBean, String>(this, false) {
            @Override
            public void success(int code, int dataLength, List<AttachmentBean> beanList) {
                super.success(code, dataLength, beanList);
                for (AttachmentBean attachmentBean : beanList) {
                    bannerList.add(attachmentBean.getId());
                }
                viewInfo.setBanner(bannerList);
            }
        });
    }

    /**
     * A positive code closes the dialog and reports the notice as submitted without adding
     * another. Any other code calls addNotice to submit one.
     */
    private void queryNotice() {
        ProductFactory.queryNotice(this, productBean.getId(), new TCDefaultCallback(this) {
            @Override
            public void success(int code, int dataLength, List beanList) {
                super.success(code, dataLength, beanList);
                if (code > 0) {
                    dismiss();
                    ToastUtil.show("已提交到货通知");
                } else {
                    addNotice();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Uses the callback's false flag, unlike queryNotice; the success toast matches the one shown
     * when a notice already exists.
     */
    private void addNotice() {
        ProductFactory.addNotice(this, productBean.getId(), new TCDefaultCallback(this, false) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("已提交到货通知");
            }
        });
    }

    /**
     * Uses the first returned chat account to log in to the chat kit; an empty list closes the
     * dialog and shows the account-error tip.
     */
    private void queryOpenIM() {
        SystemFactory.queryOpenIM(this, new TCDefaultCallback<TaobaoOpenImUserBean, String>(this) {

            @Override
            public void success(int code, int dataLength, List<TaobaoOpenImUserBean> beanList) {
                super.success(code, dataLength, beanList);
                if (dataLength > 0) {
                    TaobaoOpenImUserBean bean = beanList.get(0);
                    loginYWIMKit(bean.getUserid(), bean.getPassword());
                } else {
                    dismiss();
                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");

                }
            }

            @Override
            public void complete() {

            }
        });
    }

    private void loginYWIMKit(String userID, String password) {
        // If no kit exists for this user id, the loading dialog is dismissed and no chat opens.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userID);
        if (null != mIMKit) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userID, password);
            // On success the loading dialog closes and the kit's chatting screen opens for the
            // fixed service contact. On error the tip is shown and the error code and description
            // are logged.
            loginService.login(loginParam, new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {
                    dismiss();
                    // 登录成功
                    EServiceContact serviceContact = new EServiceContact("老友码头", 0);
                    Intent intent = mIMKit.getChattingActivityIntent(serviceContact);
                    startActivity(intent);
                }

                @Override
                public void onProgress(int arg0) {
                }

                @Override
                public void onError(int errCode, String description) {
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
     * Main detail load. getDoor() selects the layout: 0 shows the bottom buttons and 1 shows the
     * crowdfunding button layout. For door 0, an off-shelf product gets the off-shelf button
     * state, and otherwise stock, pre-sale and group-buy prices are applied. For door 1, off-shelf
     * hides the cart button and sold-out shows it, and both disable the crowdfunding button. Every
     * success then starts the national and attachment queries and the location step.
     */
    private void queryAllDetail() {
        String productId = getIntent().getStringExtra("key_id");
        ProductFactory.queryAllDetail(self(), productId, new TCDefaultCallback<ProductBean, String>(self()) {
            @Override
            public void success(ProductBean body) {
                super.success(body);
                productBean = body;
                // The main image is added before any attachments, so it is always the first banner
                // entry.
                bannerList.add(productBean.getImgId());
                viewInfo.setBanner(bannerList);
                viewInfo.setDoor(getDoor());
                viewInfo.setInfo(productBean);
                if (getDoor() == 0) {
                    viewBottomBtn.setVisibility(View.VISIBLE);
                    if (StringUtil.isTrue(productBean.getOut_Sold())) {
                        // 商品已下架
                        viewBottomBtn.setOutSold(true);
                    } else {
                        viewBottomBtn.setStock(productBean.getProductStock(), StringUtil.isTrue(productBean.getJoinExpectedSale()), productBean.getExpectedSaleStatusKey());
                        if (productBean.isCollageProduct()) {
                            // 拼团产品
                            viewBottomBtn.setCollageProduct(true);
                            viewBottomBtn.setSellCollagePrice(productBean.getCollagePrice());
                            viewBottomBtn.setSellPrice(productBean.getPrice());
                            // The loading dialog is shown before the demand query is posted.
                            show();
                            demandFactory.setProductId(productBean.getProductId());
                            demandFactory.post();
                        } else {
                            // 非拼团产品
                            viewBottomBtn.setCollageProduct(false);
                        }
                        // The group-buy person count is shown only when it is above 0.
                        if (productBean.getCollagePerson() > 0) {
                            viewInfo.setCollagePersonSum(productBean.getCollagePerson());
                        }
                    }
                } else if (getDoor() == 1) {
                    crowdfundingBtnLayout.setVisibility(View.VISIBLE);
                    if (StringUtil.isTrue(productBean.getOut_Sold())) {
                        gocartBtn.setVisibility(View.GONE);
                        crowdfundingBtn.setText("已下架");
                        crowdfundingBtn.setEnabled(false);
                        crowdfundingBtn.setBackgroundResource(R.color.color4);
                    } else {
                        if (productBean.getProductStock() <= 0) {
                            gocartBtn.setVisibility(View.VISIBLE);
                            crowdfundingBtn.setText("已售罄");
                            crowdfundingBtn.setEnabled(false);
                            crowdfundingBtn.setBackgroundResource(R.color.color4);
                        }
                    }
                }
                // The logistics layout is shown when the supply shop id counts as an error id, and
                // hidden otherwise.
                if (StringUtil.isErrorId(productBean.getSupplyShopId())) {
                    viewInfo.setLogisticsLayoutVisibility(View.VISIBLE);
                } else {
                    viewInfo.setLogisticsLayoutVisibility(View.GONE);
                }
                queryNational();
                queryAttachments();
                // Request code 11 routes the permission answer to onRequestPermissionsResult; if
                // coarse location is already granted, the locator starts at once and its fix
                // arrives in onReceiveLocation.
                if (ContextCompat.checkSelfPermission(self(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(self(), new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                } else {
                    locationUtil.start();
                }
            }

            @Override
            public void success(int code, int dataLength, List<ProductBean> beanList) {
                super.success(code, dataLength, beanList);
                // An empty result list means no product came back; the tip's click finishes the
                // screen, so the user cannot stay on an empty page.
                if (dataLength == 0) {
                    TCDialogManager.showTips(self(), "该商品已下架", new IClick() {
                        @Override
                        public void onClick(View v, Object data, int position, int code) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Similar to queryAllDetail, but stock is applied to the bottom buttons without an off-shelf
     * check. It also marks the crowdfunding button sold out for any door, whenever stock is 0 or
     * below.
     */
    private void queryDetail() {
        String productId = getIntent().getStringExtra("key_id");
        ProductFactory.queryDetail(self(), productId, new TCDefaultCallback<ProductBean, String>(self()) {
            @Override
            public void success(ProductBean body) {
                super.success(body);
                productBean = body;
                bannerList.add(productBean.getImgId());
                viewInfo.setBanner(bannerList);
                viewInfo.setDoor(getDoor());
                viewInfo.setInfo(productBean);
                viewBottomBtn.setStock(productBean.getProductStock(), StringUtil.isTrue(productBean.getJoinExpectedSale()), productBean.getExpectedSaleStatusKey());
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
                if (productBean.isCollageProduct()) {
                    // 拼团产品
                    viewBottomBtn.setCollageProduct(true);
                    viewBottomBtn.setSellCollagePrice(productBean.getCollagePrice());
                    viewBottomBtn.setSellPrice(productBean.getPrice());
                    show();
                    demandFactory.setProductId(productBean.getProductId());
                    demandFactory.post();
                } else {
                    // 非拼团产品
                    viewBottomBtn.setCollageProduct(false);
                }
                if (productBean.getCollagePerson() > 0) {
                    viewInfo.setCollagePersonSum(productBean.getCollagePerson());
                }
                if (StringUtil.isErrorId(productBean.getSupplyShopId())) {
                    viewInfo.setLogisticsLayoutVisibility(View.VISIBLE);
                } else {
                    viewInfo.setLogisticsLayoutVisibility(View.GONE);
                }
                queryNational();
                queryAttachments();
                if (ContextCompat.checkSelfPermission(self(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(self(), new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION}, 11);
                } else {
                    locationUtil.start();
                }
            }

            @Override
            public void success(int code, int dataLength, List<ProductBean> beanList) {
                super.success(code, dataLength, beanList);
                if (dataLength == 0) {
                    // Clears the group-buy state on the bottom buttons before showing the
                    // off-shelf tip that finishes the screen.
                    viewBottomBtn.setCollageProduct(false);
                    TCDialogManager.showTips(self(), "该商品已下架", new IClick() {
                        @Override
                        public void onClick(View v, Object data, int position, int code) {
                            finish();
                        }
                    });
                }
            }
        });
    }

}
