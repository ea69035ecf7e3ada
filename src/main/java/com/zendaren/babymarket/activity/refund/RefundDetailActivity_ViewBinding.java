/*
 * Connects RefundDetailActivity's seven @BindView fields to views in the inflated layout and
 * clears them again. The constructor finds each id under source and casts it to the field's type;
 * a missing view or a wrong type throws an error naming the field, using the description string
 * passed with each lookup. unbind nulls every field and then the target, so the activity no longer
 * holds its views.
 */
package com.zendaren.babymarket.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderBtnView;
import com.zendaren.babymarket.activity.order.OrderFeeView;
import com.zendaren.babymarket.activity.order.OrderInfoView;
import com.zendaren.babymarket.activity.order.OrderProductView;

public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RefundDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", LinearLayout.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refundStatusTv, "field 'refundStatusTv'", TextView.class);
    target.refundInfoTv = Utils.findRequiredViewAsType(source, R.id.refundInfoTv, "field 'refundInfoTv'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", OrderProductView.class);
    target.orderFeeView = Utils.findRequiredViewAsType(source, R.id.orderFeeView, "field 'orderFeeView'", OrderFeeView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfoView, "field 'orderInfoView'", OrderInfoView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnView'", OrderBtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: a second call finds target null and throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressView = null;
    target.refundStatusTv = null;
    target.refundInfoTv = null;
    target.productView = null;
    target.orderFeeView = null;
    target.orderInfoView = null;
    target.btnView = null;

    this.target = null;
  }
}
