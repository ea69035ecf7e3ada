/*
 * Has no setters, so SessionId and WeixinUserId are filled by reflection, as Gson does, from keys
 * of the same names.
 */
package takecare.net.bean;

/**
 * The session the server opened for a WeChat user, and that user's id.
 */
public class WeChatAuthBean {

    private String SessionId;
    private String WeixinUserId;

    public String getSessionId() {
        return SessionId;
    }

    public String getWeixinUserId() {
        return WeixinUserId;
    }
}
