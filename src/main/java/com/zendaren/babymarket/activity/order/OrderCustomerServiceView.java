/*
 * A LinearLayout that inflates its own layout and offers two customer-service actions. Tapping the
 * call area dials a fixed number. Tapping the online area asks SystemFactory for an IM account,
 * logs the first returned account into the kit obtained from GlobalData, and on success opens a
 * chat with a fixed service contact. A failure at either step dismisses TCProgress and shows the
 * same tip dialog.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.LogUtil;

public class OrderCustomerServiceView extends LinearLayout {


    public OrderCustomerServiceView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once
        // whichever constructor is used.
        this(context, null);
    }

    public OrderCustomerServiceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCustomerServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before bind so that the onlineLayout and callLayout children exist
        // when their click handlers are attached.
        inflate(getContext(), R.layout.view_order_customer_service, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.onlineLayout)
    void onOnlineClick() {
        queryOpenIM();
    }

    @OnClick(R.id.callLayout)
    void onCallClick() {
        DeviceUtil.dial(getContext(), "4000000000");
    }

    private void queryOpenIM() {
        SystemFactory.queryOpenIM(getContext(), new TCDefaultCallback<TaobaoOpenImUserBean, String>(getContext()) {
            @Override
            public void success(int total, int count, List<TaobaoOpenImUserBean> bodyList) {
                super.success(total, count, bodyList);
                // Only the first account is used when several come back, and a count of zero is
                // treated as an account error.
                if (count > 0) {
                    TaobaoOpenImUserBean bean = bodyList.get(0);
                    loginYWIMKit(bean.getUserid(), bean.getPassword());
                } else {
                    TCProgress.dismiss();
                    TCDialogManager.showTips(OrderCustomerServiceView.this.getContext(), "即时聊天账号异常，请联系管理员...");
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    private void loginYWIMKit(String userId, String password) {
        // When GlobalData returns no kit for this user id, the login step is skipped.
        final YWIMKit mIMKit = GlobalData.getYWIMKit(userId);
        if (mIMKit != null) {
            final IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    TCProgress.dismiss();
                    EServiceContact contact = new EServiceContact("老友码头", 0);
                    Intent intent = mIMKit.getChattingActivityIntent(contact);
                    // The chat intent is started from this view's context, so it opens on top of
                    // whatever activity hosts the view.
                    getContext().startActivity(intent);
                }

                @Override
                public void onError(int errCode, String description) {
                    //登录失败时提示错误
                    TCProgress.dismiss();
                    // The user sees the same tip as for an empty account list, while the log keeps
                    // the error code and description.
                    TCDialogManager.showTips(getContext(), "即时聊天账号异常，请联系管理员...");
                    LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
                }

                @Override
                public void onProgress(int arg0) {

                }
            });
        }
    }
}
