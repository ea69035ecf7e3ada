/*
 * Static helpers that fill the timeStamp and sign fields of a WeChat PayReq. genSign reads the
 * other fields, so set them and the time stamp first.
 */
package takecare.lib.pay.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * WeChat app pay: the time stamp and the sign of a PayReq.
 */
public class WXPayUtils {

    /**
     * @return seconds since the epoch
     */
    public static String genTimeStamp() {
        // Integer division drops the milliseconds: 12,345,678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * The sign of the request: the upper-case MD5 of its fields as k=v pairs sorted by key, joined
     * by '&', followed by "&key=" and the merchant's API key.
     */
    public static String genSign(PayReq req, String apiKey) {
        // The keys are written in alphabetical order by hand, which is the sort the sign needs. A
        // new field must go at its sorted place, before key.
        String text = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + apiKey;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0–255 and written as two upper-case hex digits, so MD5's
                // 16 bytes give 32 characters.
                sign.append(String.format("%02X", b & 0xff));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this wrap is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
