/*
 * Binds the productView field of an OrderLineAdapter row holder from its inflated row view, and
 * clears it again on unbind. Unbind may run only once: after the target is nulled, a repeat call
 * throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderLineAdapter$ViewHolder_ViewBinding<T extends OrderLineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderLineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", OrderProductView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productView = null;

    this.target = null;
  }
}
