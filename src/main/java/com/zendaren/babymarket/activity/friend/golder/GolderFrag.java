/*
 * Shows a list of members loaded by MemberFactory.queryGolder and keeps it in step with AuthEvents
 * on the default EventBus. initList attaches a FriendAdapter whose auth click asks for
 * confirmation and calls AuthFactory.cancelGolder. On success it posts an AuthEvent with type 7,
 * which this fragment's own subscriber receives and uses to drop that member. Type 1 events, which
 * OlderFrag posts after a golder authorization, insert the member at the top instead. Events
 * arrive only between onCreate and onDestroy.
 */
package com.zendaren.babymarket.activity.friend.golder;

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

public class GolderFrag extends FriendFrag {


    @Override
    public int create() {
        return R.layout.frag_friend;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, since EventBus rejects registering
        // the same subscriber twice and keeps a reference to every registered object until it is
        // unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthEvent(AuthEvent event) {
        // Type 7 removes the row whose id matches event.id. The break right after remove ends the
        // for-each loop before its iterator runs again, which would otherwise throw
        // ConcurrentModificationException. When no id matches, data is left unchanged.
        if(event.type == 7) {
            for (MemberBean bean : data) {
                if (TextUtils.equals(event.id, bean.getId())) {
                    data.remove(bean);
                    break;
                }
            }
        } else if(event.type == 1) {
            // Type 1 events carry the member bean; its auth is set to 1 before it goes first in
            // the list.
            event.bean.setAuth(event.type);
            data.add(0, event.bean);
        }
        // Runs for every event, including types that neither branch handles.
        stopRefresh(0);
    }

    @Override
    public void initList() {
        super.initList();
        final FriendAdapter adapter = new FriendAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnAuthClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View view, final MemberBean bean, int position, int subPosition) {
                final String memberId = bean.getId();
                // Only members that are both authorized and VIP get the dialog; a click on any
                // other row does nothing.
                if(bean.isAuth() && bean.isVipMember()) {
                    TCDialogManager.showMessage(self(), "确认要取消金牌老友么？", new IClick() {
                        @Override
                        public void onClick(View view, Object data, int position, int subPosition) {
                            AuthFactory.cancelGolder(self(), memberId, new TCDefaultCallback(self(), false) {
                                @Override
                                public void success(String response) {
                                    super.success(response);
                                    ToastUtil.show("取消成功");
                                    EventBus.getDefault().post(new AuthEvent(memberId, 7));
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initEnd() {
        queryGolder();
    }

    /**
     * Called once from initEnd; the whole response list is handed to setAllData, then
     * stopRefresh(0).
     */
    private void queryGolder() {
        MemberFactory.queryGolder(self(), new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                setAllData(bodyList);
                stopRefresh(0);
            }
        });
    }
}
