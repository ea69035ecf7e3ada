/*
 * Assigns the activity's tabLayout and viewPager from its layout by id and sets both back to null
 * on unbind.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.TabLayout;

/**
 * Binds the order pager and its tabs.
 */
public class WeMallOrderListActivity_ViewBinding<T extends WeMallOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeMallOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if an id is missing or the view there has another
    // type; tabLayout must be the takecare TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
