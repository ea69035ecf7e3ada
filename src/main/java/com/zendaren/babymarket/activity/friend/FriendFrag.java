/*
 * Keeps a full member list plus a filtered copy that subclasses display. setAllData loads both
 * lists. query stores the key and rebuilds the filtered copy from the full one, then calls
 * stopRefresh(0) to redraw.
 */
package com.zendaren.babymarket.activity.friend;

import android.text.TextUtils;

import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.widget.contacts.CharacterParser;

public class FriendFrag extends XListFragment {

    private List<MemberBean> allData = new ArrayList<>();
    private String queryKey;
    /**
     * This is what subclasses bind to their list; allData stays the unfiltered source that each
     * filter pass starts from.
     */
    protected List<MemberBean> data = new ArrayList<>();


    protected void setAllData(List<MemberBean> result) {
        allData.clear();
        data.clear();

        data.addAll(result);
        allData.addAll(result);
    }

    public void query(String query) {
        queryKey = query;
        filterData();
    }


    /**
     * Filters by mobile number or its pinyin spelling.
     */
    private void filterData() {
        data.clear();
        // A null or empty key restores every member.
        if (TextUtils.isEmpty(queryKey)) {
            data.addAll(allData);
        } else {
            for (MemberBean m : allData) {
                String name = m.getMobile();
                // A member matches when its mobile contains the key ignoring case, or when
                // CharacterParser's spelling of the mobile starts with the key; for example, key
                // "34" matches mobile "12345" through the first test.
                if (name.toUpperCase().indexOf(queryKey.toString().toUpperCase()) != -1
                        || CharacterParser.getInstance().getSelling(name).toUpperCase().startsWith(queryKey.toString().toUpperCase())) {
                    data.add(m);
                }
            }
        }

        stopRefresh(0);
    }
}
