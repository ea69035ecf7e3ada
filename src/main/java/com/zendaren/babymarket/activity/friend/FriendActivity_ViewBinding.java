package com.zendaren.babymarket.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.TabLayout;
import takecare.widget.TCSearchBar;

/**
 * Binds the friend club views; close only gets a click handler.
 */
public class FriendActivity_ViewBinding<T extends FriendActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public FriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", TCSearchBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tabContainer, "field 'tabContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.searchBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tabContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
