/*
 * Shows the progress steps of one refund and lets the user open a customer-service chat. The
 * refund comes from the launching intent in initData. initEnd loads its progress into the list
 * bound to the adapter in initList. The chat button first fetches IM credentials from the server
 * and then logs in with them. Only after that login succeeds does it open the chat screen.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;

import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundProgressBean;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.lib.util.LogUtil;

public class RefundProgressActivity extends XListActivity {

    private RefundBean refundBean;
    private List<RefundProgressBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_refund_progress;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("进度");
    }

    @Override
    public void initData() {
        super.initData();
        // initEnd reads this bean's id, so the launching intent must carry a RefundBean under this
        // key.
        refundBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new RefundProgressAdapter(this, data));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // The progress list is fetched once, when the screen finishes setting up. There is no
        // paging here.
        RefundFactory.queryProgress(this, refundBean.getId(), new TCDefaultCallback<RefundProgressBean, String>(this) {
            @Override
            public void success(int code, int count, List<RefundProgressBean> beanList) {
                super.success(code, count, beanList);
                // The shared list is refilled in place, because the adapter holds this same
                // instance.
                data.clear();
                data.addAll(beanList);
                // Passing 0 ends the refresh state with no further pages to load.
                stopRefresh(0);
            }
        });
    }

    @OnClick(R.id.customerServiceBtn)
    void onCustomerServiceClick() {
        queryOpenIM();
    }

    private void queryOpenIM() {
        // The chat-login flow is: fetch credentials, then log in, then open the chat. Each failure
        // branch below closes the progress indicator itself.
        SystemFactory.queryOpenIM(this, new TCDefaultCallback<TaobaoOpenImUserBean, String>(this) {
            @Override
            public void success(int code, int count, List<TaobaoOpenImUserBean> beanList) {
                super.success(code, count, beanList);
                // Only the first account is used when several come back. An empty result shows an
                // error tip instead.
                if (count > 0) {
                    TaobaoOpenImUserBean bean = beanList.get(0);
                    loginYWIMKit(bean.getUserid(), bean.getPassword());
                } else {
                    dismiss();
                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                }
            }

            // This override replaces the callback's completion step with an empty body. When
            // credentials arrive, the progress indicator stays up until the IM login below
            // finishes.
            @Override
            public void complete() {
            }
        });
    }

    private void loginYWIMKit(String userId, String password) {
        // The kit is looked up by the fetched user id.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userId);
        // If no kit is returned, progress is dismissed and the tap has no other visible result.
        if (mIMKit != null) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            // The login result comes back asynchronously. Both outcomes close the progress
            // indicator before doing anything else.
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    TCProgress.dismiss();
                    EServiceContact contact = new EServiceContact("老友码头", 0);
                    // The chat screen opens for a fixed customer-service contact, with no
                    // per-refund context.
                    Intent intent = mIMKit.getChattingActivityIntent(contact);
                    startActivity(intent);
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int errCode, String description) {
                    // A failure shows the same tip as a missing account and logs the SDK's error
                    // code and description.
                    TCProgress.dismiss();
                    TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
                    LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
                }
            });
        } else {
            TCProgress.dismiss();
        }
    }
}
