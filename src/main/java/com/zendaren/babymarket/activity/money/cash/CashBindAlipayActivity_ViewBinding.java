/*
 * Binds three EditText inputs and an AccentButton from a root view into a CashBindAlipayActivity's
 * fields, and routes button clicks to onSubmitClick. The constructor does every lookup at once;
 * unbind reverses them and may run only once.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.AccentButton;

public class CashBindAlipayActivity_ViewBinding<T extends CashBindAlipayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.submitBtn so unbind can still detach the listener after the target
   * field has been cleared.
   */
  private View submitBtnView;

  @UiThread
  public CashBindAlipayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    target.accountSureEt = Utils.findRequiredViewAsType(source, R.id.accountSureEt, "field 'accountSureEt'", EditText.class);
    // Looked up once as a plain View so the same instance both fills the field and receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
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
    // A second unbind fails here because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.accountEt = null;
    target.accountSureEt = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
