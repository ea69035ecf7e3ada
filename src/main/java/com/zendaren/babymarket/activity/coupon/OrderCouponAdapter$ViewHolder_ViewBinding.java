/*
 * Binds each view field of an OrderCouponAdapter.ViewHolder to its child view in an inflated
 * coupon row, and clears those fields again. The constructor looks up ten ids in the source view
 * and casts each one to its field's type. unbind nulls the same ten fields and then drops the
 * target, so each binding can be cleared once.
 */
package com.zendaren.babymarket.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderCouponAdapter$ViewHolder_ViewBinding<T extends OrderCouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCouponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type, and the quoted field name is what that error reports.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.toUsedBtn = Utils.findRequiredViewAsType(source, R.id.toUsedBtn, "field 'toUsedBtn'", TextView.class);
    target.selectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'selectBtn'", ImageView.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.dividerView, "field 'dividerView'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so this call is not repeatable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topLayout = null;
    target.moneyTv = null;
    target.conditionTv = null;
    target.dateTv = null;
    target.statusIv = null;
    target.toUsedBtn = null;
    target.selectBtn = null;
    target.dividerView = null;
    target.bottomLayout = null;
    target.nameTv = null;

    // Dropping the target last is what arms the guard above for any later call.
    this.target = null;
  }
}
