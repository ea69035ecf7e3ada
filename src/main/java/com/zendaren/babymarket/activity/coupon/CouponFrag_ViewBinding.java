/*
 * Assigns CouponFrag's viewRooter field from the fragment's layout, failing if R.id.viewRooter is
 * missing or is not a ViewRooter. It clears the field again on unbind, which throws if called a
 * second time.
 */
package com.zendaren.babymarket.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.ViewRooter;

public class CouponFrag_ViewBinding<T extends CouponFrag> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.viewRooter = Utils.findRequiredViewAsType(source, R.id.viewRooter, "field 'viewRooter'", ViewRooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRooter = null;

    this.target = null;
  }
}
