package takecare.net.task;

import android.content.Context;

import java.util.HashMap;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * Has the server place the WeChat order for the last WeChat payment of an order;
 * TCWeChatPayCallback reads the prepay data.
 */
public class TCWeChatPayTask extends TCNetServer {

    private final HashMap<String, Object> body = new HashMap<>();

    public TCWeChatPayTask(Context context, String ip, String orderId, String orderNumber) {
        super(context);
        body.put("Ip", ip);
        body.put("OrderId", orderId);
        body.put("OrderNumber", orderNumber);
    }

    @Override
    public void execute(TCCallBack callBack) {
        post(TCAspx.ASPX_WECHAT_PAY, body, callBack);
    }
}
