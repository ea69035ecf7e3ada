package com.zendaren.babymarket.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.TabLayout;
import takecare.widget.TCSearchBar;

/**
 * Binds the pager, its tabs and the search bar; closeIv only gets a click handler.
 */
public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  private View closeIvView;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", TCSearchBar.class);
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onCloseClick'");
    closeIvView = view;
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

    target.viewPager = null;
    target.tabLayout = null;
    target.searchBar = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;

    this.target = null;
  }
}
