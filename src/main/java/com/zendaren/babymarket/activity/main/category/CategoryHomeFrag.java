/*
 * Builds one top-level category's page: a banner, a grid of its sub-categories and an expandable
 * list of sub-categories, each with some of its products. The parent category comes from the
 * key_intent argument; initEnd starts a chain in which the banner request's success starts the
 * sub-category request, whose success fires one product request per sub-category. gridData feeds
 * the grid and data feeds the list; product responses fill data by index, and the load counter
 * lets late responses of an earlier chain be ignored. Once every response of the current load is
 * counted, sub-categories without products are dropped from the list.
 */
package com.zendaren.babymarket.activity.main.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.auto.AutoExpandableListView;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.banner.TCBanner;

public class CategoryHomeFrag extends XListFragment {
    @BindView(R.id.itemBanner)
    TCBanner                                    itemBanner;
    @BindView(R.id.gridView)
    AutoGridView                                gridView;
    @BindView(R.id.listView)
    AutoExpandableListView                      eListView;
    private CategoryGridAdapter                 gridAdapter;
    private CategoryHomeExpandableAdapter       adapter;
    /**
     * Grid source with every sub-category; kept apart from data because data loses the categories
     * that have no products.
     */
    private List<ProductCategoryBean> gridData = new ArrayList<>();
    private List<ProductCategoryBean> data     = new ArrayList<>();

    /**
     * Set from the arguments in initData and read without a null check by the banner and request
     * code, so the fragment expects key_intent to be supplied.
     */
    private ProductCategoryBean parentBean;
    /**
     * Null until a banner response with items arrives; the click listener relies on the banner
     * count check to avoid reading it before then.
     */
    private List<BannerBean>    bannerList;


    @Override
    public int create() {
        return R.layout.frag_category_home;
    }


    @Override
    public boolean isEmptyDefaultAdd() {
        return false;
    }


    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            parentBean = bundle.getParcelable("key_intent");
        }
    }


    @Override
    public void initList() {
        super.initList();
        gridAdapter = new CategoryGridAdapter(self(), gridData);
        gridView.setAdapter(gridAdapter);
        // Opens the product list of the tapped sub-category, passing its id and name.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductCategoryBean bean = gridData.get(position);
                Intent              intent = new Intent();
                intent.putExtra("key_id", bean.getId());
                intent.putExtra("key_title", bean.getName());
                goNext(CategoryProductListActivity.class, intent);
            }
        });

        adapter = new CategoryHomeExpandableAdapter(self(), data);
        eListView.setAdapter(adapter);
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks keeps every group open, matching the expandGroup loop in
                // stopRefresh.
                return true;
            }
        });
        adapter.setOnProductClick(new IClick<ProductBean>() {
            @Override
            public void onClick(View view, ProductBean productBean, int position, int subPosition) {
                GlobalUtil.onProductDetailAction(self(), productBean.getId());
            }
        });
    }


    @Override
    public void initLayout() {
        itemBanner.setPlayDelay(5000);
        itemBanner.setFocusable(true);
        itemBanner.setFocusableInTouchMode(true);
        itemBanner.requestFocus();
        itemBanner.setOnItemClickListener(new IClick() {
            @Override
            public void onClick(View view, Object o, int position, int subPosition) {
                // bannerCount is set only when a banner response has items, so this check stops a
                // click before bannerList has been assigned.
                if (parentBean.getBannerCount() > 0) {
                    BannerBean bean = bannerList.get(position);
                    GlobalUtil.onBannerAction(self(), bean);
                }
            }
        });
    }


    /**
     * Left empty, which replaces the base class's empty-data handling with nothing.
     */
    @Override
    public void isEmptyData() {
    }


    @Override
    public void stopRefresh(int count) {
        super.stopRefresh(count);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }


    @Override
    public void initEnd() {
        super.initEnd();
        queryBanner();
    }


    private void queryBanner() {
        ProductFactory.queryHomeBanner(self(), parentBean.getId(), new TCDefaultCallback<BannerBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<BannerBean> bodyList) {
                super.success(total, count, bodyList);
                List<String> idList = new ArrayList<>();
                if (bannerList != null) {
                    bannerList.clear();
                }
                // When count is 0, idList stays empty, so the banner is shown with no images and
                // bannerCount keeps the value it already had.
                if (count != 0) {
                    bannerList = bodyList;
                    for (BannerBean bean : bannerList) {
                        String id = bean.getImgId();
                        idList.add(id);
                    }
                    parentBean.setBannerCount(bannerList.size());
                }
                itemBanner.show(idList, ImageView.ScaleType.CENTER_CROP);
                // The sub-category request starts only here, after the banner is set up.
                queryTwoCategory();
            }
        });
    }


    private void queryTwoCategory() {
        ProductFactory.queryTwoCategory(self(), parentBean.getId(), new TCDefaultCallback<ProductCategoryBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<ProductCategoryBean> bodyList) {
                super.success(total, count, bodyList);
                boolean isThree = false;
                if (count > 0) {
                    // Three columns are set when the count is a multiple of 3, for example 6 or 9;
                    // for 4 or 5 the grid keeps the column count it already had.
                    if (count % 3 == 0 || count % 6 == 0) {
                        isThree = true;
                    }
                }
                if (isThree) {
                    gridView.setNumColumns(3);
                }
                gridData.clear();
                gridData.addAll(bodyList);
                gridAdapter.notifyDataSetChanged();

                data.clear();
                data.addAll(bodyList);
                // A new load begins: the counter is reset and load is bumped, and each product
                // request carries its index in data and this load number. Example: a second
                // refresh makes load 2, so a late response tagged 1 is dropped.
                taskTimes = 0;
                load++;
                for (int i = 0; i < count; i++) {
                    ProductCategoryBean bean = bodyList.get(i);
                    queryByCategory(bean.getId(), bean.getCategoryMaxShow(), i, load);
                }
            }
        });
    }


    private int taskTimes;
    // Which load of the sub-categories is current: the page may load again while the product
    // queries of an earlier load are still out.
    private int load;


    private void queryByCategory(String id, String maxCount, final int taskCount, final int taskLoad) {
        ProductFactory.queryByCategory(self(), id, maxCount, new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<ProductBean> bodyList) {
                super.success(total, count, bodyList);
                // A response of an earlier load neither fills nor counts toward this load's data.
                if (taskLoad != load) {
                    return;
                }
                if (count > 0) {
                    // data is not pruned until every response of this load is counted.
                    data.get(taskCount).setProductList(bodyList);
                }
                // Example: with 3 sub-categories, taskTimes reaches 3 on the third response of
                // this load and equals data.size(), so the prune runs once; a response with count
                // 0 still counts but leaves that category's product list as it was.
                taskTimes++;
                if (data.size() == taskTimes) {
                    Iterator<ProductCategoryBean> it = data.iterator();
                    while (it.hasNext()) {
                        ProductCategoryBean categoryBean = it.next();
                        if (categoryBean.getProductList().isEmpty()) {
                            it.remove();
                        }
                    }
                }
                // The list is redrawn after each response, so products appear as they arrive and
                // not only after the prune.
                stopRefresh(0);
            }
        });
    }
}
