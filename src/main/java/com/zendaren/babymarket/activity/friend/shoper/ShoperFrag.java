/*
 * Lists store members in the plain friend layout and lets the user cancel a member's store status
 * after confirming a dialog. The fragment is registered on the default EventBus from onCreate to
 * onDestroy. After the initial query, onAuthEvent is the only place the list changes, so a
 * successful cancel posts type 6 and the handler drops the row.
 */
package com.zendaren.babymarket.activity.friend.shoper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.FriendAdapter;
import com.zendaren.babymarket.activity.friend.FriendFrag;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.AuthEvent;
import com.zendaren.babymarket.factory.AuthFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;

public class ShoperFrag extends FriendFrag {
    @Override
    public int create() {
        return R.layout.frag_friend;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthEvent(AuthEvent event) {
        // Type 6 removes the first member with a matching id and breaks at once, so the for-each
        // iterator is not used after the list shrinks. Type 2 sets auth 2 on the event's bean and
        // inserts it at position 0. Other types change nothing but still call stopRefresh.
        if (event.type == 6) {
            for (MemberBean bean : data) {
                if (TextUtils.equals(event.id, bean.getId())) {
                    data.remove(bean);
                    break;
                }
            }
        } else if (event.type == 2) {
            event.bean.setAuth(event.type);
            data.add(0, event.bean);
        }
        stopRefresh(0);
    }

    @Override
    public void initList() {
        super.initList();
        FriendAdapter adapter = new FriendAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnAuthClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View v, MemberBean data, int viewType, int position) {
                // The id is held in a final local for the dialog and cancel callbacks, where data
                // names the dialog's argument instead of the row's bean.
                final String memberId = data.getId();
                TCDialogManager.showMessage(self(), "确认要取消门店么？", new IClick() {
                    public void onClick(View v, Object data, int viewType, int position) {
                        AuthFactory.cancelShoper(self(), memberId, new TCDefaultCallback(self(), false) {
                            @Override
                            public void success(String body) {
                                super.success(body);
                                ToastUtil.show("取消成功");
                                // Posting type 6 instead of removing the row directly keeps
                                // onAuthEvent as the single path for list changes.
                                EventBus.getDefault().post(new AuthEvent(memberId, 6));
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    private void query() {
        MemberFactory.queryShoper(self(), new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<MemberBean> body) {
                super.success(total, count, body);
                setAllData(body);
                stopRefresh(0);
            }
        });
    }
}
