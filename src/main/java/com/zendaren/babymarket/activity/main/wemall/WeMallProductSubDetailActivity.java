/*
 * Shows one micro-mall product and lets the user change its sale state. A WebView loads the goods
 * detail page for the "key_id" extra, while queryDetail fetches the product record and fills the
 * ProductInfoView banner and info, then chains queryAttachments to append attachment ids to the
 * same banner list. The single status button carries the state: its label, chosen from "key_door"
 * in initData, decides in checkProductSale whether Out_Sold is sent as "True" or "False". After a
 * successful change it posts a ProductUpdateEvent tagged with "key_door2" so matching lists
 * reload, then closes.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductInfoView;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.AttachmentBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductModifyBean;
import com.zendaren.babymarket.event.ProductUpdateEvent;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.base.BaseWebChromeClient;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.ToastUtil;

/**
 * 微商城商品详情，可上架或下架商品
 *
 */

public class WeMallProductSubDetailActivity extends XActivity {


    @BindView(R.id.detailWeb)
    WebView detailWeb;
    @BindView(R.id.product_is_sale_btn)
    Button statusBtn;

    private ProductBean productBean;
    /**
     * Picks the starting label of statusBtn: 0 gives the off-sale label, any other value gives the
     * in-sale label.
     */
    private int door;
    /**
     * Copied unchanged into every ProductUpdateEvent this screen posts, so only listeners holding
     * the same tag react.
     */
    private int door2;
    private String productId;
    /**
     * Banner image ids: the product's main image first, then attachment ids in the order the
     * server returns them; both queries append to this list and pass the whole list to the banner.
     */
    private List<String> bannerList = new ArrayList<String>();

    @BindView(R.id.viewInfo)
    ProductInfoView viewInfo;

    @Override
    public int create() {
        return R.layout.activity_wemall_product_sub_detail;
    }

    @Override
    public void initData() {
        // Missing extras default to 0, which lands in the off-sale label branch below.
        door = getIntent().getIntExtra("key_door", 0);
        door2 = getIntent().getIntExtra("key_door2", 0);
        productId = getIntent().getStringExtra("key_id");
        if (door == 0) {
            statusBtn.setText(R.string.wemall_product_status_off_sale);
        } else {
            statusBtn.setText(R.string.wemall_product_status_in_sale);
        }

    }


    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("商品详情");
    }

    @Override
    public void initWeb() {
        WebSettings settings = detailWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        detailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时停止加载
                handler.cancel();
            }
        });
        detailWeb.setWebChromeClient(new BaseWebChromeClient());
        // Reads the same "key_id" extra that initData stores in productId.
        detailWeb.loadUrl(XUrl.getGoodsDetailUrl(getIntent().getStringExtra("key_id")));
        detailWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //长按保护
                return true;
            }
        });
    }

    @Override
    public void initEnd() {
        // Only the product query starts here; queryAttachments is chained from its success so it
        // runs after productBean is set.
        queryDetail();
    }


    @OnClick(R.id.product_is_sale_btn)
    void checkProductSale() {
        ProductModifyBean productBean = new ProductModifyBean();
        productBean.setId(productId);
        // The action is chosen by comparing the button's current text with the two string
        // resources, so the label set in initData is the only state; text matching neither label
        // sends no request.
        if (ResourceUtil.getString(R.string.wemall_product_status_off_sale).equals(statusBtn.getText().toString().trim())) {
            // Example: door 0 gives the off-sale label, so a click sends Out_Sold "True" and the
            // event carries true.
            productBean.setOut_Sold("True");
            ProductFactory.modifyProductStatus(self(), productBean, new TCDefaultCallback(self()) {
                @Override
                public void success(String response) {
                    super.success(response);
                    ToastUtil.show(ResourceUtil.getString(R.string.wemall_product_status_off_sale) + "成功");
                    EventBus.getDefault().post(new ProductUpdateEvent(door2, true));
                    // Closes only on success; if the request fails the screen stays open with the
                    // same label.
                    finish();
                }
            });
        } else if (ResourceUtil.getString(R.string.wemall_product_status_in_sale).equals(statusBtn.getText().toString().trim())) {
            productBean.setOut_Sold("False");
            ProductFactory.modifyProductStatus(self(), productBean, new TCDefaultCallback(self()) {
                @Override
                public void success(String response) {
                    super.success(response);
                    ToastUtil.show(ResourceUtil.getString(R.string.wemall_product_status_in_sale) + "成功");
                    EventBus.getDefault().post(new ProductUpdateEvent(door2, false));
                    finish();
                }
            });
        }
    }

    private void queryDetail() {
        ProductFactory.queryWeMallDetail(self(), productId, new TCDefaultCallback<ProductBean, String>(self()) {

            @Override
            public void success(int total, int count, List<ProductBean> bodyList) {
                super.success(total, count, bodyList);
                // A list reply with count 0 shows a tips dialog whose click handler closes this
                // screen.
                if (count == 0) {
                    TCDialogManager.showTips(self(), "该商品已下架", new IClick() {

                        @Override
                        public void onClick(View view, Object data, int position, int index) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void success(ProductBean body) {
                super.success(body);
                ProductBean productBean = body;
                // Stored in the field because queryAttachments reads its id.
                WeMallProductSubDetailActivity.this.productBean = productBean;
                bannerList.add(WeMallProductSubDetailActivity.this.productBean.getImgId());
                viewInfo.setBanner(bannerList);
                viewInfo.setDoor(getDoor());
                viewInfo.setInfo(productBean);
                // Must follow the assignment above, since queryAttachments dereferences
                // productBean.
                queryAttachments();
            }
        });
    }

    private void queryAttachments() {
        ProductFactory.queryAttachments(this, productBean.getId(), new TCDefaultCallback<AttachmentBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<AttachmentBean> bodyList) {
                super.success(total, count, bodyList);
                // Attachment ids go after the main image id, and the banner is reset with the full
                // list.
                for (AttachmentBean attachmentBean : bodyList) {
                    bannerList.add(attachmentBean.getId());
                }
                viewInfo.setBanner(bannerList);
            }
        });
    }
}
