/*
 * Product search results in a two-column grid. The door value picks one of two modes, fixed for
 * the screen's lifetime. Door 2 searches inside one special zone and uses SpecialDetailAdapter
 * with SpecialChildBean items. Any other door runs a keyword-or-alias product search and uses
 * HomeProductAdapter. initList, onQueryAction, initEnd and item clicks each check the door again,
 * so all four must agree on the mode.
 */
package com.zendaren.babymarket.activity.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.home.HomeProductAdapter;
import com.zendaren.babymarket.activity.main.special.SpecialDetailAdapter;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.SpecialFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends XSearchActivity {

    /**
     * Set from the intent in initData, then replaced by each new query. Every page request sends
     * the current value.
     */
    private String keyWord;
    private BaseAdapter adapter;
    private List<ProductBean> data = new ArrayList<>();
    private List<SpecialBean.SpecialChildBean> specialData = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_search_product;
    }

    @Override
    public void initData() {
        super.initData();
        keyWord = getIntent().getStringExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();
        // Door 1 comes from SearchActivity, so the box is prefilled only when opened from there.
        if (getDoor() == 1) {
            setQueryKey(keyWord);
        }
    }

    @Override
    public void onQueryAction(String queryStr) {
        keyWord = queryStr;
        // 特色专区入口按专区查询
        if (getDoor() == 2) {
            queryBySpecial();
        } else {
            queryByKeywordOrShowName();
        }
    }

    @Override
    public void onChangeAction(String queryStr) {
    }

    @Override
    public void initList() {
        super.initList();
        // The grid is set to two columns with 15 spacing in both directions.
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(15);
        gridView.setVerticalSpacing(15);

        // The adapter chosen here must match the list that the click handler below indexes. Both
        // branches test the same door.
        if (getDoor() == 2) {
            adapter = new SpecialDetailAdapter(this, specialData);
        } else {
            adapter = new HomeProductAdapter<ProductBean>(this, data);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String productId;
                // A tap maps its position to a product id from whichever list backs the adapter,
                // and then opens that product's detail.
                if (getDoor() == 2) {
                    SpecialBean.SpecialChildBean childBean = specialData.get(position);
                    productId = childBean.getProudctId();
                } else {
                    ProductBean bean = data.get(position);
                    productId = bean.getId();
                }
                GlobalUtil.onProductDetailAction(self(), productId);
            }
        });
        // The same adapter is also given to the base list handling, which drives the stopRefresh
        // paging calls below.
        setAdapter(adapter);
        // 空数据填充
        EmptyView emptyView = new EmptyView(this);
        emptyView.setTitle("您还没有关注的人哦...");
        ((ViewGroup) gridView.getParent()).addView(emptyView);
        gridView.setEmptyView(emptyView);
    }

    @Override
    public void initEnd() {
        // The first load runs the same query as onQueryAction, using the keyword taken from the
        // intent.
        if (getDoor() == 2) {
            queryBySpecial();
        } else {
            queryByKeywordOrShowName();
        }
    }

    /**
     * 通过关键字查询商品
     */
    private void queryByKeyword() {
        ProductFactory.queryByKeyword(self(), getIndex(), keyWord, new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(int code, int count, List<ProductBean> beanList) {
                super.success(code, count, beanList);
                // 首页为0
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(beanList);
                // The server's count goes to stopRefresh, which compares it with the rows loaded
                // so far to decide whether more pages remain.
                stopRefresh(count);
            }
        });
    }

    /**
     * 通过关键字查询商品或别名
     */
    private void queryByKeywordOrShowName() {
        ProductFactory.queryByKeywordOrShowName(self(), getIndex(), keyWord, new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(int code, int count, List<ProductBean> beanList) {
                super.success(code, count, beanList);
                // 首页为0
                if (getIndex() == 0) {
                    data.clear();
                }
                data.addAll(beanList);
                stopRefresh(count);
            }
        });
    }

    /**
     * 特色专区搜索查询
     */
    private void queryBySpecial() {
        // The zone id is read again from the intent for each request, so every page searches the
        // same zone.
        String specialId = getIntent().getStringExtra("key_id");
        SpecialFactory.queryByKeyword(self(), getIndex(), keyWord, specialId, new TCDefaultCallback<SpecialBean.SpecialChildBean, String>(self(), false) {
            @Override
            public void success(int code, int count, List<SpecialBean.SpecialChildBean> beanList) {
                super.success(code, count, beanList);
                // 首页为0
                if (getIndex() == 0) {
                    specialData.clear();
                }
                specialData.addAll(beanList);
                stopRefresh(count);
            }
        });
    }
}
