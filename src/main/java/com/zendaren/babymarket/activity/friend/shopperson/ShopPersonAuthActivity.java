/*
 * Adds a member as a shop person after checking a mobile number and an SMS code. Asking for a code
 * first looks the number up. Only a member with an empty first id is kept in memberBean and sent a
 * code, which also starts a 60-second countdown that disables the button. Submitting checks the
 * code with the server; if the checked number still equals memberBean's mobile, the activity
 * authorises that member, closes, and posts AuthEvent type 4. memberBean and isTime carry state
 * between these steps, so a submit does nothing more until a lookup has succeeded.
 */
package com.zendaren.babymarket.activity.friend.shopperson;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.mine.MineQRCodeActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.AuthEvent;
import com.zendaren.babymarket.factory.AuthFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class ShopPersonAuthActivity extends XActivity {
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;
    /**
     * True while the countdown is ticking; onGetCodeClick skips the lookup while it is set, so no
     * second code is requested during the wait.
     */
    private boolean isTime;
    private TimeCount timeCount;
    private MemberBean memberBean;

    @Override
    public int create() {
        return R.layout.activity_shop_person_auth;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("店员认证");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Counts down 60 seconds and updates the button once per second.
        timeCount = new TimeCount(60000, 1000);
    }

    @OnClick(R.id.getCodeBtn)
    void onGetCodeClick() {
        String mobileStr = getMobileStr();
        if (TextUtils.isEmpty(mobileStr)) {
            TCDialogManager.showTips(self(), "请输入手机号码");
        } else if (!StringUtil.isMobile(mobileStr)) {
            TCDialogManager.showTips(self(), "手机号码不符合规范");
        } else {
            // A second guard, alongside the button being disabled in onTick.
            if (!isTime) {
                queryMember(mobileStr);
            }
        }
    }

    @OnClick(R.id.submitBtn)
    void onSubmitAction() {
        String mobileStr = getMobileStr();
        if (TextUtils.isEmpty(mobileStr)) {
            TCDialogManager.showTips(self(), "请输入手机号码");
        } else if (!StringUtil.isMobile(mobileStr)) {
            TCDialogManager.showTips(self(), "手机号码不符合规范");
        } else {
            String codeStr = getCodeStr();
            if (TextUtils.isEmpty(codeStr)) {
                TCDialogManager.showTips(self(), "请输入验证码");
            } else {
                queryCode(mobileStr, codeStr);
            }
        }
    }

    private void queryCode(final String mobileStr, String codeStr) {
        SystemFactory.queryCode(this, mobileStr, codeStr, new TCDefaultCallback(self()) {
            @Override
            public void success(int total, int count, List body) {
                super.success(total, count, body);
                // A total above zero counts as a valid code. The mobile must also match the member
                // from the earlier lookup. If the number was edited after asking for a code, or no
                // lookup has succeeded, nothing further happens.
                if (total > 0) {
                    if (memberBean != null && mobileStr.equals(memberBean.getMobile())) {
                        authShopPerson();
                    }
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                }
            }
        });
    }

    private void authShopPerson() {
        if (memberBean != null) {
            AuthFactory.authShopPerson(this, memberBean.getId(), new TCDefaultCallback(self()) {
                @Override
                public void success(String body) {
                    super.success(body);
                    finish();
                    ToastUtil.show("认证成功");
                    // Posted only after the server accepts the authorisation; the event carries
                    // memberBean itself as well as its id.
                    EventBus.getDefault().post(new AuthEvent(memberBean, memberBean.getId(), 4));
                }
            });
        }
    }

    private void queryMember(final String mobileStr) {
        MemberFactory.queryByMobile(this, mobileStr, new TCDefaultCallback<MemberBean, String>(self()) {
            @Override
            public void success(int total, int count, List<MemberBean> body) {
                super.success(total, count, body);
                // A count of 0 means no member has this number, so the user is offered an invite
                // through MineQRCodeActivity. A negative count matches neither branch and does
                // nothing.
                if (count == 0) {
                    TCDialogManager.showMessage(self(), "该手机号码还不是码头会员，马上邀请好友吧！", "去邀请", new IClick() {
                        @Override
                        public void onClick(View v, Object data, int viewType, int position) {
                            goNext(MineQRCodeActivity.class, null);
                        }
                    });
                } else if (count > 0) {
                    MemberBean member = body.get(0);
                    // Only the first result is examined. A member with a non-empty first id gets a
                    // tip, and neither memberBean nor the countdown is touched.
                    if (TextUtils.isEmpty(member.getFirstId())) {
                        memberBean = member;
                        addCodeTask(mobileStr);
                    } else {
                        TCDialogManager.showTips(self(), "该用户已有隶属上级，不可重复添加。");
                    }
                }
            }
        });
    }

    private void addCodeTask(String mobileStr) {
        SystemFactory.addCode(this, mobileStr, 3, new TCDefaultCallback(self()) {
            @Override
            public void success(String body) {
                super.success(body);
                // The countdown starts only when the send succeeds, so a failed send leaves the
                // button usable.
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    private String getMobileStr() {
        return mobileEt.getText().toString().trim();
    }

    private String getCodeStr() {
        return codeEt.getText().toString().trim();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the enabled accent look that onTick replaced.
            isTime = false;
            getCodeBtn.setText("获取验证码");
            getCodeBtn.setTextColor(ResourceUtil.getColor(android.R.color.white));
            getCodeBtn.setBackgroundResource(R.drawable.d_accent_no_4);
            getCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTime = true;
            // Integer division floors the remaining time, e.g. 59400 ms shows 59s.
            getCodeBtn.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            getCodeBtn.setTextColor(ResourceUtil.getColor(R.color.colorHint));
            getCodeBtn.setBackgroundResource(R.drawable.d_gray_no_4);
            getCodeBtn.setEnabled(false);
        }
    }
}
