package takecare.net.task;

import android.content.Context;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * The server's time, "yyyy-MM-dd HH:mm:ss", to success(String).
 */
public class TCTimeTask extends TCNetServer {

    public TCTimeTask(Context context) {
        super(context);
    }

    @Override
    public void execute(TCCallBack callBack) {
        request(TCAspx.ASPX_TIME, null, callBack);
    }
}
