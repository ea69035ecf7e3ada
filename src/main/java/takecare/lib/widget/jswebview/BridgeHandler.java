/*
 * Callback a native handler implements to receive a page's data and reply through a
 * CallBackFunction.
 */
package takecare.lib.widget.jswebview;

/**
 * Native side of a call from the page: data is what the page sent, function answers it.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
