/*
 * Checks an invitation code, then continues in one of two flows chosen by getDoor(). The code
 * field is prefilled from XAppData's fromId, and nextAction sends the code to
 * MemberFactory.queryByInvitationCode. With door 0, a valid code opens PhoneRegister2Activity with
 * the code, mobile and name extras under request 10, and that screen's OK result is passed back.
 * Otherwise the code is saved on the WeChat member named by key_intent. That member is then
 * re-read, and its memberId is stored in XAppData before this screen returns OK.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;

/**
 * 验证邀请码
 */
public class CheckInviteActivity extends XActivity {
    private EditText et_code;
    @BindView(R.id.bt_next)
    Button nextBtn;

    /**
     * Both come from the starting intent; mobile is forwarded only on the door-0 path.
     */
    private String mobile, code;

    /**
     * Set only when getDoor() is not 0; if it stays null, a valid code on that path leads to no
     * action.
     */
    private String weChatMemberId;

    private String fromId;

    @Override
    public int create() {
        return R.layout.activity_check_invite;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.topbar_invite_num);
        if (getDoor() != 0) {
            weChatMemberId = getIntent().getStringExtra("key_intent");
        }
    }

    @Override
    public void initData() {
        super.initData();
        mobile = getIntent().getStringExtra("key_value");
        code = getIntent().getStringExtra("key_name");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        et_code = (EditText) findViewById(R.id.et_code);
        fromId = XAppData.getInstance().getFromId();
        // fromId is skipped when it is empty or the literal text "(null)".
        if (!TextUtils.isEmpty(fromId) && !TextUtils.equals("(null)", fromId)) {
            et_code.setText(fromId);
        }

        // On the WeChat path the button shows the s_sure string instead of the layout's label.
        if (getDoor() != 0) {
            nextBtn.setText(ResourceUtil.getString(R.string.s_sure));
        }
    }

    /**
     * 下一步
     */
    public void nextAction(View view) {
        queryMember();
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Only request 10, the PhoneRegister2Activity launch, closes this screen with OK; any
        // other request code is ignored.
        if (requestCode == 10) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 查询邀请码是否有效
     */
    private void queryMember() {
        final String code = getCodeStr();
        // A blank code sends no request and shows no message.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        MemberFactory.queryByInvitationCode(this, code, new TCDefaultCallback<MemberBean, String>(this) {
            @Override
            public void success(int recordCount, int resultCode, List<MemberBean> bodyList) {
                super.success(recordCount, resultCode, bodyList);
                // resultCode 0 is reported as a wrong code, a positive value proceeds, and a
                // negative value does nothing.
                if (resultCode == 0) {
                    TCDialogManager.showTips(self(), "邀请码不正确");
                } else if (resultCode > 0) {
                    if (getDoor() == 0) {
                        Intent intent = new Intent();
                        // The code, mobile and original key_name extra are forwarded under the
                        // same keys this screen reads.
                        intent.putExtra("key_intent", getCodeStr());
                        intent.putExtra("key_value", mobile);
                        intent.putExtra("key_name", getIntent().getStringExtra("key_name"));
                        goNextForResult(PhoneRegister2Activity.class, intent, 10);
                    } else if (weChatMemberId != null) {
                        WeChatMemberBean weChatMemberBean = new WeChatMemberBean();
                        weChatMemberBean.setId(weChatMemberId);
                        weChatMemberBean.setInvitationCode(code);
                        // After the invitation code is saved, the member is queried again because
                        // its memberId is needed for XAppData.
                        PayFactory.modifyWeChatMember(self(), weChatMemberBean, new TCDefaultCallback(self(), false) {
                            @Override
                            public void success(String wxMid) {
                                super.success(wxMid);
                                queryWeChatMember(weChatMemberId);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * 查询微信会员信息
     */
    private void queryWeChatMember(final String id) {
        PayFactory.queryWeChatMember(self(), id, new TCDefaultCallback<WeChatMemberBean, String>(self(), false) {
            @Override
            public void success(WeChatMemberBean weChatMemberBean) {
                super.success(weChatMemberBean);
                if (weChatMemberBean != null) {
                    // A member without a memberId is reported and the screen stays open; a null
                    // bean does nothing.
                    if (TextUtils.isEmpty(weChatMemberBean.getMemberId())) {
                        TCDialogManager.showTips(self(), "微信会员信息不全");
                    } else {
                        // The WeChat member's memberId replaces XAppData's id before the OK result
                        // is set.
                        XAppData.getInstance().setId(weChatMemberBean.getMemberId());
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });
    }

    private String getCodeStr() {
        return et_code.getText().toString().trim();
    }
}
