/*
 * Lets the signed-in member replace their mobile number. initData seeds a PhoneChangeBean with the
 * member id and current number. Two text watchers then keep its new number and code in step with
 * the fields as the user types. The code button requests a code and starts a 60-second TimeCount,
 * and ensureAction checks the bean before MemberFactory.addChangePhone submits it. The isTime flag
 * is shared by the watchers, the click handler and the timer, and decides whether the code button
 * may be pressed.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.PhoneChangeBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class MineChangePhoneActivity extends XActivity {

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.validationEt)
    EditText validationEt;
    @BindView(R.id.validateBtn)
    Button validateBtn;


    /**
     * Created once in initData and reused for every code request, so start and cancel always act
     * on the same countdown.
     */
    private TimeCount timeCount;
    /**
     * True while the countdown is ticking; set by TimeCount.onTick and cleared by onFinish or by a
     * complete 6-character code.
     */
    private boolean isTime = false;
    /**
     * Number read at start; codes are requested for this number, and it is sent as the old number.
     */
    private String mobile;
    private MemberBean memberBean;
    /**
     * Request built up across the screen: id and old number from initData, new number and code
     * from the watchers.
     */
    private PhoneChangeBean requestBean = new PhoneChangeBean();

    @Override
    public int create() {
        return R.layout.activity_mine_change_phone;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("更换手机号码");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        memberBean = XAppData.getInstance().getUser();
        mobile = memberBean.getMobile();
        requestBean.setMemberId(memberBean.getId());
        requestBean.setOldNum(mobile);
        // 60000 ms in total with a 1000 ms tick gives a one-minute wait shown in whole seconds.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initText() {
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed on every edit, so the bean mirrors the field even when the
                // field is cleared.
                requestBean.setNewNum(s.toString());
                // Length is checked on the untrimmed text, and each edit that lands on exactly 11
                // characters starts a new lookup.
                if (s.toString().length() == 11) {
                    queryMember(s.toString().trim());
                }
            }
        });

        validationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestBean.setInputCode(s.toString());
                // A full 6-character code ends the countdown early and makes the button pressable
                // again; shorter input keeps it disabled only while a countdown runs.
                if (s.length() == 6) {
                    hideSoftInput();
                    setSureBtBlue();
                    //停止验证计时
                    isTime = false;
                    timeCount.cancel();
                } else if (isTime) {
                    setSureBtGray();
                } else {
                    setSureBtBlue();
                }
            }
        });
    }

    @OnClick(R.id.validateBtn)
    void onGetCodeClick() {
        // Rejects a missing or short new number before requesting a code; for example, 10 digits
        // shows the toast.
        if (TextUtils.isEmpty(requestBean.getNewNum()) || requestBean.getNewNum().length() < 11) {
            ToastUtil.show("请输入更换的手机号码");
            return;
        }
        // A click during a countdown does nothing, so repeated presses cannot send several codes.
        if (!isTime) {
            addCodeTask();
        }
    }

    private void addCodeTask() {
        SystemFactory.addCode(this, mobile, 7, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // The countdown starts only after the send succeeds, so a failed request leaves
                // the button usable.
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    private String getPhoneStr() {
        return phoneEt.getText().toString().trim();
    }


    public void ensureAction(View view) {
        if (TextUtils.isEmpty(requestBean.getNewNum())) {
            TCDialogManager.showTips(self(), "请输入更换的手机号码");
            return;
        }

        // Codes shorter than 6 characters are refused here; longer ones pass this check.
        if (TextUtils.isEmpty(requestBean.getInputCode()) || requestBean.getInputCode().length() < 6) {
            TCDialogManager.showTips(self(), "请输入正确的验证码");
            return;
        }
        String newPhone = requestBean.getNewNum();
        // The format check runs last, after both fields have been checked for presence.
        if (!StringUtil.isMobile(newPhone)) {
            TCDialogManager.showTips(self(), "请输入有效手机号码");
            return;
        }

        addChangePhone(newPhone);
    }


    private void addChangePhone(final String mobile) {
        MemberFactory.addChangePhone(self(), requestBean, new TCDefaultCallback(self()){
            @Override
            public void success(String response) {
                super.success(response);
                // The parameter shadows the field, so the stored username becomes the new number,
                // not the old one.
                XAppData.getInstance().setUsername(mobile);
                ToastUtil.show("提交成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isTime = false;
            setSureBtBlue();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTime = true;
            setSureBtGray();
            // Integer division floors the remaining time; for example, 59999 ms shows as 59s.
            validateBtn.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        }
    }

    /**
     * 获取验证码按钮恢复文字并可点击
     */
    private void setSureBtBlue() {
        validateBtn.setText(ResourceUtil.getString(R.string.s_phone_verification));
        validateBtn.setClickable(true);
    }

    /**
     * 获取验证码按钮置为不可点击
     */
    private void setSureBtGray() {
        validateBtn.setClickable(false);
    }

    /**
     * Only warns when the number already belongs to a member; nothing here blocks requesting a
     * code or submitting.
     */
    private void queryMember(String mobile) {
        MemberFactory.queryByMobile(self(), mobile, new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void complete() {

            }

            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                if (count > 0) {
                    TCDialogManager.showTips(self(), "此手机号码已注册成为会员，不能作为更换的手机号码，请重新输入手机号码");
                }
            }
        });
    }
}
