/*
 * Connects WeMallFixPriceActivity to its layout: the constructor looks up each annotated view in
 * source by id, stores it in the matching field, and attaches a debounced click listener that
 * calls priceModify. unbind() reverses this by clearing the fields and the listener. A second call
 * to unbind throws IllegalStateException, because the target is cleared on the first call.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class WeMallFixPriceActivity_ViewBinding<T extends WeMallFixPriceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the modifyPriceTv view so unbind can remove its click listener.
   */
  private View view2131755399;

  @UiThread
  public WeMallFixPriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.symbolTv = Utils.findRequiredViewAsType(source, R.id.symbolTv, "field 'symbolTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profitTv, "field 'profitTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
    target.accMoneyTv = Utils.findRequiredViewAsType(source, R.id.accMoneyTv, "field 'accMoneyTv'", TextView.class);
    target.commissionTv = Utils.findRequiredViewAsType(source, R.id.commissionTv, "field 'commissionTv'", TextView.class);
    target.freightEt = Utils.findRequiredViewAsType(source, R.id.freightEt, "field 'freightEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'moneyEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.modifyPriceTv, "method 'priceModify'");
    view2131755399 = view;
    // The debounced listener passes clicks to target.priceModify.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.priceModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call fails instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.symbolTv = null;
    target.profitTv = null;
    target.pointTv = null;
    target.accMoneyTv = null;
    target.commissionTv = null;
    target.freightEt = null;
    target.moneyEt = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds a
    // path back to the activity.
    view2131755399.setOnClickListener(null);
    view2131755399 = null;

    this.target = null;
  }
}
