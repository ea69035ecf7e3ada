/*
 * Builds the request body once, in the constructor, from the payment id, order id and order
 * number. execute posts that same map to ASPX_ALIPAY each time it runs.
 */
package takecare.net.task;

import android.content.Context;

import java.util.HashMap;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * Has the server make the Alipay bill of a payment; TCAlipayCallback reads the signed bill.
 */
public class TCAlipayTask extends TCNetServer {

    private final HashMap<String, Object> body = new HashMap<>();

    public TCAlipayTask(Context context, String paymentId, String orderId, String orderNumber) {
        super(context);
        body.put("PaymentId", paymentId);
        body.put("OrderId", orderId);
        body.put("OrderNumber", orderNumber);
    }

    @Override
    public void execute(TCCallBack callBack) {
        post(TCAspx.ASPX_ALIPAY, body, callBack);
    }
}
