/*
 * Binds CashAlipayActivity's four view fields by id and connects submitBtn and payPasswordBtn
 * clicks to onSubmitClick and onPayPasswordClick, undoing both in unbind.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.AccentButton;

import takecare.lib.widget.MoneyEditText;

public class CashAlipayActivity_ViewBinding<T extends CashAlipayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view2131755215;

  /**
   * payPasswordBtn has no field in the activity, so this reference is the only one the binding
   * keeps for detaching its listener.
   */
  private View view2131755219;

  @UiThread
  public CashAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'moneyEt'", MoneyEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", AccentButton.class);
    view2131755215 = view;
    // Repeat clicks are ignored until the listener's posted re-enable runs, so one quick double
    // tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The description string names only the method, since no field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.payPasswordBtn, "method 'onPayPasswordClick'");
    view2131755219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; the two listeners are then removed so the
    // held views stop referencing target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.moneyEt = null;
    target.passwordEt = null;
    target.submitBtn = null;

    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
  }
}
