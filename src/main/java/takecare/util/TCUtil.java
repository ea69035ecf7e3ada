package takecare.util;

import takecare.lib.base.BaseApplication;
import takecare.net.AppData;

/**
 * Helpers shared by the apps built on the library.
 */
public class TCUtil {

    /**
     * How long the server keeps a session that is not used; counted here from the login, which is
     * no later than its last use.
     */
    private static final long SESSION_TIME = 20 * 60 * 1000L;

    /**
     * Whether the session of the last login has expired, so the saved credentials must log in again.
     */
    public static boolean needLogin() {
        long loginTime = AppData.getInstance(BaseApplication.getContext()).getLoginTime();
        return System.currentTimeMillis() - loginTime > SESSION_TIME;
    }
}
