/*
 * Butter Knife binding for HomeBulletinFrag. It looks up the required ViewFlipper and assigns it
 * to the target's messageFlipper. unbind nulls that field and then the target, so calling unbind
 * twice throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the flipper that rolls the bulletin messages.
 */
public class HomeBulletinFrag_ViewBinding<T extends HomeBulletinFrag> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBulletinFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.messageFlipper = Utils.findRequiredViewAsType(source, R.id.messageFlipper, "field 'messageFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageFlipper = null;

    this.target = null;
  }
}
