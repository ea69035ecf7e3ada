/*
 * Lists micro-mall products under the parent id "key_value", either in sale or off sale depending
 * on "key_door", one page at a time. Tapping a row opens WeMallProductSubDetailActivity with the
 * same door values, and the adapter's status control sends the sale-state change directly. Both
 * paths post a ProductUpdateEvent tagged with door2; every registered fragment with that door2,
 * this one included, resets to page 0 and re-runs query. EventBus registration is added in
 * onCreate and removed in onDestroy.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductModifyBean;
import com.zendaren.babymarket.event.ProductUpdateEvent;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.ToastUtil;

public class WeMallProductSubFrag extends XListFragment {

    private WeMallProductListAdapter productAdapter;
    private List<ProductBean> productBeanList = new ArrayList<ProductBean>();
    /**
     * 0 queries products in sale, any other value queries off-sale products; also handed to the
     * adapter and to the detail screen.
     */
    private int door;
    /**
     * Tag compared against incoming ProductUpdateEvents and attached to the ones this fragment and
     * its detail screen post.
     */
    private int door2;
    private String parentId;


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, door and door2 stay 0 and parentId stays null.
        if (bundle != null) {
            door = bundle.getInt("key_door", 0);
            door2 = bundle.getInt("key_door2", 0);
            parentId = bundle.getString("key_value");
        }
    }


    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("没有相关商品...");
        productAdapter = new WeMallProductListAdapter(self(), door, productBeanList);
        setAdapter(productAdapter);
        setOnItemListener(new IClick<ProductBean>() {
            @Override
            public void onClick(View view, ProductBean data, int position, int index) {
                Intent intent = new Intent();
                intent.putExtra("key_door", door);
                intent.putExtra("key_door2", door2);
                intent.putExtra("key_id", data.getId());
                intent.putExtra("key_title", data.getName());
                // Opens the detail screen with request code 10; both door values travel with it so
                // its event carries the same tag.
                goNextForResult(WeMallProductSubDetailActivity.class, intent, 10);
            }
        });
        // data is the label text of the tapped control; it is matched against the same two string
        // resources the detail screen uses, and text matching neither sends no request.
        productAdapter.setProductStatusListener(new IClick<String>() {
            @Override
            public void onClick(View view, final String data, int position, int index) {
                ProductModifyBean productBean = new ProductModifyBean();
                // The product id comes from the adapter at the tapped position, because data only
                // carries the label.
                productBean.setId(productAdapter.getItem(position).getId());
                if (ResourceUtil.getString(R.string.wemall_product_status_off_sale).equals(data)) {
                    productBean.setOut_Sold("True");
                    ProductFactory.modifyProductStatus(self(), productBean, new TCDefaultCallback(self()) {
                        @Override
                        public void success(String response) {
                            super.success(response);
                            ToastUtil.show(ResourceUtil.getString(R.string.wemall_product_status_off_sale) + "成功");
                            // Nothing closes here; the posted event makes this fragment reload
                            // itself because its own door2 matches.
                            EventBus.getDefault().post(new ProductUpdateEvent(door2, true));
                        }
                    });
                } else if (ResourceUtil.getString(R.string.wemall_product_status_in_sale).equals(data)) {
                    productBean.setOut_Sold("False");
                    ProductFactory.modifyProductStatus(self(), productBean, new TCDefaultCallback(self()) {
                        @Override
                        public void success(String response) {
                            super.success(response);
                            ToastUtil.show(ResourceUtil.getString(R.string.wemall_product_status_in_sale) + "成功");
                            EventBus.getDefault().post(new ProductUpdateEvent(door2, false));
                        }
                    });
                }

            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every registered fragment receives each event; the door2 check limits the reload to lists
     * sharing that tag.
     */
    @Subscribe
    public void onProductUpdateEvent(ProductUpdateEvent event) {
        if (event.getDoor() == door2) {
            // Reloads from page 0, so the query's success replaces the list instead of appending.
            setIndex(0);
            initEnd();
        }
    }

    private void query() {
        if (door == 0) {
            ProductFactory.queryProductInSale(self(), getIndex(), parentId, new TCDefaultCallback<ProductBean, String>(self(), false) {
                @Override
                public void success(int total, int count, List<ProductBean> bodyList) {
                    super.success(total, count, bodyList);
                    // Page 0 replaces the list contents while later pages append. Example: after
                    // an event reload, index 0 clears the old rows before the first page is added.
                    if (getIndex() == 0) {
                        productBeanList.clear();
                    }
                    productBeanList.addAll(bodyList);
                    // Passes the size of this page only, so an empty page reports 0.
                    stopRefresh(bodyList.size());
                }

                @Override
                public void error(String errorCode, String errMsg) {
                    super.error(errorCode, errMsg);
                    // On error passes the size of the whole loaded list rather than a page size.
                    stopRefresh(productBeanList.size());
                }
            });
        } else {
            // Same paging and refresh handling as the in-sale branch, only against the off-sale
            // query.
            ProductFactory.queryProductOffSale(self(), getIndex(), parentId, new TCDefaultCallback<ProductBean, String>(self(), false) {
                @Override
                public void success(int total, int count, List<ProductBean> bodyList) {
                    super.success(total, count, bodyList);
                    if (getIndex() == 0) {
                        productBeanList.clear();
                    }
                    productBeanList.addAll(bodyList);
                    stopRefresh(bodyList.size());
                }

                @Override
                public void error(String errorCode, String errMsg) {
                    super.error(errorCode, errMsg);
                    stopRefresh(productBeanList.size());
                }
            });
        }
    }


}
