/*
 * Text view styled as an accent-coloured button, with a default submit label and a greyed look
 * when disabled. Every constructor runs init after super, so any XML text is already set when init
 * checks it.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zendaren.babymarket.R;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;

public class AccentButton extends AppCompatTextView {

    public AccentButton(Context context) {
        super(context);
        init();
    }

    public AccentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Whitespace-only text also counts as empty and gets the submit label.
        String hint = getText().toString().trim();
        if (TextUtils.isEmpty(hint)) setText(R.string.s_submit);
        setBackgroundResource(R.color.colorAccent);
        setTextColor(ResourceUtil.getColor(android.R.color.white));
        // 14 is in scaled pixels; the padding is 12 dp converted to pixels.
        setTextSize(14);
        setGravity(Gravity.CENTER);
        int padding = DeviceUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Swaps background and text colour between accent/white and color4/color3, then applies
        // the flag.
        setBackgroundResource(enabled ? R.color.colorAccent : R.color.color4);
        setTextColor(enabled ? ResourceUtil.getColor(android.R.color.white)
                : ResourceUtil.getColor(R.color.color3));
        super.setEnabled(enabled);
    }
}
