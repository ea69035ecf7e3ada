/*
 * Runs the login sequence as a chain of asynchronous calls. post opens a session, and its success
 * handler stores session and person data in XAppData and calls queryUser. The member lookup in
 * queryUser triggers addVersion, whose success saves the credentials and notifies OnLoginCallback.
 * Each step starts only from the previous step's success callback, so a failure at any stage stops
 * the chain and onSuccess is never reached. The username and password fields are fixed at
 * construction and written to storage twice: once after the session opens and again at the end.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.LoginEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.lib.util.ToastUtil;
import takecare.net.AppData;
import takecare.net.bean.TCSessionBean;
import takecare.net.callback.TCSessionCallback;

public class LoginFactory {

    private Context context;
    private String username;
    private String password;
    private OnLoginCallback callback;

    public LoginFactory(Context context,
                        String username,
                        String password,
                        OnLoginCallback callback) {
        this.context = context;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    public void post() {
        SystemFactory.session(this.context, username, password, new TCSessionCallback() {
            @Override
            public void start() {
                if (LoginFactory.this.context != null) {
                    TCProgress.show(LoginFactory.this.context);
                }
            }

            @Override
            public void error(String code,
                              String message) {
                // A dialog is used only when the error has no code but has a message and a context
                // exists. Otherwise any non-empty message becomes a toast, and an empty message
                // shows nothing.
                if (TextUtils.isEmpty(code) && !TextUtils.isEmpty(message) && LoginFactory.this.context != null) {
                    TCDialogManager.showTips(LoginFactory.this.context, message);
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.show(message);
                    }
                }
            }

            @Override
            public void success(TCSessionBean bean,
                                String sessionName,
                                String session,
                                String userId,
                                String name,
                                String type) {
                // The member Id has to be stored here because queryUser reads it back from
                // XAppData. If the session carries no person bean, this step sets no Id.
                XAppData.getInstance().setUsername(username);
                XAppData.getInstance().setPassword(password);
                XAppData.getInstance().setSession(bean.getSession());
                XAppData.getInstance().setSessionName(bean.getSessionQueryStringName());
                XAppData.getInstance().setName(bean.getPersonName());
                TCSessionBean.PersonBean pBean = bean.getPerson();
                if (pBean != null) {
                    XAppData.getInstance().setId(pBean.getId());
                    XAppData.getInstance().setType(pBean.getType());
                }
                queryUser();
            }
        });
    }

    private void queryUser() {
        String userId = XAppData.getInstance().getId();
        // start and complete are overridden with empty bodies and no super calls, so whatever
        // TCDefaultCallback does for those events does not run during this lookup.
        MemberFactory.queryById(this.context, userId, new TCDefaultCallback<MemberBean, String>(this.context, false) {

            @Override
            public void start() {
            }

            @Override
            public void success(MemberBean body) {
                super.success(body);
                XAppData.getInstance().setUser(body);
                XAppData.getInstance().setNickName(body.getTitleStr());
                // LoginEvent is posted before addVersion runs, so subscribers hear of the login
                // before the final step saves the login flag and credentials.
                EventBus.getDefault().post(new LoginEvent(true));
                addVersion();
            }

            @Override
            public void success(int total, int count, List<MemberBean> bodyList) {
                super.success(total, count, bodyList);
                // An empty result means the stored Id matched no member. The progress is dismissed
                // and a verification-failed toast ends the chain without calling addVersion.
                if (count == 0) {
                    TCProgress.dismiss();
                    ToastUtil.show("用户信息验证失败");
                }
            }

            @Override
            public void complete() {
            }
        });
    }

    private void addVersion() {
        SystemFactory.addVersion(this.context, new TCDefaultCallback(this.context, false) {

            @Override
            public void success(String body) {
                super.success(body);
                // A non-empty token from XAppData is registered through SystemFactory.addToken; an
                // empty or null token is skipped.
                String token = XAppData.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    SystemFactory.addToken(LoginFactory.this.context, token);
                }
                XAppData.getInstance().setLoginTime();
                XAppData.getInstance().setUsername(username);
                XAppData.getInstance().setPassword(password);
                XAppData.getInstance().setLogin(true);
                // The same credentials and login state are written to both XAppData and AppData,
                // so both stores report a logged-in user before onSuccess is called.
                AppData.getInstance(LoginFactory.this.context).setUsername(username);
                AppData.getInstance(LoginFactory.this.context).setPassword(password);
                AppData.getInstance(LoginFactory.this.context).setLoginTime();
                AppData.getInstance(LoginFactory.this.context).setLogin(true);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

        });
    }

    public interface OnLoginCallback {

        void onSuccess();
    }

}
