/*
 * Wires the credit, balance and third-balance rows of an OrderSwitchView to their layout views
 * through ButterKnife and clears them again. The constructor looks up each required view in source
 * and assigns it to the matching target field. unbind nulls all eleven fields and then drops the
 * target, so it may run only once after construction. Each row is a container, a text view and a
 * Switch, and the third row adds a title and an EditText.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderSwitchView_ViewBinding<T extends OrderSwitchView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderSwitchView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if an id is absent from
    // source or the view found is not of the given class. The layout must therefore contain every
    // id listed here.
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.creditLayout, "field 'creditLayout'", LinearLayout.class);
    target.creditTv = Utils.findRequiredViewAsType(source, R.id.creditTv, "field 'creditTv'", TextView.class);
    target.creditSwitch = Utils.findRequiredViewAsType(source, R.id.creditSwitch, "field 'creditSwitch'", Switch.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balanceSwitch, "field 'balanceSwitch'", Switch.class);
    target.thirdBalanceLayout = Utils.findRequiredViewAsType(source, R.id.thirdBalanceLayout, "field 'thirdBalanceLayout'", LinearLayout.class);
    target.thirdBalanceTitleTv = Utils.findRequiredViewAsType(source, R.id.thirdBalanceTitleTv, "field 'thirdBalanceTitleTv'", TextView.class);
    target.thirdBalanceValueEt = Utils.findRequiredViewAsType(source, R.id.thirdBalanceValueEt, "field 'thirdBalanceValueEt'", EditText.class);
    target.thirdBalanceTv = Utils.findRequiredViewAsType(source, R.id.thirdBalanceTv, "field 'thirdBalanceTv'", TextView.class);
    target.thirdBalanceSwitch = Utils.findRequiredViewAsType(source, R.id.thirdBalanceSwitch, "field 'thirdBalanceSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The field is read into a local first so that a second unbind call can be detected. The first
    // call leaves this.target null, so a repeat throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.creditLayout = null;
    target.creditTv = null;
    target.creditSwitch = null;
    target.balanceLayout = null;
    target.balanceTv = null;
    target.balanceSwitch = null;
    target.thirdBalanceLayout = null;
    target.thirdBalanceTitleTv = null;
    target.thirdBalanceValueEt = null;
    target.thirdBalanceTv = null;
    target.thirdBalanceSwitch = null;

    this.target = null;
  }
}
