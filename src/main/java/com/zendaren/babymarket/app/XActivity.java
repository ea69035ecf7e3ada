/*
 * Overrides the library's toolbar hook so every screen built on this class gets ToolbarUtil's
 * default style.
 */
package com.zendaren.babymarket.app;

import android.support.v7.widget.Toolbar;

import com.zendaren.babymarket.util.ToolbarUtil;

import takecare.lib.base.BaseActivity;

/**
 * Base of the app's plain screens: the library's screen with the app's toolbar look.
 */
public abstract class XActivity extends BaseActivity {

    @Override
    public void setToolbarStyle(Toolbar toolbar) {
        ToolbarUtil.setStyleDefault(this, toolbar);
    }
}
