/*
 * ButterKnife binding for SelfLiftingFrag, built the same way as the express fragment's. ensureBtn
 * is found once, cast to TextView for the field, and given a click handler that calls
 * onResultBack. unbind clears the field, removes the listener through the saved ensureBtnView and
 * nulls the target, so a second unbind throws.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the ensure button, which is also the field, and its click.
 */
public class SelfLiftingFrag_ViewBinding<T extends SelfLiftingFrag> implements Unbinder {
  protected T target;

  private View ensureBtnView;

  @UiThread
  public SelfLiftingFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if ensureBtn is absent; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ensureBtn, "field 'ensureBtn' and method 'onResultBack'");
    target.ensureBtn = Utils.castView(view, R.id.ensureBtn, "field 'ensureBtn'", TextView.class);
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ensureBtn = null;

    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;

    this.target = null;
  }
}
