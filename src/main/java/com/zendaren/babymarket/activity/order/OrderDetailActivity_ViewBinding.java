/*
 * Binds the order-detail screen's view fields by id. The constructor looks up each required view
 * in the source view, checks it against the expected widget type and stores it on the target
 * activity. unbind() nulls those same fields and drops the target. Binding has to happen before
 * the activity reads any of these fields, and unbind works only once, because a second call throws
 * IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // a different type, so the activity never sees a null field here.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", OrderAddressView.class);
    target.warehouseNameTv = Utils.findRequiredViewAsType(source, R.id.warehouseNameTv, "field 'warehouseNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoneyTv, "field 'totalMoneyTv'", TextView.class);
    target.orderFeeView = Utils.findRequiredViewAsType(source, R.id.orderFeeView, "field 'orderFeeView'", OrderFeeView.class);
    target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfoView, "field 'orderInfoView'", OrderInfoView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnView'", OrderBtnView.class);
    target.collageLayout = Utils.findRequiredViewAsType(source, R.id.collageLayout, "field 'collageLayout'", LinearLayout.class);
    target.collageStatusTv = Utils.findRequiredViewAsType(source, R.id.collageStatusTv, "field 'collageStatusTv'", TextView.class);
    // The two round network image views are set by type TCNetworkRoundImageView, so the layout
    // must declare that exact widget class or a subclass of it.
    target.collageMasterIv = Utils.findRequiredViewAsType(source, R.id.collageMasterIv, "field 'collageMasterIv'", TCNetworkRoundImageView.class);
    target.collageGuestIv = Utils.findRequiredViewAsType(source, R.id.collageGuestIv, "field 'collageGuestIv'", TCNetworkRoundImageView.class);
    target.collageJoinIv = Utils.findRequiredViewAsType(source, R.id.collageJoinIv, "field 'collageJoinIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise quietly null the fields of an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressView = null;
    target.warehouseNameTv = null;
    target.statusTv = null;
    target.totalMoneyTv = null;
    target.orderFeeView = null;
    target.orderInfoView = null;
    target.btnView = null;
    target.collageLayout = null;
    target.collageStatusTv = null;
    target.collageMasterIv = null;
    target.collageGuestIv = null;
    target.collageJoinIv = null;

    // Dropping the reference last lets the activity be collected, and it also makes any later
    // unbind() hit the guard above.
    this.target = null;
  }
}
