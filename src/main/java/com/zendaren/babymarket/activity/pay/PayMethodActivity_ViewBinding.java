/*
 * Connects the payment method layout to PayMethodActivity by looking up the real-money, order
 * number, total and method list views, failing if any required id is missing or has the wrong
 * type. No click listeners are set here. unbind clears the four fields, and calling it a second
 * time throws because target is already null.
 */
package com.zendaren.babymarket.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoListView;

public class PayMethodActivity_ViewBinding<T extends PayMethodActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayMethodActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.realMoneyTv, "field 'realMoneyTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.payMethodListView = Utils.findRequiredViewAsType(source, R.id.payMethodListView, "field 'payMethodListView'", AutoListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.realMoneyTv = null;
    target.noTv = null;
    target.moneyTv = null;
    target.payMethodListView = null;

    this.target = null;
  }
}
