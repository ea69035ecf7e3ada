/*
 * Connects ShopPersonCancelActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each required view by id, assigns it to the matching field, and attaches
 * debouncing listeners that call onGetCodeClick and onSubmitAction. unbind reverses this by
 * clearing the fields and listeners, so the views no longer reference the activity.
 */
package com.zendaren.babymarket.activity.friend.shopperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class ShopPersonCancelActivity_ViewBinding<T extends ShopPersonCancelActivity> implements Unbinder {
  protected T target;

  /**
   * The code button view is kept separately so unbind can remove its listener.
   */
  private View view2131755230;

  private View view2131755215;

  @UiThread
  public ShopPersonCancelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // getCodeBtn is both a bound field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onGetCodeClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    view2131755230 = view;
    // Debouncing drops taps that arrive in quick succession, so one tap does not fire a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitAction'");
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAction();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.mobileTv = null;
    target.codeEt = null;
    target.getCodeBtn = null;

    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;

    this.target = null;
  }
}
