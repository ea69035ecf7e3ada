/*
 * Binds the CashPasswordActivity's views from a root view into its fields and wires two click
 * handlers: the code button calls onGetCodeClick and the submit button calls onSubmitClick. Each
 * handler goes through a debouncing listener that drops rapid repeat clicks. The clickable views
 * are also kept here so unbind can remove their listeners after nulling the activity's fields.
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

public class CashPasswordActivity_ViewBinding<T extends CashPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target fields because unbind nulls those before it detaches the listeners.
   */
  private View getCodeBtnView;
  private View submitBtnView;

  @UiThread
  public CashPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onGetCodeClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.passwordSureEt = Utils.findRequiredViewAsType(source, R.id.passwordSureEt, "field 'passwordSureEt'", EditText.class);
    // The local view variable is reused for the second clickable lookup; the first view is already
    // saved in getCodeBtnView.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", AccentButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileTv = null;
    target.getCodeBtn = null;
    target.codeEt = null;
    target.passwordEt = null;
    target.passwordSureEt = null;
    target.submitBtn = null;

    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
