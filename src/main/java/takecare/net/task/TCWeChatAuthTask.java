package takecare.net.task;

import android.content.Context;

import java.util.HashMap;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * Trades a WeChat authorisation code for a session; TCWeChatAuthCallback reads the answer. Mode
 * "3" logs in, "2" binds.
 */
public class TCWeChatAuthTask extends TCNetServer {

    private final HashMap<String, Object> body = new HashMap<>();

    public TCWeChatAuthTask(Context context, String account, String code, String mode) {
        super(context);
        body.put("account", account);
        body.put("code", code);
        body.put("mode", mode);
        setDescription("微信认证");
    }

    @Override
    public void execute(TCCallBack callBack) {
        post(TCAspx.ASPX_WECHAT_AUTH, body, callBack);
    }
}
