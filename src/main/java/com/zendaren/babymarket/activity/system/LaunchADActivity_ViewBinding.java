/*
 * ButterKnife binding for LaunchADActivity. banner is bound as a field, while tv_jump has no field
 * and only calls onJumpClick when clicked. tv_jumpView keeps that view so unbind can remove its
 * listener. unbind also clears banner and the target, and throws on a second call.
 */
package com.zendaren.babymarket.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.banner.TCBanner;

/**
 * Binds the ad banner; tv_jump only gets a click handler.
 */
public class LaunchADActivity_ViewBinding<T extends LaunchADActivity> implements Unbinder {
  protected T target;

  private View tv_jumpView;

  @UiThread
  public LaunchADActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TCBanner.class);
    // The lookup is still required: a layout without tv_jump fails binding, with a message naming
    // the click method.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onJumpClick'");
    tv_jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    tv_jumpView.setOnClickListener(null);
    tv_jumpView = null;

    this.target = null;
  }
}
