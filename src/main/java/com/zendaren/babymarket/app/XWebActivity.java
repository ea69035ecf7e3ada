/*
 * Hosts a bridged web page, answers the page's requests for the session, the member id and the
 * member info, and opens native screens for certain links. The member data is sent only while the
 * current page's host matches the server address host. The client records each page's URL in
 * pageUrl as it starts loading, and the bridge handlers read that field. Links for sharing,
 * product detail and search are intercepted; other links go to the base client. The web view is
 * tracked for statistics, and pause and resume are forwarded to Session.
 */
package com.zendaren.babymarket.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.search.SearchProductActivity;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.util.ToolbarUtil;
import com.zxinsight.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import takecare.app.TCWebActivity;
import takecare.lib.base.BaseWebActivity;
import takecare.lib.interfaces.ISuccess;
import takecare.lib.util.LogUtil;
import takecare.lib.widget.jswebview.BridgeHandler;
import takecare.lib.widget.jswebview.BridgeWebView;
import takecare.lib.widget.jswebview.CallBackFunction;

public class XWebActivity extends TCWebActivity {

    /**
     * The page the web view shows. Only pages on the server's host are handed the session and the
     * member; a page that a link leads to elsewhere gets no answer.
     */
    private String pageUrl;

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleDefault(this, toolbar);
    }

    @Override
    public ISuccess getListener() {
        return null;
    }

    @Override
    public void registerHandler(final BridgeWebView bridgeWebView) {
        // If the page is not on the server host, the callback is never invoked, so the page gets
        // no reply at all.
        registerHandler("getSessionFromNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (isServerPage()) {
                    function.onCallBack(XAppData.getInstance().getSession());
                }
            }
        });

        registerHandler("getCurrentMemberIdFromNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (isServerPage()) {
                    function.onCallBack(XAppData.getInstance().getId());
                }
            }
        });

        registerHandler("getMemberInfoFromNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                if (isServerPage()) {
                    // The user object is serialized to JSON with Gson on each request.
                    function.onCallBack(new Gson().toJson(XAppData.getInstance().getUser()));
                }
            }
        });

        // Console logs from the page are accepted but ignored
        registerHandler("sendConsoleLogToNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

    }

    private boolean isServerPage() {
        // Only hosts are compared, so scheme, port and path may differ. Before any page has
        // started, pageUrl is null and this returns false.
        return pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(),
                Uri.parse(XAppData.getInstance().getServerAddress()).getHost());
    }

    public class MyWebViewClient extends BaseWebActivity.BaseWebViewClient {

        public MyWebViewClient(BridgeWebView bridgeWebView) {
            super(bridgeWebView, getListener());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recording the URL as loading begins means bridge requests from this page are checked
            // against its own host.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from loading the URL itself; only the last branch
            // lets the base client decide.
            boolean result = true;
            if (url.contains("babymarket.action.share")) {
                Intent intent = new Intent();
                // The shared URL comes from getUrlStr, not from the link that was clicked.
                intent.putExtra("key_url", getUrlStr());
                intent.putExtra("key_title", XWebActivity.this.getToolbar()
                        .getTitle());
                intent.putExtra("key_content", "活动分享");
                intent.putExtra("key_door", 3);
                goNext(TrendShareActivity.class, intent);
            } else if (url.contains("product_detail.aspx")) {
                // the product id is a 36-character GUID following "Id="
                int index = url.indexOf("Id=") + 3;
                // If "Id=" starts at position 40, index is 43 and the id is characters 43 to 78.
                String id = url.substring(index, index + 36);
                if (!TextUtils.isEmpty(id)) {
                    GlobalUtil.onProductDetailAction(getActivity(), id);
                }
            } else if (url.contains("babymarket.action.search")) {
                String txt = null;
                try {
                    // If "keyword=" starts at position 50, index is 58, and the text runs from
                    // there to the end of the decoded URL.
                    int index = url.indexOf("keyword=") + "keyword=".length();
                    String url1 = URLDecoder.decode(url, "utf-8");
                    txt = url1.substring(index);
                    if (!TextUtils.isEmpty(txt)) {
                        Intent it = new Intent();
                        it.putExtra("key_intent", txt);
                        goNext(SearchProductActivity.class, it);
                    }
                } catch (UnsupportedEncodingException e) {
                    // On failure the error is only logged, nothing is opened, and the link stays
                    // intercepted.
                    e.printStackTrace();
                    LogUtil.e("解码失败");
                }

            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }

    };

    @Override
    public void initWeb() {
        super.initWeb();
        // This runs after super.initWeb so that the web view and chrome client passed to tracking
        // already exist.
        StatService.trackWebView(self(), getWebView(), getChromeClient());
        // Replacing the client applies the link handling above. The cast requires the web view to
        // be a BridgeWebView.
        setWebViewClient(new MyWebViewClient((BridgeWebView) getWebView()));
    }

    @Override
    protected void onPause() {
        Session.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
    }

}
