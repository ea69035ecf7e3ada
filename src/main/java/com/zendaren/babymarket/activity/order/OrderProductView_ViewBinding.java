/*
 * Binds the nine child views of the order product layout onto the target view's fields, and nulls
 * them again on unbind().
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

import takecare.widget.TCNetworkImageView;

public class OrderProductView_ViewBinding<T extends OrderProductView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderProductView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids, or with a view of the wrong
    // type, fails during binding.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", TCNetworkImageView.class);
    target.failureMarkTv = Utils.findRequiredViewAsType(source, R.id.failureMarkTv, "field 'failureMarkTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.productSpecTv = Utils.findRequiredViewAsType(source, R.id.productSpecTv, "field 'productSpecTv'", TextView.class);
    target.productQntyTv = Utils.findRequiredViewAsType(source, R.id.productQntyTv, "field 'productQntyTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.productPriceTv, "field 'productPriceTv'", TextView.class);
    target.productRefundStatusTv = Utils.findRequiredViewAsType(source, R.id.productRefundStatusTv, "field 'productRefundStatusTv'", TextView.class);
    target.refundBtn = Utils.findRequiredViewAsType(source, R.id.refundBtn, "field 'refundBtn'", TextView.class);
    target.collageOrderIv = Utils.findRequiredViewAsType(source, R.id.collageOrderIv, "field 'collageOrderIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only field references are cleared; no listeners are set by this binding, so there are none
    // to remove.
    target.productImage = null;
    target.failureMarkTv = null;
    target.productNameTv = null;
    target.productSpecTv = null;
    target.productQntyTv = null;
    target.productPriceTv = null;
    target.productRefundStatusTv = null;
    target.refundBtn = null;
    target.collageOrderIv = null;

    this.target = null;
  }
}
