/*
 * Connects ShopPersonAuthActivity's views and clicks. The constructor fills the three annotated
 * fields from the source view, then routes getCodeBtn to onGetCodeClick and submitBtn to
 * onSubmitAction through debounced listeners. unbind reverses every step and works only once: a
 * second call finds target null and throws.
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

public class ShopPersonAuthActivity_ViewBinding<T extends ShopPersonAuthActivity> implements Unbinder {
  protected T target;

  private View view2131755230;

  private View view2131755215;

  @UiThread
  public ShopPersonAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // getCodeBtn is looked up once as a plain View, so the same reference serves both as the cast
    // field and as the click target kept in view2131755230.
    view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onGetCodeClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    view2131755230 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeBtn = null;

    // The listeners are cleared so these views no longer call into the activity after unbinding.
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;

    this.target = null;
  }
}
