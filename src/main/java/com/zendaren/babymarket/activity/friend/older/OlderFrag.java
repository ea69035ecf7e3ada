/*
 * Lists members from MemberFactory.queryOlder and lets the current user authorize or cancel roles
 * on them, with results fed back through AuthEvents on the default EventBus. initData reads the
 * logged-in user, and the auth click set up in initList uses that user's role to decide which
 * authorizations are offered. Members that are already authorized instead get a cancel action
 * matched to their own role. Each successful AuthFactory call posts an AuthEvent with a type code,
 * and onAuthEvent applies it to the list, either inserting the event's bean at the top or updating
 * the matching row's auth. Events arrive only between onCreate and onDestroy.
 */
package com.zendaren.babymarket.activity.friend.older;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.FriendAdapter;
import com.zendaren.babymarket.activity.friend.FriendFrag;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonAuthActivity;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonCancelActivity;
import com.zendaren.babymarket.app.XAppData;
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

public class OlderFrag extends FriendFrag {

    /**
     * Set in initData; the authorize branch of the row click checks its roles on every click to
     * choose which options are offered.
     */
    private MemberBean user;

    @Override
    public int create() {
        return R.layout.frag_friend;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice and holds registered objects until they are unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAuthEvent(AuthEvent event) {
        // Only types 9 and 4 that carry a bean insert a row at the top. Type 9 keeps the bean's
        // own auth, while type 4 overwrites it with 4. Every other event, including 1, 2 and 3
        // posted by this class and 6, 7 and 8 posted after cancels, falls to the in-place update
        // below.
        if(event.type == 9 && event.bean != null) {
            data.add(0, event.bean);
        } else if(event.type == 4 && event.bean != null) {
            event.bean.setAuth(event.type);
            data.add(0, event.bean);
        } else {
            // Finds the first row with the event's id and sets its auth to the event type, so a
            // cancel posted with 7 leaves auth 7 on that row instead of removing it. The break
            // stops after one match, so duplicate ids beyond the first are untouched.
            for (MemberBean bean : data) {
                if (TextUtils.equals(event.id, bean.getId())) {
                    bean.setAuth(event.type);
                    // Type 2 also copies the shop name and so needs event.bean; the type 2 event
                    // posted by authShoper carries the bean with the new name already set.
                    if(event.type == 2) {
                        bean.setShopName(event.bean.getShopName());
                    }
                    break;
                }
            }
        }
        stopRefresh(0);
    }

    @Override
    public void initData() {
        super.initData();
        user = XAppData.getInstance().getUser();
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
                // For an authorized member, the cancel path is chosen by the first matching role
                // in the order VIP, shop, shop person, sales. A member with none of these roles
                // gets no action.
                if(bean.isAuth()) {
                    if(bean.isVipMember()) {
                        cancelAuth("确认要取消金牌老友么？", new IClick() {
                            @Override
                            public void onClick(View view, Object data, int position, int subPosition) {
                                AuthFactory.cancelGolder(self(), memberId, new TCDefaultCallback(self(), false) {
                                    @Override
                                    public void success(String response) {
                                        super.success(response);
                                        ToastUtil.show("取消成功");
                                        // Posts code 7 with only the id, so onAuthEvent here takes
                                        // the update branch, while GolderFrag removes the row.
                                        EventBus.getDefault().post(new AuthEvent(memberId, 7));
                                    }
                                });
                            }
                        });
                    } else if(bean.isShop()) {
                        cancelAuth("确认要取消门店么？", new IClick() {
                            @Override
                            public void onClick(View view, Object data, int position, int subPosition) {
                                AuthFactory.cancelShoper(self(), memberId, new TCDefaultCallback(self(), false) {
                                    @Override
                                    public void success(String response) {
                                        super.success(response);
                                        ToastUtil.show("取消成功");
                                        EventBus.getDefault().post(new AuthEvent(memberId, 6));
                                    }
                                });
                            }
                        });
                    } else if(bean.isShopPerson()) {
                        // Shop-person cancellation is handed to ShopPersonCancelActivity, which
                        // receives the member id under key_id, instead of a dialog here.
                        Intent intent = new Intent();
                        intent.putExtra("key_id", memberId);
                        goNext(ShopPersonCancelActivity.class, intent);
                    } else if(bean.isSales()) {
                        cancelAuth("确认要取消业务员么？", new IClick() {
                            @Override
                            public void onClick(View view, Object data, int position, int subPosition) {
                                AuthFactory.cancelSaler(self(), memberId, new TCDefaultCallback(self(), false) {
                                    @Override
                                    public void success(String response) {
                                        super.success(response);
                                        ToastUtil.show("取消成功");
                                        EventBus.getDefault().post(new AuthEvent(memberId, 8));
                                    }
                                });
                            }
                        });
                    }
                } else { // 认证
                    // For an unauthorized member, the current user's role is checked in this
                    // order. Inside users choose golder or shop, and shop users open
                    // ShopPersonAuthActivity without the member id. City partners choose sales or
                    // shop, and sales users go straight to shop authorization. Any other user gets
                    // no action.
                    if(user.isInside()) {
                        TCDialogManager.showList(self(), new String[]{"金牌老友", "门店"}, new IClick() {
                            @Override
                            public void onClick(View view, Object data, final int position, int subPosition) {
                                // position is the index of the tapped label. Both option arrays
                                // put shop second, so case 1 goes to authShoper in each list.
                                switch (position) {
                                    case 0:
                                        AuthFactory.authGolder(self(), memberId, new TCDefaultCallback(self()) {
                                            @Override
                                            public void success(String response) {
                                                super.success(response);
                                                ToastUtil.show("认证成功");
                                                // GolderFrag inserts the bean on code 1; in this
                                                // fragment code 1 only updates the existing row's
                                                // auth, because it is neither 9 nor 4.
                                                EventBus.getDefault().post(new AuthEvent(bean, memberId, 1));
                                            }
                                        });
                                        break;
                                    case 1:
                                        authShoper(bean, memberId);
                                        break;
                                }
                            }
                        });
                    } else if(user.isShop()) {
                        goNext(ShopPersonAuthActivity.class, null);
                    } else if(user.isCityPartner()) {
                        TCDialogManager.showList(self(), new String[]{"业务员", "门店"}, new IClick() {
                            @Override
                            public void onClick(View view, Object data, final int position, int subPosition) {
                                switch (position) {
                                    case 0:
                                        AuthFactory.authSaler(self(), memberId, new TCDefaultCallback(self()) {
                                            @Override
                                            public void success(String response) {
                                                super.success(response);
                                                ToastUtil.show("认证成功");
                                                // Code 3 has no branch of its own in onAuthEvent and
                                                // falls to the in-place auth update.
                                                EventBus.getDefault().post(new AuthEvent(bean, memberId, 3));
                                            }
                                        });
                                        break;
                                    case 1:
                                        authShoper(bean, memberId);
                                        break;
                                }
                            }
                        });
                    }  else if(user.isSales()) {
                        authShoper(bean, memberId);
                    }
                }
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    /**
     * Shared by the three cancel paths; the passed click holds the AuthFactory request that runs
     * from the dialog's click callback.
     */
    private void cancelAuth(String message, IClick click) {
        TCDialogManager.showMessage(self(), message, click);
    }

    private void authShoper(final MemberBean bean, final String memberId) {
        // The edit dialog is posted 100 ms later on a Handler bound to the calling thread's
        // Looper. It therefore opens only after the current click handling, including that of a
        // list dialog, has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TCDialogManager.showEdit(self(), "门店名称", new IClick<String>() {
                    @Override
                    public void onClick(View view, final String shopName, int position, int subPosition) {
                        // An empty name ends here with a toast and no request. The dialog is not
                        // reopened, so the user has to tap the row again.
                        if(TextUtils.isEmpty(shopName)) {
                            ToastUtil.show("门店名称不能为空，请重试");
                        } else {
                            AuthFactory.authShoper(self(), memberId, shopName, new TCDefaultCallback(self()) {
                                @Override
                                public void success(String response) {
                                    super.success(response);
                                    ToastUtil.show("认证成功");
                                    // The name is set on the bean before posting so that the type
                                    // 2 handler can copy it onto the matching row.
                                    bean.setShopName(shopName);
                                    EventBus.getDefault().post(new AuthEvent(bean, memberId, 2));
                                }
                            });
                        }
                    }
                });
            }
        }, 100);
    }

    /**
     * Called from initEnd; the full response list goes to setAllData, followed by stopRefresh(0)
     * once the request succeeds.
     */
    private void query() {
        MemberFactory.queryOlder(self(), new TCDefaultCallback<MemberBean, String>(self()) {
            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                setAllData(bodyList);

                stopRefresh(0);
            }
        });
    }
}
