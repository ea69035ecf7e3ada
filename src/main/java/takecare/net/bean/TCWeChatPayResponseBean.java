/*
 * TCWeChatPayCallback parses this. A non-null Error sends it to error; otherwise the bean with
 * appid, mch_id, prepay_id and nonce_str reaches success.
 */
package takecare.net.bean;

/**
 * The WeChat order the server placed (the unified order's fields), or an error.
 */
public class TCWeChatPayResponseBean {

    private String Error;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;

    public String getError() {
        return Error;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }
}
