/*
 * Styles a text view as a list footer: centred text in a resource colour with 12 dp of padding on
 * every side.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zendaren.babymarket.R;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;

/**
 * The footer under a list that says there is nothing more to load.
 */
public class ViewRooter extends AppCompatTextView {

    public ViewRooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(ResourceUtil.getColor(R.color.color3));
        // DeviceUtil.dp2px turns 12 dp into pixels for this screen's density.
        int padding = DeviceUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
    }
}
