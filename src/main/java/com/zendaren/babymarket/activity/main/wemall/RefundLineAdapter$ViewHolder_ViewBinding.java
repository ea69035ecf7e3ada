/*
 * Binds the single RefundProductView of a refund-line cell onto a RefundLineAdapter.ViewHolder by
 * id. unbind clears that field and the target, so a second unbind call throws.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class RefundLineAdapter$ViewHolder_ViewBinding<T extends RefundLineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundLineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", RefundProductView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productView = null;

    this.target = null;
  }
}
