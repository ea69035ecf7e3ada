/*
 * Lets the user pick one person they follow and returns that person to the calling screen. initEnd
 * loads the followed list once. On success the list replaces allData, gets its sort letters and is
 * sorted, and filterData("") then copies every entry into data. data is the list the adapter was
 * given in initList, so each filter clears and refills that same list. Both the search-submit hook
 * and the text-change hook run the filter again. Tapping a row puts the bean in the result with
 * RESULT_OK and finishes the activity.
 */
package com.zendaren.babymarket.activity.main.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.AttentionBean;
import com.zendaren.babymarket.factory.AttentionFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.contacts.CharacterParser;

/**
 * Picks one of the people I follow for an @-mention. The choice goes back under "key_intent".
 */
public class ContactsAttentionActivity extends XSearchActivity {
    /**
     * Holds the full followed list in letter order. Only the success callback replaces it;
     * filtering reads it and never changes it.
     */
    private ArrayList<AttentionBean> allData = new ArrayList<>();
    /**
     * This is the same instance the adapter shows, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<AttentionBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.comm_activity_contacts_search;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("您还没有关注别人哦...");
        setAdapter(new ContactsDataAdapter<>(self(), data));
        setOnItemListener(new IClick<AttentionBean>() {
            @Override
            public void onClick(View view, AttentionBean bean, int position, int subPosition) {
                Intent intent = new Intent();
                // The bean travels as an intent extra, so AttentionBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("key_intent", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initEnd() {
        AttentionFactory.queryAttention(this, new TCDefaultCallback<AttentionBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<AttentionBean> bodyList) {
                super.success(total, count, bodyList);
                // Clearing first means a repeated success replaces the list instead of appending a
                // second copy.
                allData.clear();
                allData.addAll(bodyList);
                // The list is sorted before filtering, and filtering keeps order, so every
                // filtered subset stays grouped by letter.
                ContactsDataAdapter.sort(allData);
                // With an empty key every entry passes, so the whole sorted list is shown.
                filterData("");
            }
        });
    }

    @Override
    public void onQueryAction(String query) {
        filterData(query);
    }

    @Override
    public void onChangeAction(String text) {
        filterData(text);
    }

    /**
     * Keeps the people whose name contains the key, or whose pinyin starts with it, ignoring case.
     */
    private void filterData(String key) {
        data.clear();
        for (AttentionBean bean : allData) {
            String name = bean.getTitleStr();
            // A null or empty key becomes "", which the test below treats as match-all.
            String upperKey = TextUtils.isEmpty(key) ? "" : key.toUpperCase();
            // A null name passes only when the key is empty. For example, key "nn" keeps "Anna"
            // because "ANNA" contains "NN". For the pinyin test the key must instead be a prefix.
            if (upperKey.isEmpty() || (name != null && (name.toUpperCase().contains(upperKey)
                    || CharacterParser.getInstance().getSelling(name).toUpperCase().startsWith(upperKey)))) {
                data.add(bean);
            }
        }
        stopRefresh(0);
    }
}
