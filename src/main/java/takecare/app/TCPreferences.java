/*
 * Keeps the library's service addresses: the server address lives in SharedPreferences with a
 * string resource as fallback, and the other addresses are resolved against it on every call.
 */
package takecare.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.takecare.R;

import takecare.lib.base.BaseApplication;

/**
 * The library's settings: where the server and the outside services it calls are. Each address
 * defaults to a string resource; the server address can be changed at run time.
 */
public class TCPreferences {

    private static final String KEY_SERVER_ADDRESS = "server_address";

    private static TCPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private TCPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("tc_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Built lazily from the application context on first use; synchronized so two threads cannot
     * create two instances.
     */
    public static synchronized TCPreferences getInstance() {
        if (instance == null) {
            instance = new TCPreferences(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * Base URL of the server, ending with "/".
     */
    public String getServerAddress() {
        return preferences.getString(KEY_SERVER_ADDRESS, context.getString(R.string.server_address));
    }

    public void setServerAddress(String address) {
        // A missing trailing slash is added, so "api" is stored as "api/", keeping the promise of
        // getServerAddress; apply writes to disk later, but later reads see the value at once.
        preferences.edit().putString(KEY_SERVER_ADDRESS, address.endsWith("/") ? address : address + "/").apply();
    }

    /**
     * Base URL of the meal-card balance search.
     */
    public String getHuaXinAddress() {
        return resolve(context.getString(R.string.huaxin_address));
    }

    /**
     * Base URL of the parcel tracking service.
     */
    public String getLogisticsAddress() {
        return resolve(context.getString(R.string.logistics_address));
    }

    /**
     * A path without a scheme lies under the server address.
     */
    private String resolve(String address) {
        // Resolved on each call, so a changed server address takes effect at once: a resource
        // value "track/" becomes the server address followed by "track/".
        return address.contains("://") ? address : getServerAddress() + address;
    }
}
