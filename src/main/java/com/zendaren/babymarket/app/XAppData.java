/*
 * Singleton over the library's AppData store. String values go through put and get under fixed
 * keys, and the member is cached in memory as a MemberBean parsed with Gson. The two switches are
 * booleans written straight to the preferences with apply. getUser and setUser are synchronized,
 * so the cached object and the stored JSON change together.
 */
package com.zendaren.babymarket.app;

import com.google.gson.Gson;
import com.zendaren.babymarket.bean.MemberBean;

import takecare.app.TCPreferences;
import takecare.lib.base.BaseApplication;
import takecare.net.AppData;

/**
 * The app's stored state: the library's login data plus the cached member, the names shown for
 * the user, the push token, the inviter id and the push switches.
 */
public class XAppData extends AppData {

    private static XAppData instance;

    /**
     * In-memory copy of the JSON stored under "user"; null means not loaded yet or logged out.
     */
    private MemberBean user;

    private XAppData() {
        super(BaseApplication.getContext());
    }

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized XAppData getInstance() {
        if (instance == null) {
            instance = new XAppData();
        }
        return instance;
    }

    /**
     * The logged-in member, or null when nobody is logged in.
     */
    public synchronized MemberBean getUser() {
        // The JSON is parsed once, and later calls return the cached object. Changes made to that
        // object stay in memory only, until setUser stores them.
        if (user == null && get("user") != null) {
            user = new Gson().fromJson(get("user"), MemberBean.class);
        }
        return user;
    }

    public synchronized void setUser(MemberBean user) {
        this.user = user;
        put("user", user == null ? null : new Gson().toJson(user));
    }

    public boolean isInsideMember() {
        MemberBean member = getUser();
        return member != null && member.isInside();
    }

    /**
     * Forgets the logged-in member; the account stays for the next login, the session for the
     * guest.
     */
    public void setLogout() {
        // Clears the login flag, member, id, name, type and nick name. The token, from_id, both
        // switches and the guide version are left as they are.
        setLogin(false);
        setUser(null);
        setId(null);
        setName(null);
        setType(null);
        setNickName(null);
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setType(String type) {
        put("type", type);
    }

    public String getNickName() {
        return get("nick_name");
    }

    public void setNickName(String nickName) {
        put("nick_name", nickName);
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getFromId() {
        return get("from_id");
    }

    public void setFromId(String fromId) {
        put("from_id", fromId);
    }

    public boolean isPush() {
        // Both switches default to true when they have never been set.
        return preferences.getBoolean("push", true);
    }

    public void setPush(boolean push) {
        preferences.edit().putBoolean("push", push).apply();
    }

    public boolean isVoice() {
        return preferences.getBoolean("voice", true);
    }

    public void setVoice(boolean voice) {
        preferences.edit().putBoolean("voice", voice).apply();
    }

    /**
     * The app version whose first start showed the guide pages.
     */
    public String getGuideVersion() {
        return get("guide_version");
    }

    public void setGuideVersion(String version) {
        put("guide_version", version);
    }

    public String getServerAddress() {
        return TCPreferences.getInstance().getServerAddress();
    }
}
