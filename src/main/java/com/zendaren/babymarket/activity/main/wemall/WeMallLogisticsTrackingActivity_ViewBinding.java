/*
 * Fills the four header fields of WeMallLogisticsTrackingActivity from the source view by id,
 * casting each view to its declared type. No listeners are bound, so the binding keeps no
 * references to views. unbind nulls those fields and clears target, so a second call fails with
 * IllegalStateException.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class WeMallLogisticsTrackingActivity_ViewBinding<T extends WeMallLogisticsTrackingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeMallLogisticsTrackingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout, and the description string names
    // the field in that error.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.topLl, "field 'topLl'", LinearLayout.class);
    target.logisticsIv = Utils.findRequiredViewAsType(source, R.id.logisticsIv, "field 'logisticsIv'", TCNetworkImageView.class);
    target.logisticsNameTv = Utils.findRequiredViewAsType(source, R.id.logisticsNameTv, "field 'logisticsNameTv'", TextView.class);
    target.logisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logisticsNumberTv, "field 'logisticsNumberTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topLl = null;
    target.logisticsIv = null;
    target.logisticsNameTv = null;
    target.logisticsNumberTv = null;

    this.target = null;
  }
}
