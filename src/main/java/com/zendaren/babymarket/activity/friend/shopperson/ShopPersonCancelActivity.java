/*
 * Lets a user withdraw a member's shop-person authorization after confirming an SMS code. The
 * member id comes from the launching intent under key_id. In initEnd, queryMember loads that
 * member into memberBean and fills the header views; until then both buttons do nothing. Asking
 * for a code starts a 60-second TimeCount that locks the code button. Submitting checks the code
 * through SystemFactory.queryCode, and only a positive page count leads to cancelShopPerson, which
 * closes the screen and posts an AuthEvent of type 5 so listening lists can drop the member.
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
import takecare.lib.util.ToastUtil;
import takecare.widget.TCNetworkRoundImageView;

public class ShopPersonCancelActivity extends XActivity {

    @BindView(R.id.avatarIv)
    TCNetworkRoundImageView avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeBtn)
    TextView getCodeBtn;


    /**
     * Built in initData with a 60 000 ms span and 1 000 ms ticks, so it exists before any click
     * can start it.
     */
    private TimeCount timeCount;
    /**
     * Set to true on each tick and to false on finish; onGetCodeClick reads it to ignore new code
     * requests while the countdown runs.
     */
    private boolean isTime;
    /**
     * Stays null until queryMember's callback succeeds, and the click and cancel paths return
     * early while it is null.
     */
    private MemberBean memberBean;


    @Override
    public int create() {
        return R.layout.activity_shop_person_cancel;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("取消认证");

    }
    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        timeCount = new ShopPersonCancelActivity.TimeCount(60000, 1000);

    }

    @Override
    public void initEnd() {
        super.initEnd();

        queryMember();
    }



    /**
     * The input is trimmed, so a code made only of spaces counts as empty in onSubmitAction.
     */
    private String getCodeStr() {
        String code = codeEt.getText().toString().trim();
        return code;
    }


    @OnClick(R.id.getCodeBtn)
    void onGetCodeClick(){

        if (memberBean == null) {
            return;
        }

        // Also blocks re-sending during the countdown, on top of the button being disabled by
        // onTick.
        if (isTime){
            return;
        }

        String mobile = memberBean.getMobile();
        addCodeTask(mobile);
    }

    @OnClick(R.id.submitBtn)
    void onSubmitAction() {

        String codeStr = getCodeStr();
        // An empty code shows a tip and sends no request.
        if (TextUtils.isEmpty(codeStr)) {
            TCDialogManager.showTips(self(), "请输入验证码");
            return;
        }

        if (memberBean == null) {
            return;
        }
        String mobile = memberBean.getMobile();
        queryCode(mobile, codeStr);
    }

    private void queryCode(String mobile, String code) {
        SystemFactory.queryCode(this, mobile, code, new TCDefaultCallback(self()) {
            @Override
            public void success(int pages, int p, List bodyList) {
                super.success(pages, p, bodyList);
                // The response is judged only by its page count: above zero counts as a matching
                // code and goes on to the cancel request, while zero or less shows the wrong-code
                // tip.
                if (pages > 0) {
                    cancelShopPerson();
                } else {
                    TCDialogManager.showTips(self(), "验证码错误");
                }
            }
        });
    }

    private void cancelShopPerson() {
        if (memberBean != null) {
            AuthFactory.cancelShopPerson(this, memberBean.getId(), new TCDefaultCallback(self()) {
                @Override
                public void success(String body) {
                    super.success(body);
                    finish();
                    ToastUtil.show("取消成功");
                    // The event carries the loaded member, its id and type 5, which ShopPersonFrag
                    // handles by removing the member with that id from its list.
                    EventBus.getDefault().post(new AuthEvent(memberBean, memberBean.getId(), 5));
                }
            });
        }
    }

    private void updateView(){
        if (memberBean != null) {
            avatarIv.setImage(memberBean.getHeadImgId(), R.mipmap.ic_default_head);
            nameTv.setText(memberBean.getUserNameStr());
            mobileTv.setText(memberBean.getMobile());
        }

    }

    private void queryMember() {
        String memberId = getIntent().getStringExtra("key_id");
        // A missing or empty key_id makes no request and shows a tip whose click closes the
        // screen.
        if (!TextUtils.isEmpty(memberId)) {
            MemberFactory.queryById(this, memberId, new TCDefaultCallback<MemberBean, String>(self()) {
                @Override
                public void success(MemberBean body) {
                    super.success(body);
                    memberBean = body;
                    updateView();
                }
            });
        } else {
            TCDialogManager.showTips(this, "用户不存在", new IClick() {
                @Override
                public void onClick(View view, Object data, int position, int subPosition) {
                    finish();
                }
            });

        }
    }

    private void addCodeTask(String mobile) {
        // The code goes to the member's stored mobile, and the countdown starts only after the
        // send succeeds, so a failed request leaves the button usable.
        SystemFactory.addCode(this, mobile, 4, new TCDefaultCallback(self()) {
            @Override
            public void success(String body) {
                super.success(body);
                timeCount.start();
                ToastUtil.show("验证码已发送");

            }
        });

    }


    /**
     * Runs the resend lockout. Each tick shows the whole seconds left, so 42 700 ms remaining
     * gives 42700/1000 = 42 and the label "重新获取(42s)", and it greys out and disables the button.
     * onFinish restores the accent style and label and enables the button again.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long times, long countDown) {
            super(times, countDown);
        }

        @Override
        public void onTick(long countDown) {
            // isTime is set on each tick rather than in start, so it becomes true once the first
            // tick arrives.
            isTime = true;
            getCodeBtn.setText("重新获取(" + (countDown / 1000) + "s)");
            getCodeBtn.setTextColor(ResourceUtil.getColor(R.color.colorHint));
            getCodeBtn.setBackgroundResource(R.drawable.d_gray_no_4);
            getCodeBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            isTime = false;
            getCodeBtn.setText("获取验证码");
            getCodeBtn.setTextColor(ResourceUtil.getColor(android.R.color.white));
            getCodeBtn.setBackgroundResource(R.drawable.d_accent_no_4);
            getCodeBtn.setEnabled(true);

        }

    }


}
