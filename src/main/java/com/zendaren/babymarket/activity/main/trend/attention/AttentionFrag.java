/*
 * Shows the people the user follows in a searchable list, with an unfollow action on each row.
 * When the fragment starts, initEnd loads every followed user into both allData and data.
 * query(String) rebuilds data from allData using the search key. An unfollow removes the row from
 * both lists. The adapter reads data directly, so each change ends with stopRefresh(0).
 */
package com.zendaren.babymarket.activity.main.trend.attention;

import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.AttentionBean;
import com.zendaren.babymarket.factory.AttentionFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.contacts.CharacterParser;

public class AttentionFrag extends XListFragment {
    /**
     * allData keeps every loaded record, and data is the filtered subset that the adapter shows;
     * searches only ever read from allData.
     */
    private List<AttentionBean> allData = new ArrayList<>();
    private List<AttentionBean> data = new ArrayList<>();
    private String queryKey;

    @Override
    public int create() {
        return R.layout.listview;
    }

    @Override
    public void initList() {
        super.initList();
        setDividerNull();
        // The adapter gets the data list itself, so clearing or refilling data in this class
        // changes the rows it shows.
        AttentionAdapter adapter = new AttentionAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnAttentionClick(new IClick<AttentionBean>() {
            @Override
            public void onClick(View view, AttentionBean bean, int position, int subPosition) {
                cancel(position, bean);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    /**
     * Called by the host with the current search text; the key is stored so that a later filter
     * uses it, and a null or empty key restores the full list.
     */
    public void query(String queryKey) {
        this.queryKey = queryKey;
        filterData();
    }

    private void filterData() {
        data.clear();

        // Example: with key "ab", a name "xAbc" matches because "XABC" contains "AB"; a name
        // matches if either the substring test or the prefix test passes.
        if (TextUtils.isEmpty(queryKey)) {
            data.addAll(allData);
        } else {
            // match by name substring or by pinyin prefix
            for (AttentionBean bean : allData) {
                String name = bean.getBZGNC();
                if (name.toUpperCase().indexOf(queryKey.toString().toUpperCase()) != -1 ||
                        CharacterParser.getInstance().getSelling(name).toUpperCase().startsWith(queryKey.toString().toUpperCase())) {
                    data.add(bean);
                }
            }
        }
        stopRefresh(0);
    }

    private void query() {
        AttentionFactory.queryAttention(self(), new TCDefaultCallback<AttentionBean, String>(self()) {
            @Override
            public void success(int total, int count, List<AttentionBean> bodyList) {
                super.success(total, count, bodyList);
                // Results are appended to both lists without clearing them first, and the current
                // query key is not applied at this point.
                allData.addAll(bodyList);
                data.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }

    private void cancel(final int position, AttentionBean requestBean) {
        AttentionFactory.cancel(self(), requestBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                // position indexes the filtered data list, and the bean removed there is the same
                // object that allData holds, so removing it by object from allData drops the
                // matching entry.
                AttentionBean removed = data.remove(position);
                allData.remove(removed);
                stopRefresh(0);
                ToastUtil.show("取消关注");
            }
        });
    }
}
