/*
 * Wires the customer-service button to onCustomerServiceClick and clears that wiring on unbind.
 * unbind works only once; a second call throws.
 */
package com.zendaren.babymarket.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class RefundProgressActivity_ViewBinding<T extends RefundProgressActivity> implements Unbinder {
  protected T target;

  private View customerServiceView;

  @UiThread
  public RefundProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The button must exist in the layout, or binding fails at once.
    view = Utils.findRequiredView(source, R.id.customerServiceBtn, "method 'onCustomerServiceClick'");
    customerServiceView = view;
    // The debouncing listener drops taps that come right after an earlier one, which avoids
    // starting the chat-login flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerServiceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed so the view no longer holds the activity through it.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    this.target = null;
  }
}
