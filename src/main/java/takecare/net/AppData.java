/*
 * Stores login state in one private SharedPreferences file, "app_data", through a lazily built
 * singleton. String values use get/put and read null when missing. The login flag and login time
 * use their own typed keys. Subclasses reuse the protected preferences and helpers to keep more
 * keys in the same file.
 */
package takecare.net;

import android.content.Context;
import android.content.SharedPreferences;

import takecare.lib.base.BaseApplication;

/**
 * The stored login: account, member id, session and when the login was made. The app's own data
 * class extends this one, so both read and write the same store and every request carries the
 * session stored here.
 */
public class AppData {

    private static AppData instance;

    protected final SharedPreferences preferences;

    protected AppData(Context context) {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that only one instance is ever built. The application context is used so
     * that no activity is kept alive. The context passed on the first call decides the store, and
     * later arguments are ignored.
     */
    public static synchronized AppData getInstance(Context context) {
        if (instance == null) {
            instance = new AppData(context != null ? context.getApplicationContext() : BaseApplication.getContext());
        }
        return instance;
    }

    protected String get(String key) {
        return preferences.getString(key, null);
    }

    protected void put(String key, String value) {
        // apply() writes in the background, but a following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getId() {
        return get("id");
    }

    public void setId(String id) {
        put("id", id);
    }

    public String getUsername() {
        return get("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getPassword() {
        return get("password");
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public String getSession() {
        return get("session");
    }

    public void setSession(String session) {
        put("session", session);
    }

    /**
     * Name of the query-string parameter that carries the session.
     */
    public String getSessionName() {
        return get("session_name");
    }

    public void setSessionName(String sessionName) {
        put("session_name", sessionName);
    }

    public boolean isLogin() {
        return preferences.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        preferences.edit().putBoolean("login", login).apply();
    }

    /**
     * Stamps now as the time of the last login.
     */
    public void setLoginTime() {
        preferences.edit().putLong("login_time", System.currentTimeMillis()).apply();
    }

    /**
     * 0 when setLoginTime has never run.
     */
    public long getLoginTime() {
        return preferences.getLong("login_time", 0);
    }
}
