/*
 * Binds the six views of one refund list row to the holder's fields and later clears them. The
 * constructor looks up each view by id in the row's root view. unbind() nulls those same fields
 * and can run only once per binding.
 */
package com.zendaren.babymarket.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderProductView;

public class RefundListAdapter$ViewHolder_ViewBinding<T extends RefundListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type, so a row layout that lacks any
    // of these ids fails at bind time rather than on first use.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", OrderProductView.class);
    target.typeKeyTv = Utils.findRequiredViewAsType(source, R.id.typeKeyTv, "field 'typeKeyTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detailBtn, "field 'detailBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding is rejected here, because the target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTv = null;
    target.statusTv = null;
    target.productView = null;
    target.typeKeyTv = null;
    target.typeNameTv = null;
    target.detailBtn = null;

    // Dropping the target reference is what makes a later unbind fail the check above.
    this.target = null;
  }
}
