/*
 * Tab strip that calls the support TabLayout's setTabIndicatorFullWidth(false), but only when
 * setIndicator is called, so the indicator matches the text width instead of the full tab.
 */
package com.zendaren.babymarket.activity.main.home;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip whose indicator is as wide as the tab text rather than the whole tab.
 */
public class HomeTabLayout extends TabLayout {

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called after setupWithViewPager, once the tabs exist.
     */
    public void setIndicator() {
        setTabIndicatorFullWidth(false);
    }
}
