/*
 * Labelled text field inflated from item_edittext, exposing the trimmed value plus setters for
 * hint, title and text. The XML constructor reads an input type from attributes only after init,
 * because et_value must already be bound.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

public class ItemEditText extends LinearLayout {

    private EditText et_value;
    private TextView tv_title;
    private int type;

    public ItemEditText(Context context) {
        super(context);
        init();
    }

    public ItemEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Reads attribute index 1 of the Edit styleable with 0 as the default; the code-only
        // constructor never reads it, so type stays 0 there.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Edit);
        type = ta.getInt(1, 0);
        // type 1 masks the input as a password
        if (type == 1) {
            et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ";

    private void init() {
        inflate(getContext(), R.layout.item_edittext, this);
        et_value = (EditText) findViewById(R.id.et_value);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }


    public String getEtValue() {
        // Leading and trailing spaces are stripped, so a spaces-only entry returns an empty
        // string.
        return et_value.getText().toString().trim();
    }

    public void setHintValue(String hint) {
        et_value.setHint(hint);
    }

    public void setTitleText(String text) {
        tv_title.setText(text);
    }

    public void setValue(String value) {
        et_value.setText(value);
    }
}
