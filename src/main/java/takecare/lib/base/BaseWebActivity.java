/*
 * Web screen base that wires a BridgeWebView inside BaseActivity's initWeb hook. That hook runs
 * before initEnd, so a subclass can load its page there. The abstract getListener and
 * registerHandler(BridgeWebView) are each called once, during initWeb, in that order.
 * BaseWebViewClient keeps the same web view so it can route bridge URLs and inject the bridge
 * again on each finished page.
 */
package takecare.lib.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lib.takecare.R;

import takecare.lib.interfaces.ISuccess;
import takecare.lib.widget.jswebview.BridgeHandler;
import takecare.lib.widget.jswebview.BridgeWebView;

/**
 * A screen holding one BridgeWebView. initWeb sets it up with a BaseWebViewClient and lets the
 * subclass register the handlers its pages call.
 */
public abstract class BaseWebActivity extends BaseActivity {

    private BridgeWebView webView;
    private WebChromeClient chromeClient;

    @Override
    public int create() {
        return R.layout.x_web;
    }

    /**
     * Told the URL of each page that has loaded; may be null.
     */
    public abstract ISuccess getListener();

    /**
     * Registers the handlers of bridgeWebView, through registerHandler(String, BridgeHandler).
     */
    public abstract void registerHandler(BridgeWebView bridgeWebView);

    public void registerHandler(String name, BridgeHandler handler) {
        webView.registerHandler(name, handler);
    }

    @Override
    public void initWeb() {
        super.initWeb();
        webView = (BridgeWebView) findViewById(R.id.webView);
        // DOM storage gives the pages localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        chromeClient = new BaseWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // A later setWebViewClient call replaces this client, and with it the bridge's URL
        // handling and injection.
        setWebViewClient(new BaseWebViewClient(webView, getListener()));
        // Runs last, once webView and its clients exist.
        registerHandler(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public WebChromeClient getChromeClient() {
        return chromeClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /**
     * Passes the bridge's messages to the web view and gives each loaded page the bridge.
     */
    public static class BaseWebViewClient extends WebViewClient {

        private final BridgeWebView webView;
        private final ISuccess listener;

        public BaseWebViewClient(BridgeWebView webView, ISuccess listener) {
            this.webView = webView;
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns the bridge's verdict: true keeps the WebView from loading the URL, false
            // lets it load.
            return webView.handleMessage(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A new page starts without the bridge script, so it is injected after every load,
            // before the listener hears the URL.
            webView.injectBridge();
            if (listener != null) {
                listener.onSuccess(url);
            }
        }
    }
}
