/*
 * Wraps one BaseResp in a final field, so every EventBus subscriber reads the same response.
 */
package takecare.lib.pay.wxpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Posted on EventBus with WeChat's answer to a pay request: resp.errCode 0 paid, -1 failed (errStr
 * tells why), -2 cancelled by the user.
 */
public class WXPayEvent {

    public final BaseResp resp;

    public WXPayEvent(BaseResp resp) {
        this.resp = resp;
    }
}
