/*
 * Account screen that shows the cached member's mobile number and whether WeChat and Alipay are
 * bound, and starts the flows to change the phone or bind either account. The phone change and
 * Alipay binding run in activities started for result; on return, query reloads the member, and
 * isChangePhone decides whether only the phone text is refreshed or the binding rows are redrawn.
 * WeChat binding goes through the WeChat SDK, and the auth code comes back as an EventBus
 * CodeEvent. That code is exchanged for a session, the WeChat user is looked up and linked, and
 * query then reloads the member.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.cash.CashBindAlipayActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.event.CodeEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeChatLoginFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ResourceUtil;
import takecare.net.bean.WeChatAuthBean;
import takecare.net.callback.TCWeChatAuthCallback;

/**
 * 账号管理
 */
public class MineAccountManagerActivity extends XActivity {

    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.bindWeChatIv)
    ImageView bindWeChatIv;
    @BindView(R.id.bindAlipayIv)
    ImageView bindAlipayIv;
    @BindView(R.id.bindWeChatTv)
    TextView bindWeChatTv;
    @BindView(R.id.bindAlipayTv)
    TextView bindAlipayTv;

    private MemberBean memberBean;
    /**
     * Set from the request code in onResultOk and cleared by onCodeEvent; query reads it to choose
     * what to refresh.
     */
    private boolean isChangePhone=false;//修改标识，true 手机，false 微信/支付宝

    @Override
    public int create() {
        return R.layout.activity_mine_account_manager;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.mine_menu_account_manager);
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Needs a user already cached in XAppData; a null user would throw on the next line.
        memberBean = XAppData.getInstance().getUser();
        mobileTv.setText(memberBean.getMobile());
        updateView();

    }

    /**
     * A non-empty openid or Alipay account counts as bound. A bound row shows the bound icon and
     * text with no arrow; an unbound row shows the unbound icon, a right arrow and the other
     * color. The bound branch removes the arrow so that a redraw after binding clears it.
     */
    private void updateView() {
        //微信
        if (!TextUtils.isEmpty(memberBean.getWXOpenid())) {
            bindWeChatIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_bind_wechat_s));
            bindWeChatTv.setCompoundDrawablesWithIntrinsicBounds (null, null, null, null);
            bindWeChatTv.setText("已绑定");
            bindWeChatTv.setTextColor(ResourceUtil.getColor(R.color.color3));
        } else {
            bindWeChatIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_bind_wechat_f));
            bindWeChatTv.setText("未绑定");
            bindWeChatTv.setCompoundDrawablesWithIntrinsicBounds (null, null, ResourceUtil.getDrawable(R.mipmap.ic_arrow_gray_right), null);
            bindWeChatTv.setCompoundDrawablePadding(10);

            bindWeChatTv.setTextColor(ResourceUtil.getColor(R.color.color1));
        }

        //支付宝
        if (!TextUtils.isEmpty(memberBean.getAlipayAccount())) {
            bindAlipayIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_bind_alipay_s));
            bindAlipayTv.setCompoundDrawablesWithIntrinsicBounds (null, null, null, null);
            bindAlipayTv.setText("已绑定");
            bindAlipayTv.setTextColor(ResourceUtil.getColor(R.color.color3));


        } else {
            bindAlipayIv.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.ic_bind_alipay_f));
            bindAlipayTv.setText("未绑定");
            bindAlipayTv.setCompoundDrawablesWithIntrinsicBounds (null, null, ResourceUtil.getDrawable(R.mipmap.ic_arrow_gray_right), null);
            bindAlipayTv.setCompoundDrawablePadding(10);

            bindAlipayTv.setTextColor(ResourceUtil.getColor(R.color.color1));
        }

    }

    @OnClick(R.id.changeMobileTv)
    void changeMobile() {
        // Request code 11 marks the phone change; onResultOk maps it back to isChangePhone = true.
        goNextForResult(MineChangePhoneActivity.class,null,11);
    }

    @OnClick(R.id.bindWeChatTv)
    void bindWeChat() {
        // Taps on a row that is already bound do nothing.
        if (TextUtils.isEmpty(memberBean.getWXOpenid())) {
            goBindWeChat();
        }
    }

    @OnClick(R.id.bindAlipayTv)
    void bindAlipay() {
        if (TextUtils.isEmpty(memberBean.getAlipayAccount())) {
            // Request code 10 marks Alipay binding, which maps to isChangePhone = false.
            goNextForResult(CashBindAlipayActivity.class,null,10);
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        // Codes other than 10 and 11 leave isChangePhone as it was but still trigger a reload.
        switch (requestCode) {
            case 10:
                isChangePhone = false;
                break;
            case 11:
                isChangePhone = true;
                break;
        }
        query();
    }

    private void query() {
        // Reloads the member by the stored id and writes it back to XAppData, so later reads of
        // the cached user get the new data.
        MemberFactory.queryById(self(), XAppData.getInstance().getId(), new TCDefaultCallback<MemberBean, String>(self()) {
            @Override
            public void success(MemberBean body) {
                super.success(body);
                memberBean = body;
                XAppData.getInstance().setUser(body);
                if(isChangePhone){
                    mobileTv.setText(memberBean.getMobile());
                    // Tells the calling screen that the phone changed; this is the only place in
                    // this screen that sets a result.
                    setResult(Activity.RESULT_OK);
                }else{
                    updateView();
                }
               
            }
        });
    }

    private void goBindWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(self(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        //发送授权登录请求
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        //向微信发送请求
        api.sendReq(req);
    }


    @Subscribe
    public void onCodeEvent(CodeEvent event) {
        // A WeChat bind must redraw the binding rows, not the phone text, so the flag is cleared
        // before the query that may follow.
        isChangePhone=false;
        Message msg = event.getMessage();
        Bundle bundle = msg.getData();
        String result = bundle.getString("key_value");//获取的开放平台授权code
        int type = bundle.getInt("key_value2", 0);
        // A type of -1 means no auth code was obtained and shows a tip; otherwise a missing or
        // empty code ends the flow without any message.
        if (-1 == type) {
            TCDialogManager.showTips(self(),"微信登录未获取授权code");
        } else {
            if (!TextUtils.isEmpty(result)) {
                queryWeChatLogin(result);
            }
        }

    }


    private void queryWeChatLogin(String code) {
        // Exchanges the auth code for a session. start shows the progress dialog, error dismisses
        // it, and a non-null success goes on to the WeChat user lookup.
        WeChatLoginFactory.getWeChatAuthSession(self(),"YOUR_WECHAT_AUTH_APP_ID", code, "2", new TCWeChatAuthCallback() {
            @Override
            public void start() {
                super.start();
                show();
            }

            @Override
            public void success(WeChatAuthBean body) {
                if (body != null) {
                    queryWexinUserById(body.getWeixinUserId());
                }
            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                dismiss();
            }
        });

    }

    private void queryWexinUserById(String id) {
        PayFactory.queryWexinUserById(self(), id, new TCDefaultCallback<WeixinUserBean, String>(self(),false) {

            @Override
            public void success(WeixinUserBean body) {
                super.success(body);
                // Only a user with an openid is linked. The new WeChatMemberBean pairs its union
                // id and open id with the current member's mobile and invitation code, and a
                // successful add reloads the member so the WeChat row redraws.
                if (body != null&&!TextUtils.isEmpty(body.getOpenId())) {
                    WeChatMemberBean bean=new WeChatMemberBean();
                    bean.setMobile(memberBean.getMobile());
                    bean.setUnionId(body.getUnionId());
                    bean.setWeChatOpendId(body.getOpenId());
                    bean.setInvitationCode(memberBean.getInvitationCode());

                    PayFactory.addWeChatMember(self(),bean,new TCDefaultCallback(self(),false){
                        @Override
                        public void success(String response) {
                            super.success(response);
                            query();
                        }
                    });
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                // Any lookup failure shows a generic binding-failed tip after the default error
                // handling.
                TCDialogManager.showTips(self(),"微信绑定失败");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onResume keeps the subscription while this screen is
        // in the background, e.g. while WeChat is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
