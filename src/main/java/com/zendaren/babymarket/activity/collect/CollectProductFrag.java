/*
 * Shows the user's collected products as a filterable list. allData holds everything loaded from
 * the server, and data is the filtered subset that the adapter displays, rebuilt by filterData
 * from queryKey. Loading happens in initEnd. Search text arrives through query(String). Removals
 * arrive through the cancel button or through a CollectEvent posted on the EventBus, which can
 * also add an entry, and each path updates allData before the view is refreshed.
 */
package com.zendaren.babymarket.activity.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.CollectBean;
import com.zendaren.babymarket.event.CollectEvent;
import com.zendaren.babymarket.factory.CollectFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.contacts.CharacterParser;

public class CollectProductFrag extends XListFragment {

    /**
     * data is the same list object the adapter holds, so it is only cleared and refilled, never
     * reassigned. allData is the unfiltered source.
     */
    private List<CollectBean> data, allData;
    private String queryKey;

    public CollectProductFrag() {
        allData = new ArrayList<>();
        data = new ArrayList<>();
    }

    @Override
    public int create() {
        return R.layout.listview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, so CollectEvent posts update this list
        // even while the tab is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCollectEvent(CollectEvent event) {
        // An uncollect removes only the first entry whose id matches. A collect appends the bean.
        // In both cases filterData then reapplies the current search.
        if (!event.isCollect) {
            for (CollectBean bean : allData) {
                if (TextUtils.equals(bean.getId(), event.bean.getId())) {
                    allData.remove(bean);
                    // Stopping right after the removal keeps the for-each iterator from throwing
                    // ConcurrentModificationException.
                    break;
                }
            }
        } else {
            allData.add(event.bean);
        }
        filterData();
    }

    @Override
    public void initList() {
        super.initList();
        setDividerNull();
        CollectProductAdapter adapter = new CollectProductAdapter(self(), data);
        setAdapter(adapter);
        setOnItemListener(new IClick<CollectBean>() {
            @Override
            public void onClick(View view, CollectBean bean, int position, int subPosition) {
                // 商品详情
                GlobalUtil.onProductDetailAction(self(), bean.getProductId());
            }
        });
        adapter.setOnCancelClick(new IClick<CollectBean>() {
            @Override
            public void onClick(View view, CollectBean data, int position, int subPosition) {
                // position is the row index in data, the filtered list the user sees.
                delete(position, data.getId());
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    private void delete(final int position, final String id) {
        CollectFactory.delete(self(), id, new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                // data.remove(position) returns the removed bean, which is then removed from
                // allData by equality. position must therefore index the filtered list.
                allData.remove(data.remove(position));
                getAdapter().notifyDataSetChanged();
                ToastUtil.show("取消关注");
            }
        });
    }

    public void query(String keys) {
        this.queryKey = keys;
        filterData();
    }

    private void query() {
        CollectFactory.queryProduct(self(), new TCDefaultCallback<CollectBean, String>(self()) {
            @Override
            public void success(int total, int count, List<CollectBean> bodyList) {
                super.success(total, count, bodyList);
                // Results are appended to both lists, and data is shown unfiltered until the next
                // filterData call.
                allData.addAll(bodyList);
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }

    private void filterData() {
        data.clear();
        // A null or empty key shows every collected product.
        if (TextUtils.isEmpty(queryKey)) {
            data.addAll(allData);
        } else {
            String productName;
            for (CollectBean bean : allData) {
                productName = bean.getProduct_ShowName();
                // A bean matches when its name contains the key, ignoring case, or when its
                // CharacterParser.getSelling form starts with the key. For example, the key "ab"
                // matches the name "xABy" through the first test.
                if (productName.toUpperCase().indexOf(queryKey.toString().toUpperCase()) != -1
                        || CharacterParser.getInstance().getSelling(productName).toUpperCase().startsWith(queryKey.toString().toUpperCase())) {
                    data.add(bean);
                }
            }
        }
        stopRefresh(0);
    }
}
