/*
 * Colours a toolbar in one of two styles through one private setStyle that takes colour resource
 * ids.
 */
package com.zendaren.babymarket.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import com.zendaren.babymarket.R;

/**
 * The two looks of the screens' toolbar: the plain one, and the accent-coloured one of the money
 * screens. Each sets the bar's colour and, in the text colour, its title and back arrow.
 */
public class ToolbarUtil {

    public static void setStyleDefault(Activity activity, Toolbar toolbar) {
        setStyle(activity, toolbar, R.color.colorPrimary, R.color.colorTitle);
    }

    public static void setStyleAccent(Activity activity, Toolbar toolbar) {
        setStyle(activity, toolbar, R.color.colorAccent, android.R.color.white);
    }

    private static void setStyle(Activity activity, Toolbar toolbar, int barColorId, int textColorId) {
        // The text colour is resolved once and used for both the title and the arrow, so they
        // always match.
        int textColor = ContextCompat.getColor(activity, textColorId);
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, barColorId));
        toolbar.setTitleTextColor(textColor);
        // mutate gives this arrow its own state, so the colour filter does not tint other users of
        // the same resource; SRC_IN keeps the arrow's shape and replaces its colour.
        Drawable back = ContextCompat.getDrawable(activity, R.mipmap.ic_arrow_black_left).mutate();
        back.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationIcon(back);
    }
}
