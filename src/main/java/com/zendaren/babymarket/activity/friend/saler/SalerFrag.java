/*
 * Lists salesperson members, lets the user revoke a member's salesperson status after a confirm
 * dialog, and opens a member's line view. The fragment stays registered on the default EventBus
 * from onCreate to onDestroy. After the first load, its list changes only through onAuthEvent, so
 * a revoke made here comes back as an AuthEvent and removes the row the same way an event from
 * elsewhere would.
 */
package com.zendaren.babymarket.activity.friend.saler;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.FriendFrag;
import com.zendaren.babymarket.activity.friend.FriendLineAdapter;
import com.zendaren.babymarket.activity.friend.shoper.ShoperLineActivity;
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

public class SalerFrag extends FriendFrag {
    @Override
    public int create() {
        return R.layout.frag_friend_line;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy; without that, the bus would keep a
        // destroyed fragment and keep calling it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthEvent(AuthEvent event) {
        // Type 8 removes the first member whose id matches, and the loop breaks right after remove
        // so the for-each never steps over the changed list; no match changes nothing. Type 3 sets
        // auth 3 on the event's bean and puts it at the top. Any other type only reaches
        // stopRefresh.
        if (event.type == 8) {
            for (MemberBean bean : data) {
                if (TextUtils.equals(event.id, bean.getId())) {
                    data.remove(bean);
                    break;
                }
            }
        } else if (event.type == 3) {
            event.bean.setAuth(event.type);
            data.add(0, event.bean);
        }
        stopRefresh(0);
    }

    @Override
    public void initList() {
        super.initList();
        FriendLineAdapter adapter = new FriendLineAdapter(self(), data);
        setAdapter(adapter);
        adapter.setOnAuthClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View v, MemberBean data, int viewType, int position) {
                // The id is copied into a final local because the nested dialog and network
                // callbacks need it, and inside them the name data refers to the dialog's own
                // argument.
                final String memberId = data.getId();
                TCDialogManager.showMessage(self(), "确认要取消业务员么？", new IClick() {
                    public void onClick(View v, Object data, int viewType, int position) {
                        AuthFactory.cancelSaler(self(), memberId, new TCDefaultCallback(self(), false) {
                            @Override
                            public void success(String body) {
                                super.success(body);
                                ToastUtil.show("取消成功");
                                // The row is not removed here; posting type 8 lets onAuthEvent do
                                // the removal.
                                EventBus.getDefault().post(new AuthEvent(memberId, 8));
                            }
                        });
                    }
                });
            }
        });
        adapter.setOnLookLineClick(new IClick<MemberBean>() {
            @Override
            public void onClick(View v, MemberBean data, int viewType, int position) {
                Intent intent = new Intent();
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
        MemberFactory.querySaler(self(), new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<MemberBean> body) {
                super.success(total, count, body);
                setAllData(body);
                stopRefresh(0);
            }
        });
    }
}
