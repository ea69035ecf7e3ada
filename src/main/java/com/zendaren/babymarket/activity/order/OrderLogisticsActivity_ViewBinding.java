/*
 * Binds the order logistics screen's views to the target activity's fields and routes taps on the
 * copy button to the activity's copyLogisticsNumber(). The constructor looks each view up in the
 * source hierarchy, and unbind() clears those fields and detaches the click listener. Each binding
 * can be unbound only once.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkImageView;

public class OrderLogisticsActivity_ViewBinding<T extends OrderLogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener, because the copy button has no field of its
   * own on the activity.
   */
  private View copyView;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", LinearLayout.class);
    target.logisticsIv = Utils.findRequiredViewAsType(source, R.id.logisticsIv, "field 'logisticsIv'", TCNetworkImageView.class);
    target.logisticsNameTv = Utils.findRequiredViewAsType(source, R.id.logisticsNameTv, "field 'logisticsNameTv'", TextView.class);
    target.logisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logisticsNumberTv, "field 'logisticsNumberTv'", TextView.class);
    // The copy button is required, so a layout without it throws here.
    View view = Utils.findRequiredView(source, R.id.copyTv, "method 'copyLogisticsNumber'");
    copyView = view;
    // The debouncing listener ignores a second tap that comes in close behind the first, so one
    // quick double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyLogisticsNumber();
      }
    });
    target.logisticsLv = Utils.findRequiredViewAsType(source, R.id.logisticsLv, "field 'logisticsLv'", AutoListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topLl = null;
    target.logisticsIv = null;
    target.logisticsNameTv = null;
    target.logisticsNumberTv = null;
    target.logisticsLv = null;

    // The listener is cleared as well as the reference, so a view that outlives this binding
    // cannot call back into the activity.
    copyView.setOnClickListener(null);
    copyView = null;

    this.target = null;
  }
}
