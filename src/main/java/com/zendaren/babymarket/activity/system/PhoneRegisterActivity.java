/*
 * Collects a mobile number, checks through MemberFactory whether a member already uses it, and
 * hands over to PhoneRegister1Activity with request code 10, passing the number and a key_door
 * value. getDoor() selects the path. With 0, an already registered number stops here with a tip.
 * Otherwise a WeixinUserBean read from the intent is forwarded, and key_door records whether the
 * number is new (1) or taken (2). When the next screen returns OK for code 10, this one finishes
 * with OK as well.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class PhoneRegisterActivity extends XActivity implements View.OnClickListener {

    private EditText et_register_mobile;
    private Button bt_get_code;
    private WeixinUserBean userBean;

    @Override
    public int create() {
        return R.layout.child_phone_register_1;
    }

    @Override
    public void initBar() {
        super.initBar();
        // userBean is read only when the door is not 0, so it stays null on the plain registration
        // path.
        if (getDoor() != 0) {
            userBean = (WeixinUserBean) getIntent().getSerializableExtra("key_intent");
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        et_register_mobile = (EditText) findViewById(R.id.et_register_mobile);

        TextView tv_provision = (TextView) findViewById(R.id.tv_provision);
        String text = "我同意“示例商城服务条款”";
        // Only the quoted terms phrase is made tappable; a tap opens XWebActivity with the service
        // clause URL and its title.
        StringUtil.getSpanStyle(tv_provision, "“示例商城服务条款”", text, R.color.colorAccent, new IClick() {
            @Override
            public void onClick(View view, Object o, int i, int i1) {
                Intent intent = new Intent();
                intent.putExtra("key_url", XUrl.getServiceClauseUrl());
                intent.putExtra("key_title", "服务条款");
                goNext(XWebActivity.class, intent);
            }
        });
    }

    @Override
    public void initButton() {
        bt_get_code = (Button) findViewById(R.id.bt_get_code);
        bt_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_get_code:
                String mobileStr = getMobileStr();
                // Empty input and numbers that StringUtil.isMobile rejects get a toast; only a
                // valid number starts the lookup.
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtil.show(getActivity(), "请输入手机号码");
                } else if (StringUtil.isMobile(mobileStr)) {
                    queryMember();
                } else {
                    ToastUtil.show(getActivity(), "请输入正确的手机号码");
                }
                break;
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Other request codes are ignored, so only a completed PhoneRegister1Activity closes this
        // screen.
        if (requestCode == 10) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private String getMobileStr() {
        return et_register_mobile.getText().toString().trim();
    }

    private void queryMember() {
        MemberFactory.queryByMobile(this, getMobileStr(), new TCDefaultCallback<MemberBean, String>(self()) {
            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                Intent intent = new Intent();
                intent.putExtra("key_intent", getMobileStr());
                if (getDoor() == 0) {
                    if (count == 0) {
                        intent.putExtra("key_door", 0);
                        goNextForResult(PhoneRegister1Activity.class, intent, 10);
                    } else if (count > 0) {
                        TCDialogManager.showTips(self(), "该账号已注册");
                    }
                } else {
                    // On this path the next screen opens whether or not the number is registered;
                    // a negative count would open it with no key_door extra.
                    if (userBean != null) {
                        intent.putExtra("key_value", userBean);
                    }
                    if (count == 0) {
                        intent.putExtra("key_door", 1);
                    } else if (count > 0) {
                        intent.putExtra("key_door", 2);
                    }
                    goNextForResult(PhoneRegister1Activity.class, intent, 10);
                }
            }

            // When the lookup delivers a single member body, its id is stored in XAppData.
            @Override
            public void success(MemberBean body) {
                super.success(body);
                if (body != null) {
                    XAppData.getInstance().setId(body.getId());
                }
            }
        });
    }

}
