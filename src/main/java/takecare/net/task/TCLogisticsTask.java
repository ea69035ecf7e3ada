/*
 * Sets the base URL to the logistics address stored in TCPreferences. It then sends the carrier
 * code and waybill number as URL query parameters, with no body.
 */
package takecare.net.task;

import android.content.Context;
import android.net.Uri;

import takecare.app.TCPreferences;
import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * Asks the parcel tracking service for the route of a waybill; TCLogisticsCallback reads the
 * answer.
 */
public class TCLogisticsTask extends TCNetServer {

    private final String expressNo;
    private final String expressCode;

    public TCLogisticsTask(Context context, String expressNo, String expressCode) {
        super(context);
        this.expressNo = expressNo;
        this.expressCode = expressCode;
        setBaseUrl(TCPreferences.getInstance().getLogisticsAddress());
        setDescription("查询-物流信息");
    }

    @Override
    public void execute(TCCallBack callBack) {
        // Uri.encode escapes each value, so a number such as "12 34&x" cannot break the query. A
        // null code becomes an empty com parameter.
        request(TCAspx.ASPX_LOGISTICS + "?com=" + Uri.encode(expressCode == null ? "" : expressCode)
                + "&no=" + Uri.encode(expressNo), null, callBack);
    }
}
