/*
 * Sends a request to ASPX_IP with a null body, passing the callback straight on, and overrides
 * nothing but execute.
 */
package takecare.net.task;

import android.content.Context;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * The address the server sees this device at, to success(String).
 */
public class TCIPTask extends TCNetServer {

    public TCIPTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        request(TCAspx.ASPX_IP, null, callBack);
    }
}
