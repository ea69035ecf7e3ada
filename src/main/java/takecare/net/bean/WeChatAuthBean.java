package takecare.net.bean;

/**
 * The session the server opened for a WeChat user, and that user's ids.
 */
public class WeChatAuthBean {

    private String SessionId;
    private String WeixinUserId;
    private String OpenId;
    private String UnionId;

    public String getSessionId() {
        return SessionId;
    }

    public String getWeixinUserId() {
        return WeixinUserId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getUnionId() {
        return UnionId;
    }
}
