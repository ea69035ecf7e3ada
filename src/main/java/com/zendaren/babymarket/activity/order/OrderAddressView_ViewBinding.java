/*
 * Looks up OrderAddressView's four required child views by id, checks each one's type, and assigns
 * them to its fields. unbind sets those fields and the target to null. Because the target is
 * cleared, a second unbind throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderAddressView_ViewBinding<T extends OrderAddressView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAddressView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message so a missing or mistyped view can be traced to
    // the field.
    target.buyerNameTv = Utils.findRequiredViewAsType(source, R.id.buyerNameTv, "field 'buyerNameTv'", TextView.class);
    target.mobileTV = Utils.findRequiredViewAsType(source, R.id.mobileTV, "field 'mobileTV'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'addressDetailTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the null check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyerNameTv = null;
    target.mobileTV = null;
    target.addressDetailTv = null;
    target.arrowIv = null;

    this.target = null;
  }
}
