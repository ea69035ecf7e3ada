/*
 * Walks a user through resetting a password by phone on one screen, showing and hiding step panels
 * in place. The account is checked as a mobile number. After that, one shared button both requests
 * an SMS code and submits it. Its label, switched by the code field's watcher, decides whether
 * queryMember sends a code or verifies the typed one. A 60-second countdown grays that button
 * between sends, and a correct code reveals the new-password panel. The flag field records the
 * visible panel, so the back key and toolbar arrow step back instead of always closing.
 */
package com.zendaren.babymarket.activity.system;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.PasswordRetakeBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class FindPasswordActivity extends XActivity implements View.OnClickListener {
    private LinearLayout ll_findpassword_step_1, ll_findpassword_step_2, ll_findpassword_step_2_2,
            ll_findpassword_step_3, ll_findpassword_step_4, ll_time;

    private EditText et_findpassword_account, et_findpassword_verification, et_find_password;
    private Button bt_next, bt_verification_next, bt_find_password, bt_find_sure;
    private TextView step3_text1, step3_text2, text2_2, tv_time;

    /**
     * Current step: 1 account entry, 2 code entry, 3 the alternate code panel, 4 new password, 5
     * finished; each goStep method sets it and backAction reads it.
     */
    private int flag = 1;

    /**
     * Created in initButton; started only after a code send reports success.
     */
    private TimeCount timeCount;

    /**
     * Taken from the first member returned by queryMember and sent with the new password; stays
     * null if no lookup has succeeded.
     */
    private String memberId;

    /**
     * True from the countdown's first tick until onFinish; while true no new code is requested and
     * the code button stays gray unless six characters are typed.
     */
    private boolean isTime = false;

    @Override
    public int create() {
        return R.layout.activity_find_password;
    }

    /**
     * Back is routed to backAction and not passed to super, so the step flag alone decides whether
     * the screen closes; other keys return super's result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealt = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
        } else {
            dealt = super.onKeyDown(keyCode, event);
        }
        return dealt;
    }

    @Override
    public void initBar() {
        super.initBar();
        // Door 0 shows the find-password title and door 1 the change-password title; any other
        // value keeps whatever super.initBar set.
        switch (getDoor()) {
            case 0:
                setToolbarTitle(R.string.topbar_find_password);
                break;
            case 1:
                setToolbarTitle("修改密码");
                break;
        }
        // The toolbar arrow uses the same step-back logic as the hardware back key.
        setNavigationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        ll_findpassword_step_1 = (LinearLayout) findViewById(R.id.ll_findpassword_step_1);//第一步，填写账号
        ll_findpassword_step_2 = (LinearLayout) findViewById(R.id.ll_findpassword_step_2);//第二步，输入验证码
        ll_findpassword_step_2_2 = (LinearLayout) findViewById(R.id.ll_findpassword_step_2_2);//第二步，输入验证码
        ll_findpassword_step_3 = (LinearLayout) findViewById(R.id.ll_findpassword_step_3);//第三步，填写密码
        ll_findpassword_step_4 = (LinearLayout) findViewById(R.id.ll_findpassword_step_4);//第四步，完成
        ll_time = (LinearLayout) findViewById(R.id.ll_time);//剩余时间
    }

    @Override
    public void initText() {
        et_findpassword_account = (EditText) findViewById(R.id.et_findpassword_account);

        et_findpassword_verification = (EditText) findViewById(R.id.et_findpassword_verification);
        // The watcher flips the shared code button between requesting and confirming as the code
        // length changes.
        et_findpassword_verification.addTextChangedListener(textWatcher);

        et_find_password = (EditText) findViewById(R.id.et_find_password);

        text2_2 = (TextView) findViewById(R.id.text2_2);
        step3_text1 = (TextView) findViewById(R.id.step3_text1);
        switch (getDoor()) {
            case 0:
                step3_text1.setText(R.string.find_account_now);
                break;
            case 1:
                step3_text1.setText("您正在修改账号");
                break;
        }
        step3_text2 = (TextView) findViewById(R.id.step3_text2);

        tv_time = (TextView) findViewById(R.id.timeTv);
    }

    @Override
    public void initButton() {
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(this);

        bt_verification_next = (Button) findViewById(R.id.bt_verification_next);
        bt_verification_next.setOnClickListener(this);

        bt_find_password = (Button) findViewById(R.id.bt_find_password);
        bt_find_password.setOnClickListener(this);

        bt_find_sure = (Button) findViewById(R.id.bt_find_sure);
        bt_find_sure.setOnClickListener(this);

        // 60 seconds in total, ticking every second; onTick shows the whole seconds left.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Empty input and non-mobile input each stop with a toast; only a valid number fills
            // the step 3 caption and moves on, which also triggers the code request.
            case R.id.bt_next://立即找回
                if (TextUtils.isEmpty(getAccountStr())) {
                    ToastUtil.show(getActivity(), "请输入手机号码");
                } else if (!StringUtil.isMobile(getAccountStr())) {
                    ToastUtil.show(getActivity(), R.string.find_account_style);
                } else {
                    step3_text2.setText(getAccountStr() + ResourceUtil.getString(R.string.find_depassword));
                    goStep2();
                }
                break;
            // The button's current label, not this case, decides in queryMember whether a code is
            // sent or checked.
            case R.id.bt_verification_next://获取验证码
                queryMember();
                break;
            case R.id.bt_find_password:
                // The label itself holds the state: the show text means the password is hidden
                // now, so it is revealed and the label flips; a label matching neither string
                // changes nothing.
                String textStr2 = bt_find_password.getText().toString();
                String textShow = ResourceUtil.getString(R.string.bt_show);
                String textHide = ResourceUtil.getString(R.string.bt_hide);
                if (textStr2.equals(textShow)) {
                    bt_find_password.setText(textHide);
                    et_find_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (textStr2.equals(textHide)) {
                    bt_find_password.setText(textShow);
                    et_find_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the trimmed text.
                et_find_password.setSelection(getPasswordStr().length());
                break;
            // Only emptiness is checked here; the code and member id gathered earlier are sent
            // along with the password.
            case R.id.bt_find_sure:
                String password = getPasswordStr();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getActivity(), "请输入密码");
                } else {
                    addPasswordRetakeTask();
                }
                break;
        }
    }

    /**
     * Steps back one panel: code entry or the alternate code panel return to account entry, new
     * password returns to code entry, and the first or last step closes the screen. Flag values
     * outside 1 to 5 do nothing.
     */
    private void backAction() {
        switch (flag) {
            case 1:
                finish();
                break;
            case 2:
                flag = 1;
                ll_findpassword_step_1.setVisibility(View.VISIBLE);
                ll_findpassword_step_2.setVisibility(View.GONE);
                break;
            case 3:
                flag = 1;
                ll_findpassword_step_1.setVisibility(View.VISIBLE);
                ll_findpassword_step_2_2.setVisibility(View.GONE);
                break;
            case 4:
                flag = 2;
                ll_findpassword_step_2.setVisibility(View.VISIBLE);
                ll_findpassword_step_3.setVisibility(View.GONE);
                break;
            case 5:
                finish();
                break;
        }
    }

    private String getAccountStr() {
        return et_findpassword_account.getText().toString().trim();
    }

    private String getPasswordStr() {
        return et_find_password.getText().toString().trim();
    }

    private String getCodeStr() {
        return et_findpassword_verification.getText().toString().trim();
    }

    /**
     * Exactly six characters turn the shared button into an always-clickable confirm button, hide
     * the countdown row and close the keyboard. Any other length turns it back into get-code, gray
     * while the countdown runs. For example, a fifth digit typed during the countdown grays it and
     * the sixth makes it blue.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 6) {
                bt_verification_next.setText(ResourceUtil.getString(R.string.bt_sure));

                if (isTime) {
                    ll_time.setVisibility(View.GONE);
                }
                hideSoftInput();
                setSureBtBlue();
            } else {
                bt_verification_next.setText(ResourceUtil.getString(R.string.bt_get_code));
                if (isTime) {
                    setSureBtGray();
                } else {
                    setSureBtBlue();
                }
            }
        }
    };

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clears the lock and re-enables the button whatever the current code length.
            isTime = false;
            ll_time.setVisibility(View.GONE);
            setSureBtBlue();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Only the first tick shows the row and grays the button, so a button turned blue by a
            // six-character code stays blue on later ticks.
            if (!isTime) {
                ll_time.setVisibility(View.VISIBLE);
                setSureBtGray();
            }
            isTime = true;
            // Integer division truncates: 59500 ms left displays 59.
            tv_time.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @SuppressWarnings("unused")
    private void clearHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(ResourceUtil.getColor(android.R.color
                    .transparent));
        }
    }

    @SuppressWarnings("unused")
    private void setSpan(String strTips, SpannableString msp, int start, int end) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clearHintColor(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResourceUtil.getColor(R.color.color2));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        msp.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * performClick fires onClick for the code button at once. Entering step 2 therefore looks up
     * the member immediately and, if the label is get-code and no countdown runs, sends a code.
     */
    private void goStep2() {
        ll_findpassword_step_1.setVisibility(View.GONE);
        ll_findpassword_step_2.setVisibility(View.VISIBLE);
        flag = 2;
        bt_verification_next.performClick();
    }

    private void goStep2_2() {
        ll_findpassword_step_1.setVisibility(View.GONE);
        ll_findpassword_step_2_2.setVisibility(View.VISIBLE);
        text2_2.setText(getAccountStr() + ResourceUtil.getString(R.string.find_depassword));
        flag = 3;
    }

    private void goStep3() {
        ll_findpassword_step_2.setVisibility(View.GONE);
        ll_findpassword_step_3.setVisibility(View.VISIBLE);
        flag = 4;
    }

    private void goStep4() {
        ll_findpassword_step_3.setVisibility(View.GONE);
        ll_findpassword_step_4.setVisibility(View.VISIBLE);
        flag = 5;
    }

    private void setSureBtBlue() {
        // Padding is set again after the background because setBackgroundResource can replace it
        // with the drawable's own padding.
        bt_verification_next.setBackgroundResource(R.drawable.lib_d_accent_no_4);
        bt_verification_next.setPadding(0, 30, 0, 30);
        bt_verification_next.setClickable(true);
    }

    private void setSureBtGray() {
        bt_verification_next.setBackgroundResource(R.drawable.d_gray_no_4);
        bt_verification_next.setPadding(0, 30, 0, 30);
        bt_verification_next.setClickable(false);
    }

    /**
     * Requests an SMS code for the account; the countdown starts only on success, so a failed send
     * leaves the button usable.
     */
    private void addCodeTask() {
        SystemFactory.addCode(this, getAccountStr(), 1, new TCDefaultCallback(this) {
            @Override
            public void success(String data) {
                super.success(data);
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    /**
     * Looks up the member by the entered number. If none is registered, a tip is shown. Otherwise
     * the first match's id is kept and the button label chooses between verifying the typed code
     * and sending a new one; sending is skipped while the countdown runs.
     */
    private void queryMember() {
        MemberFactory.queryByMobile(this, getAccountStr(), new TCDefaultCallback<MemberBean, String>(
                self()) {

            @Override
            public void success(int total, int count, List<MemberBean> list) {
                super.success(total, count, list);
                if (count == 0) {
                    TCDialogManager.showTips(self(), "该账号未注册");
                } else if (count > 0) {
                    MemberBean b = list.get(0);
                    memberId = b.getId();
                    String text = bt_verification_next.getText().toString();
                    if (text.equals(ResourceUtil.getString(R.string.bt_sure))) {
                        queryCode();
                    } else if (text.equals(ResourceUtil.getString(R.string.bt_get_code))) {
                        dismiss();
                        if (!isTime) {
                            addCodeTask();
                        }
                    }
                }
            }
        });
    }


    /**
     * A positive total opens the password panel. Otherwise a tip shows and the field is cleared,
     * which through the watcher turns the button back into get-code.
     */
    private void queryCode() {
        SystemFactory.queryCode(this, getAccountStr(), getCodeStr(), new TCDefaultCallback(self()) {
            @Override
            public void success(int total, int count, List list) {
                super.success(total, count, list);
                if (total > 0) {
                    goStep3();
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                    et_findpassword_verification.setText("");
                }
            }
        });
    }

    /**
     * The typed code fills both code fields and the password fills both password fields, so no
     * separate confirmation is typed; memberId comes from the earlier lookup.
     */
    private void addPasswordRetakeTask() {
        final PasswordRetakeBean b = new PasswordRetakeBean();
        b.setMobile(getAccountStr());
        b.setCheck(getCodeStr());
        b.setCheck_Code(getCodeStr());
        b.setPassword_New(getPasswordStr());
        b.setPassword_Check(getPasswordStr());
        b.setMemberId(memberId);
        b.setFormal("True");
        SystemFactory.addPasswordRetake(this, b, new TCDefaultCallback(this) {
            @Override
            public void success(String data) {
                super.success(data);
                // finish follows goStep4 in the same call, so the caller receives RESULT_OK and
                // the finished panel shows at most briefly.
                goStep4();
                ToastUtil.show(self(), "修改成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
