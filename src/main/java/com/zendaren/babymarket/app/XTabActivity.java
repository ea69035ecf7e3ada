/*
 * Holds no state of its own; a subclass supplies the pages and the string array id, matched by
 * position.
 */
package com.zendaren.babymarket.app;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * A screen of tabs over pages: getFrags() gives the page of each title in the string array
 * getTitleId().
 */
public abstract class XTabActivity extends XActivity {

    public abstract ArrayList<Fragment> getFrags();

    public abstract int getTitleId();
}
