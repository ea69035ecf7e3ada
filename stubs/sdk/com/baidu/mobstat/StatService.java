package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for Baidu Mobile Stat (com.baidu.mobstat:mtj-sdk), a statistics service. The served
 * 4.0.7.6 jar fails bytecode verification under Robolectric ("Expecting a stackmap frame" in
 * StatService.bindJSInterface), so it is replaced. No statistics are collected or sent.
 */
public class StatService {

    /**
     * Would count the page views of the WebView; there is no statistics service behind it.
     */
    public static void trackWebView(Context context, WebView webView, WebChromeClient chromeClient) {
    }
}
