/*
 * Posts an empty map to ASPX_LOGOUT, so the request carries no fields of its own, and overrides
 * only execute.
 */
package takecare.net.task;

import android.content.Context;

import java.util.HashMap;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * Ends the login of the stored session; the session stays the guest's. The answer goes to
 * success(String).
 */
public class TCLogoutTask extends TCNetServer {

    public TCLogoutTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        post(TCAspx.ASPX_LOGOUT, new HashMap(), callBack);
    }
}
