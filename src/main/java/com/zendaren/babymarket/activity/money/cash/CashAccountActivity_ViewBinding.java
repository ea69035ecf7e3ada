/*
 * Wires CashAccountActivity's six view fields by id and routes clicks on bindAlipayBtn and
 * submitBtn to onBindAlipayClick and onSubmitClick; unbind undoes both.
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

public class CashAccountActivity_ViewBinding<T extends CashAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bindAlipayBtn view so unbind can still detach its listener after the target's field
   * has been cleared.
   */
  private View view2131755214;

  /**
   * Holds the submitBtn view for the same reason.
   */
  private View view2131755215;

  @UiThread
  public CashAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bingAccountTv = Utils.findRequiredViewAsType(source, R.id.bingAccountTv, "field 'bingAccountTv'", TextView.class);
    // The view is looked up once and used both for the field, through castView's type check, and
    // for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.bindAlipayBtn, "field 'bindAlipayBtn' and method 'onBindAlipayClick'");
    target.bindAlipayBtn = Utils.castView(view, R.id.bindAlipayBtn, "field 'bindAlipayBtn'", TextView.class);
    view2131755214 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls onBindAlipayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindAlipayClick();
      }
    });
    target.userTv = Utils.findRequiredViewAsType(source, R.id.userTv, "field 'userTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.accountEt, "field 'accountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", AccentButton.class);
    view2131755215 = view;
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
    // A second unbind throws because target is nulled first; listeners are removed after the
    // fields so the held views release their references to target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bingAccountTv = null;
    target.bindAlipayBtn = null;
    target.userTv = null;
    target.nameEt = null;
    target.accountEt = null;
    target.submitBtn = null;

    view2131755214.setOnClickListener(null);
    view2131755214 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
  }
}
