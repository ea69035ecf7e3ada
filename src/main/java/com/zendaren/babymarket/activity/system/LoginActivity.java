/*
 * Signs the user in with a phone number and password or through WeChat, and links to registration
 * and password recovery; the screen shows as a full-width window anchored to the bottom of the
 * display. The WeChat path is a chain: wechatLoginAction sends an auth request, the returned code
 * arrives as a CodeEvent on the EventBus, queryWeChatLogin exchanges it for a session,
 * queryWexinUserById looks up the linked member and queryUser stores that member as logged in. The
 * door field records why PhoneRegisterActivity was opened, so onResultOk knows whether to finish
 * or to load the member. EventBus registration starts in onCreate and ends in onDestroy.
 */
package com.zendaren.babymarket.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.event.CodeEvent;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.LoginFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeChatLoginFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.AppData;
import takecare.net.bean.WeChatAuthBean;
import takecare.net.callback.TCWeChatAuthCallback;

public class LoginActivity extends XActivity {

    /**
     * 0 when PhoneRegisterActivity is opened for registration, 1 when it is opened to bind a phone
     * to a WeChat user; set just before each launch and read in onResultOk.
     */
    private int door = 0;
    private EditText et_username;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before a CodeEvent can arrive, or onCodeEvent never runs; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int create() {
        return R.layout.activity_login;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setTitle(null);
    }

    @Override
    public void initView() {
        super.initView();
        Window window = getWindow();
        // Bottom gravity plus a width equal to the screen width in pixels makes the window span
        // the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = DeviceUtil.getWidthPixels(this);
        window.setAttributes(lp);
    }

    @Override
    public void initText() {
        et_username = (EditText) findViewById(R.id.et_username);
        // Prefills the last stored username; the password field stays empty.
        et_username.setText(XAppData.getInstance().getUsername());
        et_password = (EditText) findViewById(R.id.et_password);
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, malformed phone, then empty
     * password, each with its own toast; LoginFactory is posted only when all three pass.
     */
    public void onLoginAction(View v) {

        String username = getUsernameStr();
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show("请输入手机号码");
        } else if (!StringUtil.isMobile(username)) {
            ToastUtil.show("请输入正确的手机号码");
        } else {
            String pwd = getPasswordStr();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.show("请输入密码");
            } else {
                new LoginFactory(self(), username, pwd, new LoginFactory.OnLoginCallback() {
                    @Override
                    public void onSuccess() {
                        // On success the progress is dismissed and RESULT_OK tells the caller that
                        // login is complete.
                        dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                }).post();
            }
        }
    }

    public void onRegisterAction(View v) {
        Intent intent = new Intent();
        // door 0 marks plain registration, so a successful result just finishes this screen.
        door = 0;
        intent.putExtra("key_door", door);
        intent.putExtra("key_title", ResourceUtil.getString(R.string.topbar_register));
        goNextForResult(PhoneRegisterActivity.class, intent, 10);
    }

    public void onFindPasswordAction(View v) {
        goNext(FindPasswordActivity.class, null);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                // door 0 finishes with RESULT_OK; door 1 loads the member whose id the WeChat path
                // stored, and the screen closes only once queryUser succeeds. A null stored id
                // leaves the screen open.
                if (door == 0) {
                    setResult(RESULT_OK);
                    finish();
                }else {
                    String id = XAppData.getInstance().getId();
                    if (null != id){
                        queryUser(id);
                    }
                }
                break;
        }
    }

    private String getUsernameStr() {
        // Both getters trim their text, so leading or trailing spaces never reach validation or
        // LoginFactory.
        return et_username.getText().toString().trim();
    }

    private String getPasswordStr() {
        return et_password.getText().toString().trim();
    }

    @OnClick(R.id.wechatIv)
    void wechatLoginAction() {
        IWXAPI api = WXAPIFactory.createWXAPI(self(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope and sends a fixed state string with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }

    @Subscribe
    public void onCodeEvent(CodeEvent event) {

        // The auth code is read from "key_value" and a status int from "key_value2", which
        // defaults to 0 when absent; -1 shows a tip instead of logging in, and an empty code does
        // nothing.
        Message msg = event.getMessage();
        Bundle bundle = msg.getData();
        String code = bundle.getString("key_value");
        int code2 = bundle.getInt("key_value2", 0);

        if (-1 == code2){
            TCDialogManager.showTips(self(), "微信登录未获取授权code");
        }else if (!TextUtils.isEmpty(code)) {
            queryWeChatLogin(code);
        }
    }

    private void queryWeChatLogin(String code){

        // Exchanges the code for a session; start shows progress, and error shows the error number
        // and message joined together in a toast, then dismisses the progress.
        WeChatLoginFactory.getWeChatAuthSession(self(), "YOUR_WECHAT_AUTH_APP_ID", code, "3",
                new TCWeChatAuthCallback() {
                    @Override
                    public void start() {
                        super.start();
                        show();
                    }

                    @Override
                    public void success(WeChatAuthBean body) {

                        // The returned session id is stored under the session name "_SESSION_"
                        // before the WeChat user lookup starts.
                        if (null != body) {
                            XAppData.getInstance().setSession(body.getSessionId());
                            XAppData.getInstance().setSessionName("_SESSION_");
                            queryWexinUserById(body.getWeixinUserId());
                        }
                    }

                    @Override
                    public void error(String errorNo, String errorInfo) {
                        super.error(errorNo, errorInfo);
                        ToastUtil.show(errorNo + errorInfo);
                        dismiss();
                    }
                });
    }

    private void queryWexinUserById(String id) {

        PayFactory.queryWexinUserById(self(), id, new TCDefaultCallback<WeixinUserBean, String>(self()) {
            // complete is overridden without calling super, so the base callback's completion
            // handling is skipped for this query.
            @Override
            public void complete() {
            }

            @Override
            public void success(WeixinUserBean bean) {
                super.success(bean);
                if (null != bean) {

                    // A usable member id is stored and loaded through queryUser; otherwise
                    // PhoneRegisterActivity opens with door 1 and the WeChat user bean so a phone
                    // can be bound, and its result returns through onResultOk under request code
                    // 10.
                    if (!TextUtils.isEmpty(bean.getMemberId())
                            && !TextUtils.equals("00000000-0000-0000-0000-000000000000",bean.getMemberId())) {
                        XAppData.getInstance().setId(bean.getMemberId());
                        queryUser(bean.getMemberId());
                    }else {
                        Intent intent = new Intent();
                        door = 1;
                        intent.putExtra("key_door", door);
                        intent.putExtra("key_intent", bean);
                        intent.putExtra("key_title", ResourceUtil.getString(R.string.topbar_bind_mobile));
                        goNextForResult(PhoneRegisterActivity.class, intent, 10);
                    }
                }
            }
        });
    }

    private void queryUser(String memberId){

        MemberFactory.queryById(self(), memberId, new TCDefaultCallback<MemberBean, String>(self(), false) {
            @Override
            public void success(MemberBean bean) {
                super.success(bean);

                if (null != bean) {
                    // Login state is written to both XAppData and the library's AppData, a
                    // LoginEvent(true) is posted for other subscribers, and any stored token is
                    // sent with addToken before the screen closes.
                    XAppData.getInstance().setUser(bean);
                    XAppData.getInstance().setNickName(bean.getTitleStr());
                    XAppData.getInstance().setLoginTime();
                    XAppData.getInstance().setLogin(true);
                    AppData.getInstance(self()).setLoginTime();
                    AppData.getInstance(self()).setLogin(true);
                    EventBus.getDefault().post(new LoginEvent(true));
                    String token = XAppData.getInstance().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        SystemFactory.addToken(self(), token);
                    }

                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
