/*
 * Extracts the text between resultStatus={ and the next closing brace. resultStatus stays null
 * when the input is null or lacks the key.
 */
package com.zendaren.babymarket.alipay;

/**
 * 支付结果: reads the status out of the Alipay SDK's result string
 * "resultStatus={9000};result={...};memo={...}".
 */
public class AlipayResult {
    private static final String KEY_STATUS = "resultStatus={";

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        int start = rawResult.indexOf(KEY_STATUS);
        if (start >= 0) {
            start += KEY_STATUS.length();
            int end = rawResult.indexOf('}', start);
            // With no closing brace the status runs to the end, so "resultStatus={9000" gives
            // "9000".
            resultStatus = end >= 0 ? rawResult.substring(start, end) : rawResult.substring(start);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
