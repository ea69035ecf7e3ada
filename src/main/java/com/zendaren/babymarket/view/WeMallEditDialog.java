/*
 * Dialog with a title, one text field, and cancel and ensure buttons. Ensure hands the trimmed
 * field text to the listener set with setListener and then dismisses, while cancel only closes the
 * dialog. The String setters ignore null or empty text and keep what is shown, while the resource
 * id setters apply the value directly.
 */
package com.zendaren.babymarket.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;

public class WeMallEditDialog extends Dialog {

    private Context mContext;
    TextView titleTv;
    EditText contentMsgEt;
    Button cancelBtn;
    Button ensureBtn;
    private IClick ensureListener;

    public WeMallEditDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public WeMallEditDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView(){
        View modifyView = LayoutInflater.from(mContext).inflate(R.layout.view_modify_wemall_edit,null);
        setContentView(modifyView);
        titleTv = (TextView) modifyView.findViewById(R.id.wemall_title_tv);
        contentMsgEt = (EditText) modifyView.findViewById(R.id.wemall_content_et);
        cancelBtn = (Button) modifyView.findViewById(R.id.cancelBtn);
        ensureBtn = (Button) modifyView.findViewById(R.id.ensureBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() is used here rather than dismiss(), so a cancel listener set on the
                // dialog runs for this button but not for ensure.
                if (WeMallEditDialog.this.isShowing()) {
                    WeMallEditDialog.this.cancel();
                }
            }
        });
        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ensureListener!=null){
                    // The listener runs before the dialog closes and gets the text as its bean
                    // argument, with both positions 0.
                    ensureListener.onClick(v, contentMsgEt.getText().toString().trim(),0,0);
                }
                if (WeMallEditDialog.this.isShowing()) {
                    WeMallEditDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Width is set after super.show() so it applies to the created window. The window spans
        // the full screen width, and the 60 pixels of decor padding on each side leave the visible
        // margin.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(60, 0, 60, 0);
        this.getWindow().setAttributes(layoutParams);
    }

    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleTv.setText(text);
        }
    }

    public void setHint(String text){
        if (!TextUtils.isEmpty(text)) {
            contentMsgEt.setHint(text);
        }
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        titleTv.setText(titleId);
    }

    public void setHint(@StringRes int textId){
        contentMsgEt.setHint(textId);
    }

    public void setMessage(String text){
        if (!TextUtils.isEmpty(text)) {
            contentMsgEt.setText(text);
        }
    }

    public void setMessage(@StringRes int textId){
        contentMsgEt.setText(textId);
    }

    public void setListener(IClick<String> listener){
        this.ensureListener = listener;
    }
}
