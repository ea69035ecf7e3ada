/*
 * Shows a shop's profile header and its product categories, each category with a short list of its
 * products. initData reads the logged-in user and the parent category from the fragment arguments.
 * initLayout wires a grid of child categories and an expandable list of categories with products.
 * initEnd then starts query, which loads the header and launches the child-category request. Each
 * child category gets its own product request, and `taskTimes` counts the answers until categories
 * without products can be pruned; every answer ends in stopRefresh, which expands all groups.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.category.CategoryGridAdapter;
import com.zendaren.babymarket.activity.main.category.CategoryHomeExpandableAdapter;
import com.zendaren.babymarket.activity.main.category.CategoryProductListActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.bean.WeMallMemberBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeMallFactory;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.view.TCBusinessQualificationDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.auto.AutoExpandableListView;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

public class WeMallFrag extends XListFragment {
    @BindView(R.id.wemall_main_photo_display_iv)
    TCNetworkImageView photoIv;
    @BindView(R.id.wemall_head_photo_display_civ)
    TCNetworkRoundImageView avatarIv;
    @BindView(R.id.wemall_title_name_tv)
    TextView shopNameTv;
    @BindView(R.id.wemall_product_species_tv)
    TextView productSpeciesTv;
    @BindView(R.id.wemall_shop_telephone_tv)
    TextView shopTelePhonev;
    @BindView(R.id.wemall_shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.gridView)
    AutoGridView gridView;
    @BindView(R.id.listView)
    AutoExpandableListView eListView;

    private CategoryGridAdapter gridAdapter;
    private CategoryHomeExpandableAdapter adapter;
    /**
     * Counts the per-category product callbacks in the current batch; the list is pruned once it
     * equals `data.size()`.
     */
    private int taskTimes;
    /**
     * Holds every child category for the grid; it is never pruned, so grid positions always match
     * the server rows.
     */
    private List<ProductCategoryBean> gridData = new ArrayList<>();
    /**
     * Starts as the same rows as `gridData` and is shrunk after the last product callback to the
     * categories that have products.
     */
    private List<ProductCategoryBean> data = new ArrayList<>();
    private MemberBean memberBean;
    /**
     * Only set when arguments exist, yet queryTwoCategory reads its id, so callers must pass it
     * under "key_intent".
     */
    private ProductCategoryBean parentBean;
    private TCBusinessQualificationDialog dialog;

    @Override
    public int create() {
        return R.layout.frag_wemall;
    }

    @Override
    public void initData() {
        // The user's id is what query sends to load the header.
        memberBean = XAppData.getInstance().getUser();
        Bundle bundle = getArguments();
        if (bundle != null) {
            parentBean = bundle.getParcelable("key_intent");
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public boolean isEmptyDefaultAdd() {
        return false;
    }

    @Override
    public void initLayout() {
        // Created here rather than in a field initializer, so onClick and the header callback
        // check it for null.
        dialog = new TCBusinessQualificationDialog(self(), R.style.BQualificationDialog);

        //二级
        gridAdapter = new CategoryGridAdapter(self(), gridData);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `gridData` is the list handed to the grid adapter, so the clicked position
                // indexes it directly.
                ProductCategoryBean childBean = gridData.get(position);
                Intent intent = new Intent();
                intent.putExtra("key_id", childBean.getId());
                intent.putExtra("key_title", childBean.getName());
                // The product list screen receives the category id and its name as title.
                goNext(CategoryProductListActivity.class, intent);
            }
        });
        adapter = new CategoryHomeExpandableAdapter(self(), data);
        eListView.setAdapter(adapter);
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so groups cannot be collapsed and stay open
                // as expanded by stopRefresh.
                return true;
            }
        });
        adapter.setOnProductClick(new IClick<ProductBean>() {
            @Override
            public void onClick(View view, ProductBean data, int position, int subPosition) {
                GlobalUtil.onProductDetailAction(self(), data.getId());
            }
        });
    }

    /**
     * Left empty: with isEmptyDefaultAdd returning false, no empty-state view is added here.
     */
    @Override
    public void isEmptyData() {

    }

    @Override
    public void stopRefresh(int size) {
        super.stopRefresh(size);
        // The adapter is notified before expanding because expandGroup needs the new group count;
        // this runs after every category callback, so groups appear as their products arrive.
        adapter.notifyDataSetChanged();
        //展开所有组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // Runs after the base setup, so the bound views and adapters exist when the callbacks fill
        // them.
        query();
    }

    @OnClick(R.id.wemall_shop_cerfitied_icon_iv)
    public void onClick() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void query() {
        WeMallFactory.queryById(self(), memberBean.getId(), new TCDefaultCallback<WeMallMemberBean, String>(self(), false) {

            @Override
            public void success(WeMallMemberBean body) {
                super.success(body);
                // A null body leaves the header as laid out.
                if (body != null) {
                    shopNameTv.setText(body.getShopName());
                    productSpeciesTv.setText(body.getManagementSituation());
                    shopTelePhonev.setText("联系电话：" + body.getPhone());
                    shopAddressTv.setText(body.getFullAddress());

                    // The default icon is passed as the image to show when the id yields no
                    // picture.
                    photoIv.setImage(body.getPostId(), R.mipmap.ic_default_icon);
                    avatarIv.setImage(body.getImg5Id(), R.mipmap.ic_default_icon);
                    if (dialog != null) {
                        dialog.setImgId(body.getImg2Id());
                    }
                }
            }
        });
        // Started right away without waiting for the header answer; the two requests fill separate
        // views.
        queryTwoCategory();
    }

    private void queryTwoCategory() {
        ProductFactory.queryTwoCategory(self(), parentBean.getId(), new TCDefaultCallback<ProductCategoryBean, String>(self(), false) {
            @Override
            public void success(int total, int size, List<ProductCategoryBean> rows) {
                super.success(total, size, rows);
                // An empty answer just ends the refresh; the previous lists are kept as they were.
                if (size == 0) {
                    stopRefresh(0);
                } else {
                    // Any multiple of 3 switches the grid to 3 columns, e.g. 6 rows give two full
                    // rows; for 4 or 5 the column count is left unchanged.
                    if (size > 0 && (size % 3 == 0 || size % 6 == 0)) {
                        gridView.setNumColumns(3);
                    }
                    gridData.clear();
                    gridData.addAll(rows);
                    gridAdapter.notifyDataSetChanged();
                    data.clear();
                    data.addAll(rows);
                    // Reset before firing the requests, so this batch counts from zero.
                    taskTimes = 0;
                    for (int i = 0; i < size; i++) {
                        ProductCategoryBean childBean = rows.get(i);
                        // The row index is passed on so the callback writes into the matching
                        // entry of `data`, which still has the same order as `rows` at this point.
                        queryByCategory(childBean.getId(), childBean.getCategoryMaxShow(), i);
                    }
                }
            }
        });
    }

    /**
     * Fetches up to `maxShow` products of one category and stores them at index `i` of `data`.
     */
    private void queryByCategory(String productCategoryId, String maxShow, final int i) {
        ProductFactory.queryByCategory(self(), productCategoryId, maxShow, new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(int total, int size, List<ProductBean> rows) {
                super.success(total, size, rows);
                // An empty answer leaves that category's product list as it was, making it a
                // candidate for pruning.
                if (size > 0) {
                    data.get(i).setProductList(rows);
                }
                taskTimes++;
                // Pruning waits until every callback is in, because removal shifts indices. For
                // example, with 4 categories where the third is empty, after the 4th callback
                // `data` keeps 3 entries.
                if (data.size() == taskTimes) {
                    // Removal goes through the iterator so the list can shrink while it is being
                    // walked.
                    for (Iterator<ProductCategoryBean> iterator = data.iterator(); iterator.hasNext(); ) {
                        ProductCategoryBean productCategoryBean = iterator.next();
                        if (productCategoryBean.getProductList().isEmpty()) {
                            iterator.remove();
                        }
                    }
                }
                // Called after each callback, so the list refreshes as each category arrives, not
                // only at the end.
                stopRefresh(0);
            }
        });
    }

}
