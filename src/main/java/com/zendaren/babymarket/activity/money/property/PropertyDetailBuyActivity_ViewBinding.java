/*
 * Binds PropertyDetailBuyActivity's six view fields to views looked up by id under a source View,
 * and clears them again on unbind.
 */
package com.zendaren.babymarket.activity.money.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;

public class PropertyDetailBuyActivity_ViewBinding<T extends PropertyDetailBuyActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field name
   * in its message when the view is missing or of the wrong type. All six fields are set before
   * the constructor returns.
   */
  @UiThread
  public PropertyDetailBuyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ViewMoneyDetailHeader.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here; each binding can be
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.totalTv = null;
    target.amountTv = null;
    target.statusTv = null;
    target.payTimeTv = null;
    target.orderNumberTv = null;

    this.target = null;
  }
}
