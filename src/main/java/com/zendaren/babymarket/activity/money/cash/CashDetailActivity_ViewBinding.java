/*
 * Binds the seven display views of the CashDetailActivity from a root view into its fields and
 * clears them again on unbind. No click handlers are attached, so only the fields are tracked.
 * Each lookup is required and fails at bind time if the layout lacks the id.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;

public class CashDetailActivity_ViewBinding<T extends CashDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The header is a custom view type, which the cast helper checks against
    // ViewMoneyDetailHeader.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ViewMoneyDetailHeader.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.applyTimeTv, "field 'applyTimeTv'", TextView.class);
    target.arrivedTimeTv = Utils.findRequiredViewAsType(source, R.id.arrivedTimeTv, "field 'arrivedTimeTv'", TextView.class);
    target.cashTypeTv = Utils.findRequiredViewAsType(source, R.id.cashTypeTv, "field 'cashTypeTv'", TextView.class);
    target.cashAcountTv = Utils.findRequiredViewAsType(source, R.id.cashAcountTv, "field 'cashAcountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.totalAmountTv = null;
    target.statusTv = null;
    target.applyTimeTv = null;
    target.arrivedTimeTv = null;
    target.cashTypeTv = null;
    target.cashAcountTv = null;

    this.target = null;
  }
}
