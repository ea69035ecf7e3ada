/*
 * Entry screen for search. It shows the recent searches kept by TableSearchDao and the hot
 * keywords fetched from the server. A submitted query, or a tap on either keyword list, is saved
 * locally and sent to the server. It then opens SearchProductActivity when this screen was opened
 * with door 0, and finally reloads the history panel. The history list is reread from the DAO each
 * time, rather than edited in memory.
 */
package com.zendaren.babymarket.activity.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.SearchBean;
import com.zendaren.babymarket.db.dao.TableSearchDao;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.FlowLayout;

public class SearchActivity extends XSearchActivity {

    @BindView(R.id.noHistoryTv)
    TextView noHistoryTv;
    @BindView(R.id.historyLayout)
    FlowLayout historyLayout;
    @BindView(R.id.hotLayout)
    FlowLayout hotLayout;

    private SearchAdapter historyAdapter, hotAdapter;
    private ArrayList<SearchBean> historyData = new ArrayList<>();
    private ArrayList<SearchBean> hotData = new ArrayList<>();
    /**
     * Local store for recent searches. It is the only source for historyData.
     */
    private TableSearchDao searhDao = new TableSearchDao();


    @Override
    public int create() {
        return R.layout.activity_search;
    }

    @Override
    public void onQueryAction(String queryStr) {
        hideSoftInput();

        // The keyword is stored locally before anything else, so the history reload at the end of
        // this method already includes it.
        searhDao.add(queryStr);

        // 开启搜索后，默认进入商品搜索界面
        Intent intent = new Intent();
        intent.putExtra("key_intent", queryStr);
        // A missing door reads as 0. Any other door value skips opening the results, so the query
        // is only saved.
        int door = getIntent().getIntExtra("key_door", 0);
        switch (door) {
            // 默认商品搜索
            case 0:
                // Door 1 tells the results screen to prefill its search box with this keyword.
                intent.putExtra("key_door", 1);
                // Request code 10 is the one onResultOk matches to reload history when the results
                // screen returns.
                goNextForResult(SearchProductActivity.class, intent, 10);
                break;
        }
        // The keyword is also reported to the server. The callback is passed false, with no
        // success handling of its own.
        addSearch(queryStr);
        notifyHistoryData();
    }

    @Override
    public void onChangeAction(String queryStr) {
    }

    @Override
    public void initList() {
        historyAdapter = new SearchAdapter(this, historyData);
        historyLayout.setAdapter(historyAdapter);
        // A tapped history item is saved as a bean and then run as a new query by its keyword.
        historyLayout.setOnItemListener(new IClick() {
            @Override
            public void onClick(View v, Object object, int position, int type) {
                SearchBean table = (SearchBean) object;
                searhDao.add(table);
                onQueryAction(table.getKeyword());
            }
        });
        hotAdapter = new SearchAdapter(this, hotData);
        hotLayout.setAdapter(hotAdapter);
        hotLayout.setOnItemListener(new IClick() {
            @Override
            public void onClick(View v, Object object, int position, int type) {
                SearchBean table = (SearchBean) object;
                searhDao.add(table);
                onQueryAction(table.getKeyword());
            }
        });
    }

    @Override
    public void initEnd() {
        // The history comes from local storage and shows at once. The hot keywords arrive later,
        // when the server replies.
        notifyHistoryData();
        querySearch();
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                notifyHistoryData();
                break;
        }
    }

    /**
     * 查询保存的关键字
     */
    private void querySearch() {
        ProductFactory.querySearch(this, new TCDefaultCallback<SearchBean, String>(this) {
            @Override
            public void success(int code, int count, List<SearchBean> beanList) {
                super.success(code, count, beanList);
                // The hot list is replaced in place, so the adapter bound to it in initList sees
                // the new items.
                hotData.clear();
                hotData.addAll(beanList);
                hotAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 保存关键字
     */
    private void addSearch(String keyword) {
        ProductFactory.addSearch(this, keyword, new TCDefaultCallback<>(this, false));
    }


    /**
     * Clears every stored search and shows the empty-history label. The hot keywords are
     * untouched.
     */
    public void deleteHistoryAction(View v) {
        searhDao.deleteAll();
        notifyHistoryData();
        ToastUtil.show("删除最近搜索记录");
    }

    /**
     * Rereads the whole history from the DAO, then toggles the empty label to match the result.
     */
    private void notifyHistoryData() {
        historyData.clear();
        historyData.addAll(searhDao.querys());
        historyAdapter.notifyDataSetChanged();
        isHistory();
    }

    private void isHistory() {
        // Exactly one of the label and the history layout is visible at a time.
        if (historyData.isEmpty()) {
            noHistoryTv.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        } else {
            noHistoryTv.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        }
    }
}
