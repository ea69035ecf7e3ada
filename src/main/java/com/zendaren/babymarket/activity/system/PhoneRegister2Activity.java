/*
 * Collects the password that completes a phone registration, using the mobile and verification
 * code handed over as key_value and key_name. On submit it creates the member, then logs in with
 * the same mobile and password. When the login succeeds, it returns RESULT_OK, closes, and posts a
 * LoginEvent so listeners on the default EventBus learn of the login.
 */
package com.zendaren.babymarket.activity.system;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.LoginFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.util.ResourceUtil;
import takecare.lib.util.ToastUtil;

public class PhoneRegister2Activity extends XActivity implements View.OnClickListener {
    private Button bt_register;
    private EditText et_password;
    /**
     * 密码是否显示
     */
    private boolean isHide = true;
    private ImageView bt_showorhide;
    /**
     * The verification code already accepted on the previous screen, sent again with the new
     * member.
     */
    private String code;
    /**
     * 电话
     */
    private String mobile;

    @Override
    public int create() {
        return R.layout.child_phone_register_3;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.topbar_register);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("key_name");
        mobile = getIntent().getStringExtra("key_value");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        et_password = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void initButton() {
        bt_register = (Button) findViewById(R.id.bt_register);
        bt_register.setOnClickListener(this);
        bt_showorhide = (ImageView) findViewById(R.id.bt_showorhide);
        bt_showorhide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_showorhide:
                if (isHide) {
                    isHide = false;
                    bt_showorhide.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_password_show));
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isHide = true;
                    bt_showorhide.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_password_hide));
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so it is placed at the
                // length of the trimmed text.
                et_password.setSelection(getPasswordStr().length());
                break;

            case R.id.bt_register:
                String passwordStr = getPasswordStr();
                // Only emptiness is checked; a password made only of spaces trims to empty and is
                // refused.
                if (TextUtils.isEmpty(passwordStr)) {
                    ToastUtil.show(getActivity(), "请输入密码");
                } else {
                    addMember();
                }
                break;
        }

    }

    private String getPasswordStr() {
        return et_password.getText().toString().trim();
    }

    /**
     * 注册新用户
     */
    private void addMember() {
        MemberBean bean = new MemberBean();
        // The mobile fills name, nickname and mobile alike.
        bean.setName(mobile);
        bean.setMobile(mobile);
        bean.setNickname(mobile);
        bean.setCode_Input(code);
        bean.setPassword(getPasswordStr());
        // The confirmation field gets the same value, since this screen has a single password
        // input.
        bean.setPassword2(getPasswordStr());
        String yqmStr = getIntent().getStringExtra("key_intent");
        // key_intent is present only when the previous screen found the inviter; if it is absent
        // or empty, the invitation code is left unset.
        if (!TextUtils.isEmpty(yqmStr)) {
            bean.setYQM(yqmStr);
        }
        MemberFactory.add(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // Login uses the same mobile and the password just registered, so the user is
                // signed in without another screen.
                new LoginFactory(self(), mobile, getPasswordStr(), new LoginFactory.OnLoginCallback() {

                    @Override
                    public void onSuccess() {
                        setResult(RESULT_OK);
                        finish();
                        // finish() only schedules the close, so the event is still posted after
                        // it.
                        EventBus.getDefault().post(new LoginEvent(true));
                    }
                }).post();
            }
        });
    }
}
