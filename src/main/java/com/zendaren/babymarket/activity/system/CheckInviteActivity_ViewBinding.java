/*
 * ButterKnife binding that places the bt_next button into CheckInviteActivity's nextBtn field and
 * clears it in unbind, which throws if run twice.
 */
package com.zendaren.babymarket.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the next button of the invite code check.
 */
public class CheckInviteActivity_ViewBinding<T extends CheckInviteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckInviteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name and the layout id differ: the view is looked up as bt_next and must be a
    // Button.
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nextBtn = null;

    this.target = null;
  }
}
