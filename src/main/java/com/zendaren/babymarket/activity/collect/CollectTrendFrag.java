/*
 * Lists collected trend posts with the same two-list filtering as the product tab, but it filters
 * on the post creator's name and has no item click or EventBus subscription. allData keeps the
 * server results from query(). data is shared with the adapter and is rebuilt by filterData
 * whenever query(String) sets a new key. Cancelling deletes the collection on the server and, on
 * success, drops the entry from both lists.
 */
package com.zendaren.babymarket.activity.collect;

import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.CollectBean;
import com.zendaren.babymarket.factory.CollectFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.contacts.CharacterParser;

public class CollectTrendFrag extends XListFragment {

    private List<CollectBean> data, allData;
    private String queryKey;

    public CollectTrendFrag() {
        allData = new ArrayList<>();
        data = new ArrayList<>();
    }

    @Override
    public int create() {
        return R.layout.listview;
    }

    @Override
    public void initList() {
        super.initList();
        CollectTrendAdapter adapter = new CollectTrendAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnCancelClick(new IClick<CollectBean>() {
            @Override
            public void onClick(View view, CollectBean bean, int position, int subPosition) {
                // position is the row index in the filtered list being shown.
                delete(position, bean.getId());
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
                // position indexes data, the filtered list. The matching allData entry is found by
                // id instead, since its index there can differ.
                data.remove(position);

                for (CollectBean bean : allData) {
                    if (TextUtils.equals(bean.getId(), id)) {
                        allData.remove(bean);
                        // Breaking right after the removal keeps the for-each iterator from
                        // throwing ConcurrentModificationException.
                        break;
                    }
                }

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
        CollectFactory.queryTrend(self(), new TCDefaultCallback<CollectBean, String>(self()) {
            @Override
            public void success(int total, int count, List<CollectBean> bodyList) {
                super.success(total, count, bodyList);
                // Results are appended to both lists without applying queryKey, so data stays
                // unfiltered until the next filterData call.
                allData.addAll(bodyList);
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }

    private void filterData() {
        data.clear();
        // A null or empty key shows all collected posts.
        if (TextUtils.isEmpty(queryKey)) {
            data.addAll(allData);
        } else {
            String userName;
            for (CollectBean bean : allData) {
                userName = bean.getNoteCreatorName();
                // A post matches when the creator name contains the key, ignoring case, or when
                // its getSelling form starts with the key. For example, "li" matches "ALIce"
                // through the first test.
                if (userName.toUpperCase().indexOf(queryKey.toString().toUpperCase()) != -1
                        || CharacterParser.getInstance().getSelling(userName).toUpperCase().startsWith(queryKey.toString().toUpperCase())) {
                    data.add(bean);
                }
            }
        }
        stopRefresh(0);
    }
}
