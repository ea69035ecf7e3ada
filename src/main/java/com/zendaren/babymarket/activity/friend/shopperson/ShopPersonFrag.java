/*
 * Shows the list of shop-person members and keeps it in step with authorization changes. On
 * initEnd, query loads the list through MemberFactory and replaces the inherited data. Tapping an
 * item's auth control opens ShopPersonCancelActivity with that member's id, and the add button
 * opens ShopPersonAuthActivity. The fragment stays registered on the EventBus from onCreate to
 * onDestroy, so AuthEvents edit the data list in place.
 */
package com.zendaren.babymarket.activity.friend.shopperson;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.FriendAdapter;
import com.zendaren.babymarket.activity.friend.FriendFrag;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.AuthEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.lib.interfaces.IClick;

public class ShopPersonFrag extends FriendFrag {



    @Override
    public int create() {
        return R.layout.frag_shop_person;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthEvent(AuthEvent authEvent){
        // Type 5 removes the first member whose id matches the event id. The loop breaks right
        // after the removal because the for-each must not go on over a list it has just changed.
        if (authEvent.type == 5) {
            for (MemberBean memberBean : data) {
                if (TextUtils.equals(authEvent.id, memberBean.getId())) {
                    data.remove(memberBean);
                    break;
                }
            }
        } else if (authEvent.type == 4) {
            authEvent.bean.setAuth(authEvent.type);
            data.add(0, authEvent.bean);
        }
        stopRefresh(0);
    }


    @Override
    public void initList() {
        super.initList();

        FriendAdapter friendAdapter = new FriendAdapter(self(), data);
        setAdapter(friendAdapter);
        friendAdapter.setOnAuthClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View view, MemberBean data, int position, int subPosition) {
                Intent intent = new Intent();
                // key_id is the extra ShopPersonCancelActivity reads in queryMember, so both sides
                // must use the same key.
                intent.putExtra("key_id", data.getId());
                goNext(ShopPersonCancelActivity.class, intent);
            }
        });

    }

    @Override
    public void initEnd() {

        query();
    }


    @OnClick(R.id.addBtn)
    void onAddClick(){

        goNext(ShopPersonAuthActivity.class, null);
    }

    private void query(){
        MemberFactory.queryShopPerson(self(), new TCDefaultCallback<MemberBean, String>(self(), false){

            @Override
            public void success(int pages, int p, List<MemberBean> bodyList) {
                super.success(pages, p, bodyList);
                setAllData(bodyList);
                stopRefresh(0);
            }

        });
    }



}
