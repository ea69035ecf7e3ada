/*
 * Drives the SMS verification step for a mobile number, either for a new registration (door 0) or
 * for binding a WeChat login to a mobile (any other door). initEnd requests a code at once, and
 * each successful send starts a 60-second TimeCount that blocks resending. One button both resends
 * and submits, and its label decides which. A correct code leads to PhoneRegister2Activity or, for
 * WeChat binding, to creating the WeChat member first. Every next step is opened with request code
 * 10, and its success closes this screen with RESULT_OK.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class PhoneRegister1Activity extends XActivity implements View.OnClickListener {
    /**
     * 电话
     */
    private String mobile;
    private TextView tv_mobile_2;
    private LinearLayout ll_time;
    private TextView tv_time;
    private EditText et_verification;
    private Button bt_sure;
    /**
     * 是否在倒计时
     */
    private boolean isTime;
    /**
     * One timer object shared by every send; addCodeTask calls start() on it each time the server
     * accepts a send.
     */
    private TimeCount timeCount;
    /**
     * 邀请码
     */
    private String fromId;
    /**
     * Set only when the door is not 0, from the key_value extra; queryWeChatCode reads its union
     * id and open id.
     */
    private WeixinUserBean userBean;

    @Override
    public int create() {
        return R.layout.child_phone_register_2;
    }

    @Override
    public void initBar() {
        super.initBar();
        // Door 0 is plain registration; any other door binds a mobile to a WeChat login and also
        // expects the WeChat user in the intent.
        if (getDoor() == 0) {
            setToolbarTitle(R.string.topbar_register);
        } else {
            setToolbarTitle(R.string.topbar_bind_mobile);
        }
        if (getDoor() != 0) {
            userBean = (WeixinUserBean) getIntent().getSerializableExtra("key_value");
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // A 60000 ms countdown ticking every 1000 ms; it is created here but only runs after a
        // send succeeds.
        timeCount = new TimeCount(60000, 1000);
        mobile = getIntent().getStringExtra("key_intent");
        // The stored inviter id, checked after a correct code to decide whether an inviter lookup
        // is needed.
        fromId = XAppData.getInstance().getFromId();
    }

    @Override
    public void initLayout() {
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
    }

    @Override
    public void initText() {
        tv_mobile_2 = (TextView) findViewById(R.id.tv_mobile_2);
        tv_time = (TextView) findViewById(R.id.timeTv);

        tv_mobile_2.setText(mobile);
        et_verification = (EditText) findViewById(R.id.et_verification);
        // The watcher switches the button between submit mode and get-code mode as the code is
        // typed.
        et_verification.addTextChangedListener(textWatcher);
    }

    @Override
    public void initButton() {
        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                // The button keeps no separate mode flag: its current label, set by the text
                // watcher, decides whether a click submits the code or asks for a new one.
                String textStr = bt_sure.getText().toString();
                if (textStr.equals(ResourceUtil.getString(R.string.bt_sure))) {
                    if (getDoor() == 0) {
                        queryCode();
                    } else {
                        queryWeChatCode();
                    }
                } else {
                    // A resend is skipped while the countdown runs; the two door branches differ
                    // only in the type sent, 0 for registration and 8 otherwise.
                    if (textStr.equals(ResourceUtil.getString(R.string.bt_get_code)) && !isTime) {
                        if (getDoor() == 0) {
                            addCodeTask(0);
                        } else {
                            addCodeTask(8);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initEnd() {
        // Sends the first code as soon as setup is done, so the user does not have to tap for it.
        if (getDoor() == 0) {
            //获取验证码
            addCodeTask(0);
        } else {
            //获取验证码
            addCodeTask(8);
        }
    }

    private String getCodeStr() {
        return et_verification.getText().toString().trim();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly six characters switches to submit mode, e.g. typing the sixth digit relabels
            // and enables the button; any other length goes back to get-code mode.
            if (s.length() == 6) {
                bt_sure.setText(ResourceUtil.getString(R.string.bt_sure));
                //隐藏键盘
                hideSoftInput();
                //状态自行控制
                setSureBtBlue();
            } else {
                bt_sure.setText(ResourceUtil.getString(R.string.bt_get_code));
                // In get-code mode the button is clickable only when no countdown is running.
                if (isTime) {
                    setSureBtGray();
                } else {
                    setSureBtBlue();
                }
            }
        }
    };

    private void setSureBtBlue() {
        bt_sure.setBackgroundResource(R.drawable.lib_d_accent_no_4);
        // Padding is set again because setBackgroundResource can replace the view's padding with
        // the drawable's own.
        bt_sure.setPadding(0, 30, 0, 30);
        bt_sure.setClickable(true);
    }

    private void setSureBtGray() {
        bt_sure.setBackgroundResource(R.drawable.d_gray_no_4);
        bt_sure.setPadding(0, 30, 0, 30);
        // Unclickable, so taps on the gray button are dropped during the countdown.
        bt_sure.setClickable(false);
    }

    private class TimeCount extends CountDownTimer {

        @Override
        public void onFinish() {
            // When time runs out, the row is hidden and the button re-enabled, which also allows a
            // resend.
            isTime = false;
            ll_time.setVisibility(View.GONE);
            setSureBtBlue();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTime = true;
            // Only the first tick after a start finds the row hidden, so the row is shown and the
            // button grayed once per countdown; later ticks just update the number.
            if (!ll_time.isShown()) {
                ll_time.setVisibility(View.VISIBLE);
                setSureBtGray();
            }
            // Whole seconds left, truncated: 59500 ms shows 59.
            tv_time.setText(String.valueOf(millisUntilFinished / 1000));
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

    }

    /**
     * 获取验证码
     */
    private void addCodeTask(int type) {
        SystemFactory.addCode(this, mobile, type, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // The countdown starts only in the success callback, so a send that does not
                // succeed leaves resend available.
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    /**
     * 验证验证码
     */
    private void queryCode() {
        // Registration path: a total above 0 is taken as a correct code for this mobile.
        SystemFactory.queryCode(this, mobile, getCodeStr(), new TCDefaultCallback(self()) {
            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);
                if (total > 0) {
                    // An inviter id that is empty or the literal text (null) counts as absent, so
                    // registration goes straight to the password step with no inviter.
                    if (!TextUtils.isEmpty(fromId) && !TextUtils.equals("(null)", fromId)) {
                        queryMember();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("key_value", mobile);
                        intent.putExtra("key_name", getCodeStr());
                        goNextForResult(PhoneRegister2Activity.class, intent, 10);
                    }
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                    // Clearing the field fires the watcher with length 0, which puts the button
                    // back into get-code mode, gray while the countdown runs.
                    et_verification.setText("");
                }
            }
        });
    }

    /**
     * 验证验证码
     */
    private void queryWeChatCode() {
        SystemFactory.queryCode(this, mobile, getCodeStr(), new TCDefaultCallback(self()) {
            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);
                if (total > 0) {
                    // Binding needs a WeChat user with a union id; without one, a correct code
                    // leads nowhere further on this screen.
                    if (userBean != null && !TextUtils.isEmpty(userBean.getUnionId())) {
                        WeChatMemberBean bean = new WeChatMemberBean();
                        // The new WeChat member gets its id here; that same id is passed to
                        // CheckInviteActivity as key_intent.
                        bean.setId(StringUtil.getUUID());
                        bean.setMobile(mobile);
                        bean.setUnionId(userBean.getUnionId());
                        bean.setWeChatOpendId(userBean.getOpenId());
                        addWeChatMember(bean);
                    }
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                    et_verification.setText("");
                }
            }
        });
    }

    /**
     * 注册微信用户
     */
    private void addWeChatMember(final WeChatMemberBean bean) {
        PayFactory.addWeChatMember(self(), bean, new TCDefaultCallback(self(), false) {
            @Override
            public void success(String response) {
                super.success(response);
                // Door 1 goes on to the password step. Other binding doors go on to the inviter
                // code, which reads back the member.
                Intent intent = new Intent();
                if (getDoor() == 1) {
                    intent.putExtra("key_value", mobile);
                    intent.putExtra("key_name", getCodeStr());
                    goNextForResult(PhoneRegister2Activity.class, intent, 10);
                } else {
                    intent.putExtra("key_door", getDoor());
                    intent.putExtra("key_intent", bean.getId());
                    goNextForResult(CheckInviteActivity.class, intent, 10);
                }
            }
        });
    }

    /**
     * 获取注册结果
     */
    private void queryWeChatMember(String id) {
        PayFactory.queryWeChatMember(self(), id, new TCDefaultCallback<WeChatMemberBean, String>(self(), false) {

            @Override
            public void success(WeChatMemberBean body) {
                super.success(body);
                if (body != null) {
                    if (TextUtils.isEmpty(body.getMemberId())) {
                        TCDialogManager.showTips(self(), "微信会员信息不全");
                    } else {
                        XAppData.getInstance().setId(body.getMemberId());
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Every next step is opened with request code 10; when one reports success, this screen
        // also returns RESULT_OK and closes, so the whole chain unwinds to its caller.
        if (requestCode == 10) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 获取二维码发送会员
     */
    private void queryMember() {
        // Looks up the member behind the inviter id; only when at least one matches is the id
        // passed on as key_intent, which PhoneRegister2Activity sends as the invitation code.
        MemberFactory.queryByInvitationCode(this, fromId, new TCDefaultCallback<MemberBean, String>(this) {
            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                Intent intent = new Intent();
                if (count > 0) {
                    intent.putExtra("key_intent", fromId);
                }
                intent.putExtra("key_value", mobile);
                intent.putExtra("key_name", getCodeStr());
                goNextForResult(PhoneRegister2Activity.class, intent, 10);
            }
        });
    }
}
