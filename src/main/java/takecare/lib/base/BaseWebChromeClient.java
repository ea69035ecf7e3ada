package takecare.lib.base;

import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's web views: with one set, a page's alerts, titles and progress
 * are handled the WebView's default way.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
