/*
 * Wires MineChangePhoneActivity's views. The constructor looks up both edit fields and the code
 * button in the given view, casts them, and routes debounced button clicks to onGetCodeClick.
 * unbind reverses this and may run only once.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class MineChangePhoneActivity_ViewBinding<T extends MineChangePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view2131755270;

  @UiThread
  public MineChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.validationEt = Utils.findRequiredViewAsType(source, R.id.validationEt, "field 'validationEt'", EditText.class);
    // One lookup serves both the field binding and the click handler.
    view = Utils.findRequiredView(source, R.id.validateBtn, "field 'validateBtn' and method 'onGetCodeClick'");
    target.validateBtn = Utils.castView(view, R.id.validateBtn, "field 'validateBtn'", Button.class);
    view2131755270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.validationEt = null;
    target.validateBtn = null;

    view2131755270.setOnClickListener(null);
    view2131755270 = null;

    this.target = null;
  }
}
