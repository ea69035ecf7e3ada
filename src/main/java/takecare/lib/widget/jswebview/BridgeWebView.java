package takecare.lib.widget.jswebview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call native handlers. Once a page has loaded, injectBridge() gives it
 * window.TCBridge: TCBridge.callHandler(name, data, callback) sends
 * "tcbridge://call?name=..&id=..&data=.." through a hidden frame; the web view client hands that
 * URL to handleMessage(), which runs the handler registered under the name, and the handler's
 * answer reaches callback(answer) through TCBridge.answer(id, answer). The page hears
 * "TCBridgeReady" on document once the bridge is there.
 */
public class BridgeWebView extends WebView {

    private static final String SCHEME = "tcbridge://";

    private static final String BRIDGE_JS = "javascript:(function(){if(window.TCBridge)return;"
            + "var seq=0,callbacks={};"
            + "window.TCBridge={callHandler:function(name,data,callback){var id=String(++seq);"
            + "if(callback)callbacks[id]=callback;"
            + "if(data!=null&&typeof data!=='string')data=JSON.stringify(data);"
            + "var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + SCHEME + "call?name='+encodeURIComponent(name)+'&id='+id"
            + "+'&data='+encodeURIComponent(data==null?'':data);"
            + "document.documentElement.appendChild(f);"
            + "setTimeout(function(){f.parentNode.removeChild(f);},0);},"
            + "answer:function(id,data){var c=callbacks[id];delete callbacks[id];if(c)c(data);}};"
            + "document.dispatchEvent(new Event('TCBridgeReady'));})()";

    /**
     * Handlers by name; registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * Gives the loaded page window.TCBridge.
     */
    public void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    /**
     * Runs the handler that a bridge URL names.
     *
     * @return false when url is no bridge message
     */
    public boolean handleMessage(String url) {
        // Only URLs with the bridge scheme are consumed; anything else is left for normal loading.
        if (!url.startsWith(SCHEME)) {
            return false;
        }
        // getQueryParameter decodes the percent-encoding the script applied, so handlers get the
        // original text.
        Uri uri = Uri.parse(url);
        BridgeHandler handler = handlers.get(uri.getQueryParameter("name"));
        final String id = uri.getQueryParameter("id");
        // With no handler under the name, the message is still consumed, but no answer is sent.
        // The page's callback stays pending.
        if (handler != null) {
            handler.handler(uri.getQueryParameter("data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // JSONObject.quote escapes both values into JavaScript string literals, so
                    // quotes or newlines in the answer cannot break the call.
                    final String js = "javascript:TCBridge.answer(" + JSONObject.quote(id) + ","
                            + JSONObject.quote(data) + ")";
                    // Posting runs loadUrl on the view's thread, so a handler may answer from any
                    // thread and at any later time.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl(js);
                        }
                    });
                }
            });
        }
        return true;
    }
}
