/*
 * Bottom-anchored popup with one text box and a send button, used for writing a comment on a
 * trend. Callers attach an arbitrary data object and a door value, and both are handed back
 * unchanged to the SendListener along with the trimmed text. A send only goes through when the
 * user is logged in, a listener is set and the text is not blank. After a send the box is cleared,
 * the default hint is restored and the popup is dismissed. show places the window and opens the
 * keyboard a moment later.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.util.GlobalUtil;

import takecare.lib.util.ResourceUtil;

public class TrendDiscussAddPopup extends PopupWindow {
    private EditText et_discuss_content;
    private Button bt_discuss_send;
    private SendListener sendListener;
    private Context context;
    /**
     * Caller payload and door, echoed to onSend; they persist across shows until set again.
     */
    private Object data;
    private int door;

    public TrendDiscussAddPopup(Context context) {
        super(context);

        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.trend_discuss_input_popup, null);

        setContentView(contentView);

        initPopup();
    }

    /**
     * Also runs from the constructor, so any view passed here must contain both ids. The listeners
     * are wired before the view is handed to PopupWindow.
     */
    @Override
    public void setContentView(View contentView) {
        et_discuss_content = (EditText) contentView.findViewById(R.id.et_discuss_content);
        bt_discuss_send = (Button) contentView.findViewById(R.id.bt_discuss_send);

        bt_discuss_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtil.isLogin(context)) {
                    if (sendListener != null){
                        String content = getContent();

                        if (!TextUtils.isEmpty(content)) {
                            sendListener.onSend(v, data, door, content);

                            // Because the hint is reset after sending, a hint set by the caller,
                            // such as a reply target, lasts for one send only.
                            setContent(null);
                            setContentHint(R.string.hint_trend_discuss_add);

                            dismiss();
                        }
                    }
                }
            }
        });

        et_discuss_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the button colour changes and the button stays clickable, so blank text is
            // still filtered by the click handler. The length here is untrimmed, so spaces alone
            // turn the button accent-coloured.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){
                    setSendEnabled();
                }else{
                    setSendDisable();
                }
            }
        });

        super.setContentView(contentView);
    }

    private void initPopup() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the text box take keyboard input. Outside touches dismiss the popup,
        // which on older Android versions needs a non-null background drawable.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void setSendEnabled(){
        bt_discuss_send.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
    }

    private void setSendDisable(){
        bt_discuss_send.setTextColor(ResourceUtil.getColor(R.color.color5));
    }

    public String getContent() {
        return et_discuss_content.getText().toString().trim();
    }

    public void setContent(String content) {
        et_discuss_content.setText(content);
    }

    public void setContentHint(String hint){
        et_discuss_content.setHint(hint);
    }

    public void setContentHint(int hint){
        et_discuss_content.setHint(hint);
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public EditText getDiscussEditText() {
        return et_discuss_content;
    }

    public void show(View parent){
        super.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The keyboard request is delayed 100 ms so the window is showing before focus is
        // requested. Handler() binds to the calling thread's looper, so show must be called on the
        // UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showSoftInput(et_discuss_content);
            }
        }, 100);
    }

    private void showSoftInput(View v) {
        InputMethodManager inputManager =
                (InputMethodManager)context. getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);

        // Focus is requested only while the input method reports itself active.
        if (inputManager.isActive()) {
            v.requestFocus();
        }
    }

    /**
     * Generic in the payload type, but the popup stores its listener and data untyped, so the
     * listener must accept whatever was passed to setData.
     */
    public interface SendListener<T>{
        void onSend(View view, T t, int door, String content);
    }
}
