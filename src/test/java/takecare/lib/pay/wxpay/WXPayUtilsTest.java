/*
 * Pins WXPayUtils.genSign to a known result for fixed payment fields and a fixed key.
 */
package takecare.lib.pay.wxpay;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

public class WXPayUtilsTest {

    @Test
    public void signIsUpperCaseMd5OfSortedFieldsAndKey() {
        // The six fields set here are the ones the signed string lists, sorted by their lower-case
        // names.
        PayReq req = new PayReq();
        req.appId = "wxd930ea5d5a258f4f";
        req.partnerId = "1900000109";
        req.prepayId = "wx201410272009395522657a690389285100";
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS";
        req.timeStamp = "1412000000";
        // MD5 of "appid=…&noncestr=…&package=Sign=WXPay&partnerid=…&prepayid=…&timestamp=1412000000&key=…"
        assertEquals("AF7380DC006669AD5B56E746C9DC7C49", WXPayUtils.genSign(req, "192006250b4c09247ec02edce69f6a2d"));
    }
}
