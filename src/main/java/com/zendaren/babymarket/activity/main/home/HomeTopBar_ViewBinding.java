/*
 * Butter Knife binding for HomeTopBar. It stores the required hint TextView in the target and
 * wires searchTv to target.onSearchClick through a debouncing listener. The searchTv view is kept
 * only so unbind can detach that listener. unbind must run once: it clears the field, the listener
 * and the target, and a second call throws.
 */
package com.zendaren.babymarket.activity.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the hint text; searchTv only gets a click handler, which is handed the clicked view.
 */
public class HomeTopBar_ViewBinding<T extends HomeTopBar> implements Unbinder {
  protected T target;

  private View searchTvView;

  @UiThread
  public HomeTopBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'onSearchClick'");
    searchTvView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps makes a single
    // onSearchClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintTv = null;

    // Removing the listener stops searchTv from keeping a reference to the target after unbinding.
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
