/*
 * Callback that returns one handler's text answer to the page's waiting callback.
 */
package takecare.lib.widget.jswebview;

/**
 * Sends the answer of a handler back to the page's callback.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
