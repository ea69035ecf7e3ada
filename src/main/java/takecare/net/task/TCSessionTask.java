/*
 * Posts the account and password set through setUser to ASPX_SESSION. handle parses the answer
 * into a TCSessionBean, writes the session id and its query-string name into AppData, and then
 * calls the six-argument success of the callback.
 */
package takecare.net.task;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.HashMap;

import takecare.net.AppData;
import takecare.net.TCNetServer;
import takecare.net.bean.TCSessionBean;
import takecare.net.callback.TCCallBack;
import takecare.net.callback.TCSessionCallback;
import takecare.net.data.TCAspx;

/**
 * Opens a session for an account ("guest"/"guest" for a visitor). The session it gets is stored
 * for the requests that follow before the callback hears of it.
 */
public class TCSessionTask extends TCNetServer {

    private String account;
    private String password;

    public TCSessionTask(Context context) {
        super(context);
    }

    /**
     * Must come before execute; without it both fields are null and go into the body as null
     * values.
     */
    public void setUser(String account, String password) {
        this.account = account;
        this.password = password;
    }

    @Override
    public void execute(TCCallBack callBack) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("Account", account);
        body.put("Password", password);
        post(TCAspx.ASPX_SESSION, body, callBack);
    }

    @Override
    protected void handle(String response, TCCallBack callBack) {
        JsonObject json = parse(response, callBack);
        if (json == null) {
            return;
        }
        // Unlike TCQueryTask, a Gson failure here is not caught and reported through error.
        TCSessionBean bean = GSON.fromJson(json, TCSessionBean.class);
        AppData data = AppData.getInstance(context);
        data.setSession(bean.getSession());
        data.setSessionName(bean.getSessionQueryStringName());
        // execute needs a TCSessionCallback, since the next call casts to it. Person may be
        // missing, so its Id and Type are passed as null.
        TCSessionBean.PersonBean person = bean.getPerson();
        ((TCSessionCallback) callBack).success(bean, bean.getSessionQueryStringName(), bean.getSession(),
                person == null ? null : person.getId(), bean.getPersonName(), person == null ? null : person.getType());
    }
}
