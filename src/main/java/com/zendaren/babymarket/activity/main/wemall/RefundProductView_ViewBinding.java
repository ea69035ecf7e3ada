/*
 * Binds the eight child views of a RefundProductView's inflated layout onto its fields by id, and
 * clears them again in unbind. RefundProductView passes itself to ButterKnife, so the view serves
 * as both target and source, and the lookups search the layout it has just inflated.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class RefundProductView_ViewBinding<T extends RefundProductView> implements Unbinder {
  protected T target;

  @UiThread
  public RefundProductView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // named class, with the quoted field name in the message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", TCNetworkImageView.class);
    target.failureMarkTv = Utils.findRequiredViewAsType(source, R.id.failureMarkTv, "field 'failureMarkTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.productSpecTv = Utils.findRequiredViewAsType(source, R.id.productSpecTv, "field 'productSpecTv'", TextView.class);
    target.productQntyTv = Utils.findRequiredViewAsType(source, R.id.productQntyTv, "field 'productQntyTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.productPriceTv, "field 'productPriceTv'", TextView.class);
    target.productRefundStatusTv = Utils.findRequiredViewAsType(source, R.id.productRefundStatusTv, "field 'productRefundStatusTv'", TextView.class);
    target.refundBtn = Utils.findRequiredViewAsType(source, R.id.refundBtn, "field 'refundBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImage = null;
    target.failureMarkTv = null;
    target.productNameTv = null;
    target.productSpecTv = null;
    target.productQntyTv = null;
    target.productPriceTv = null;
    target.productRefundStatusTv = null;
    target.refundBtn = null;

    this.target = null;
  }
}
