/*
 * Routes clicks on cancelBtn to onCancelClick on a MoneyFilterActivity through ButterKnife's
 * debouncing listener. It keeps the view so that unbind can detach the listener; unbind clears
 * target, so a second call throws.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class MoneyFilterActivity_ViewBinding<T extends MoneyFilterActivity> implements Unbinder {
  protected T target;

  private View view2131755291;

  @UiThread
  public MoneyFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancelClick'");
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener drops its hold on target before the field and target are cleared.
    view2131755291.setOnClickListener(null);
    view2131755291 = null;

    this.target = null;
  }
}
