/*
 * Binds sectionView on a MoneyBaseActivity to the view with that id and fails if it is missing.
 * unbind clears the field and the target, so a second call throws.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class MoneyBaseActivity_ViewBinding<T extends MoneyBaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoneyBaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.sectionView = Utils.findRequiredViewAsType(source, R.id.sectionView, "field 'sectionView'", ViewMoneyGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sectionView = null;

    this.target = null;
  }
}
