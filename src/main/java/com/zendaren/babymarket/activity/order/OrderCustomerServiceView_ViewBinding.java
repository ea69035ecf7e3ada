/*
 * Connects OrderCustomerServiceView's onOnlineClick and onCallClick to the onlineLayout and
 * callLayout views through debounced click listeners. It keeps both views so that unbind can
 * detach them and release the target, and unbind throws if it is called twice.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderCustomerServiceView_ViewBinding<T extends OrderCustomerServiceView> implements Unbinder {
  protected T target;

  /**
   * Each view is kept only so that unbind can clear its listener.
   */
  private View view2131756378;

  private View view2131756379;

  @UiThread
  public OrderCustomerServiceView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.onlineLayout, "method 'onOnlineClick'");
    view2131756378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.callLayout, "method 'onCallClick'");
    view2131756379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listeners drops the anonymous classes that capture target, which lets the
    // custom view be collected.
    view2131756378.setOnClickListener(null);
    view2131756378 = null;
    view2131756379.setOnClickListener(null);
    view2131756379 = null;

    this.target = null;
  }
}
