/*
 * Shows the partner member list in the friend-line layout: initList binds a FriendLineAdapter to
 * the data list inherited from FriendFrag, and initEnd runs the one query that fills that list.
 * Tapping a row's look-line action opens ShoperLineActivity for that member.
 */
package com.zendaren.babymarket.activity.friend.partner;

import android.content.Intent;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.FriendFrag;
import com.zendaren.babymarket.activity.friend.FriendLineAdapter;
import com.zendaren.babymarket.activity.friend.shoper.ShoperLineActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.lib.interfaces.IClick;

public class PartnerFrag extends FriendFrag {
    @Override
    public int create() {
        return R.layout.frag_friend_line;
    }

    @Override
    public void initList() {
        super.initList();
        FriendLineAdapter adapter = new FriendLineAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnLookLineClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View v, MemberBean data, int viewType, int position) {
                Intent intent = new Intent();
                // ShoperLineActivity reads this same key_id extra to pick whose line to load, so
                // both sides must use the same key.
                intent.putExtra("key_id", data.getId());
                goNext(ShoperLineActivity.class, intent);
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    private void query() {
        MemberFactory.queryPartner(self(), new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<MemberBean> body) {
                super.success(total, count, body);
                // The server's rows replace the whole list before stopRefresh(0) is called.
                setAllData(body);
                stopRefresh(0);
            }
        });
    }
}
