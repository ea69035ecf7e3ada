/*
 * Placeholder view that inflates view_empty into itself and shows an icon and a title; its setters
 * change the icon and set either a literal or a resource-string title.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

public class EmptyView extends LinearLayout {

    private ImageView iv_empty_icon;
    private TextView tv_empty_title;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_empty, this);
        // Asks to fill its parent; a parent layout or caller-supplied params can still replace
        // these.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        iv_empty_icon = (ImageView) findViewById(R.id.iv_empty_icon);
        tv_empty_title = (TextView) findViewById(R.id.tv_empty_title);
    }

    public void setIcon(int resid) {
        iv_empty_icon.setImageResource(resid);
    }

    public void setTitle(String text) {
        tv_empty_title.setText(text);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setTitle(int titleId) {
        tv_empty_title.setText(titleId);
    }
}
