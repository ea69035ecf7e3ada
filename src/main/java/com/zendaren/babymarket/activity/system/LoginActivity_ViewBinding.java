/*
 * Binds LoginActivity's WeChat icon: the constructor looks up the required wechatIv view in the
 * source and sends its clicks to wechatLoginAction. unbind removes the listener and drops both
 * references; a second call throws, because target is already null.
 */
package com.zendaren.babymarket.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View wechatIv;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechatIv, "method 'wechatLoginAction'");
    wechatIv = view;
    // A debouncing listener ignores taps that repeat too quickly, so one quick double tap sends a
    // single auth request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLoginAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    wechatIv.setOnClickListener(null);
    wechatIv = null;

    this.target = null;
  }
}
