/*
 * Runs phone registration as four panels on one screen, with stepFlag naming the visible one. Step
 * 1 checks through MemberFactory that no member uses the number, then requests an SMS code; a
 * successful send moves to step 2 and starts a 60-second TimeCount. In step 2 the bt_sure label,
 * set by the text watcher, decides whether a press resends or verifies the code. isTime, shared by
 * the timer, watcher and click handler, blocks resends while counting. A verified code opens the
 * password step, and a created member moves to step 4 and is logged in with the same number and
 * password.
 */
package com.zendaren.babymarket.activity.system;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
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
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.LoginFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

/**
 * 注册页面
 */
public class PhoneRegister5Activity extends XActivity implements View.OnClickListener {

    private EditText et_register_mobile, et_verification, et_password;
    private Button bt_get_code, bt_register, bt_sure, bt_showorhide;
    private LinearLayout ll_step_1, ll_step_2, ll_step_3, ll_step_4, ll_time;
    private TextView tv_mobile_2, tv_time;
    /**
     * Holds 1 to 4, matching the ll_step panel on screen; backAction reads it to choose between
     * closing and stepping back, so every goStep method and backAction must change it together
     * with the panel visibility.
     */
    private int stepFlag = 1;

    /**
     * True from the first countdown tick until onFinish; while true, bt_sure refuses a resend, and
     * a code shorter than six characters keeps the button gray.
     */
    private boolean isTime;
    /**
     * Replaced by a new 60-second timer on each goStep2 call, that is after every successful code
     * request.
     */
    private TimeCount timeCount;

    /**
     * Makes the bt_sure label carry the mode that onClick compares against. Exactly six characters
     * switch it to the confirm text, hide the keyboard and enable it; any other length switches
     * back to the get-code text, gray while counting. For example, with 40 seconds left, the fifth
     * digit leaves it gray and unclickable, and the sixth makes it blue and clickable.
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
            // Counts the raw text, spaces included, while getCodeStr trims before the code is
            // sent.
            if (s.length() == 6) {
                bt_sure.setText(ResourceUtil.getString(R.string.bt_sure));
                hideSoftInput();
                setSureBtBlue();
            } else {
                bt_sure.setText(ResourceUtil.getString(R.string.bt_get_code));
                if (isTime) {
                    setSureBtGray();
                } else {
                    setSureBtBlue();
                }
            }
        }
    };

    @Override
    public int create() {
        return R.layout.activity_phone_register;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.topbar_register);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backAction instead of super, so in steps 2 and 3 it returns to
        // the previous panel rather than leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initLayout() {
        ll_time = (LinearLayout) findViewById(R.id.ll_time);

        ll_step_1 = (LinearLayout) findViewById(R.id.ll_step_1);
        ll_step_2 = (LinearLayout) findViewById(R.id.ll_step_2);
        ll_step_3 = (LinearLayout) findViewById(R.id.ll_step_3);
        ll_step_4 = (LinearLayout) findViewById(R.id.ll_step_4);
    }

    @Override
    public void initText() {
        et_register_mobile = (EditText) findViewById(R.id.et_register_mobile);

        et_verification = (EditText) findViewById(R.id.et_verification);
        et_verification.addTextChangedListener(textWatcher);

        et_password = (EditText) findViewById(R.id.et_password);

        TextView tv_provision = (TextView) findViewById(R.id.tv_provision);
        // A transparent highlight keeps a tapped link from drawing a colored background.
        clearHintColor(tv_provision);
        String provisionStr = tv_provision.getText().toString();
        SpannableString spannableStr = new SpannableString(provisionStr);
        // The spans use fixed character offsets into the layout's provision text, 4 to 10 and 13
        // to the end. If that text changes, these offsets must follow it, and an end past its
        // length makes setSpan throw.
        setSpan("服务", spannableStr, 4, 10);
        setSpan("政策", spannableStr, 13, provisionStr.length());
        tv_provision.setText(spannableStr);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tv_provision.setMovementMethod(LinkMovementMethod.getInstance());

        tv_mobile_2 = (TextView) findViewById(R.id.tv_mobile_2);

        tv_time = (TextView) findViewById(R.id.timeTv);
    }

    @Override
    public void initButton() {
        bt_get_code = (Button) findViewById(R.id.bt_get_code);
        bt_get_code.setOnClickListener(this);

        bt_register = (Button) findViewById(R.id.bt_register);
        bt_register.setOnClickListener(this);

        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(this);

        bt_showorhide = (Button) findViewById(R.id.bt_showorhide);
        bt_showorhide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only a non-empty number that StringUtil.isMobile accepts goes on to the member
            // lookup; the other cases just show a toast.
            case R.id.bt_get_code:
                String mobileStr = getMobileStr();
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtil.show(getActivity(), "请输入手机号码");
                } else if (StringUtil.isMobile(mobileStr)) {
                    queryMember();
                } else {
                    ToastUtil.show(getActivity(), "请输入正确的手机号码");
                }
                break;
            case R.id.bt_sure:
                // The label set by the text watcher selects the action: the confirm text verifies
                // the typed code, and the get-code text requests a new one unless the countdown is
                // running.
                String textStr = bt_sure.getText().toString();
                if (textStr.equals(ResourceUtil.getString(R.string.bt_sure))) {
                    queryCode();
                } else if (textStr.equals(ResourceUtil.getString(R.string.bt_get_code))) {
                    if (!isTime) {
                        addCodeTask();
                    }
                }
                break;
            case R.id.bt_showorhide:
                // The button label is the only record of whether the password is visible, so each
                // press swaps the label and the transformation method together.
                String textStr2 = bt_showorhide.getText().toString();
                String textShow = ResourceUtil.getString(R.string.bt_show);
                String textHide = ResourceUtil.getString(R.string.bt_hide);
                if (textStr2.equals(textShow)) {
                    bt_showorhide.setText(textHide);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (textStr2.equals(textHide)) {
                    bt_showorhide.setText(textShow);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor after the trimmed password once the display mode changes, so
                // typing continues at the end.
                et_password.setSelection(getPasswordStr().length());
                break;
            case R.id.bt_register:
                // Only emptiness is checked here; any other password goes straight to addMember.
                String passwordStr = getPasswordStr();
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtil.show(getActivity(), "请输入密码");
                } else {
                    addMember();
                }
                break;
        }
    }

    /**
     * Attaches a tappable, accent-colored, non-underlined span over [start, end) of span. The
     * listener keeps text to tell the two links apart. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge outside the link.
     */
    private void setSpan(final String text, SpannableString span, int start, int end) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (text.equals("服务")) {

                } else if (text.equals("政策")) {

                }
                // Clears the highlight on the tapped view again after each click.
                clearHintColor(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 改变内容的样式
                super.updateDrawState(ds);
                ds.setColor(ResourceUtil.getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        span.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private String getMobileStr() {
        return et_register_mobile.getText().toString().trim();
    }

    private String getCodeStr() {
        return et_verification.getText().toString().trim();
    }

    private String getPasswordStr() {
        return et_password.getText().toString().trim();
    }

    /**
     * Shows the number the code went to and builds a fresh 60000 ms timer ticking every 1000 ms.
     * It does not start the timer, so callers must call timeCount.start() afterwards.
     */
    private void goStep2() {
        ll_step_1.setVisibility(View.GONE);
        ll_step_2.setVisibility(View.VISIBLE);
        stepFlag = 2;
        tv_mobile_2.setText(getMobileStr());
        timeCount = new TimeCount(60000, 1000);
    }

    private void goStep3() {
        ll_step_2.setVisibility(View.GONE);
        ll_step_3.setVisibility(View.VISIBLE);
        stepFlag = 3;
    }

    private void goStep4() {
        ll_step_3.setVisibility(View.GONE);
        ll_step_4.setVisibility(View.VISIBLE);
        stepFlag = 4;
    }

    /**
     * Steps 2 and 3 go back one panel, and step 1 closes without a result. Step 4 is reached only
     * after the member was created, so it closes with RESULT_OK.
     */
    private void backAction() {
        switch (stepFlag) {
            case 1:
                finish();
                break;
            case 2:
                stepFlag = 1;
                ll_step_2.setVisibility(View.GONE);
                ll_step_1.setVisibility(View.VISIBLE);
                break;
            case 3:
                stepFlag = 2;
                ll_step_3.setVisibility(View.GONE);
                ll_step_2.setVisibility(View.VISIBLE);
                break;
            case 4:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    private void clearHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(ResourceUtil.getColor(android.R.color.transparent));
        }
    }

    /**
     * Padding is set again after each background change because a new background drawable can
     * replace the view's padding. Clickability, not the color, is what actually blocks presses.
     */
    private void setSureBtBlue() {
        bt_sure.setBackgroundResource(R.drawable.lib_d_accent_no_4);
        bt_sure.setPadding(0, 30, 0, 30);
        bt_sure.setClickable(true);
    }

    private void setSureBtGray() {
        bt_sure.setBackgroundResource(R.drawable.d_gray_no_4);
        bt_sure.setPadding(0, 30, 0, 30);
        bt_sure.setClickable(false);
    }

    private void queryMember() {
        MemberFactory.queryByMobile(this, getMobileStr(), new TCDefaultCallback<MemberBean, String>(this) {
            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                // count is the number of members already using this number. Zero leads to a code
                // request unless a countdown is still running; any positive count shows a tip
                // instead.
                if (count == 0) {
                    if (!isTime) {
                        addCodeTask();
                    }
                } else if (count > 0) {
                    TCDialogManager.showTips(self(), "该账号已注册");
                }
            }
        });
    }

    /**
     * Also used to resend from step 2; goStep2 then shows the same panel again and replaces
     * timeCount with a new timer.
     */
    private void addCodeTask() {
        SystemFactory.addCode(this, getMobileStr(), 0, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // goStep2 creates the timer, so it has to run before start()
                goStep2();
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    private void queryCode() {
        SystemFactory.queryCode(this, getMobileStr(), getCodeStr(), new TCDefaultCallback(self()) {
            @Override
            public void success(int total, int count, List bodyList) {
                super.success(total, count, bodyList);
                // A positive total means the server matched the number and code. Otherwise the
                // field is cleared, which fires the text watcher and switches bt_sure back to the
                // get-code label.
                if (total > 0) {
                    goStep3();
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                    et_verification.setText("");
                }
            }
        });
    }


    private void addMember() {
        // Name, mobile and nickname all take the mobile number, and the password is sent a second
        // time as password2. setYQM takes the "key_intent" extra, which is null when the intent
        // has none.
        MemberBean bean = new MemberBean();
        bean.setName(getMobileStr());
        bean.setMobile(getMobileStr());
        bean.setNickname(getMobileStr());
        bean.setCode_Input(getCodeStr());
        bean.setPassword(getPasswordStr());
        bean.setPassword2(getPasswordStr());
        bean.setYQM(getIntent().getStringExtra("key_intent"));
        MemberFactory.add(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // Moving to step 4 first means that if the login below does not succeed, back from
                // this screen still returns RESULT_OK.
                goStep4();
                new LoginFactory(self(), getMobileStr(), getPasswordStr(), new LoginFactory.OnLoginCallback() {
                    @Override
                    public void onSuccess() {
                        // After login, the screen closes with RESULT_OK and posts LoginEvent(true)
                        // on the default EventBus for other subscribers.
                        setResult(Activity.RESULT_OK);
                        finish();
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                }).post();
            }
        });
    }

    /**
     * 定时器
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Ending the countdown re-enables resending: ll_time is hidden and bt_sure turns blue,
            // even if the typed code is incomplete.
            isTime = false;
            ll_time.setVisibility(View.GONE);
            setSureBtBlue();
        }

        /**
         * A hidden ll_time marks the first tick, so the timer row appears and bt_sure turns gray
         * only once per countdown. Each tick shows whole seconds left; for example, 42500 ms
         * remaining displays 42.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            isTime = true;
            if (!ll_time.isShown()) {
                ll_time.setVisibility(View.VISIBLE);
                setSureBtGray();
            }
            tv_time.setText(String.valueOf((millisUntilFinished / 1000)));
        }
    }
}
