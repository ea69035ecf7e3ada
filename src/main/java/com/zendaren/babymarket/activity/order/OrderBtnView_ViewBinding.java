/*
 * Looks up the three required button TextViews of OrderBtnView by id, checks their type, and
 * assigns them to its fields. unbind sets the fields and the target to null, and calling it a
 * second time throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class OrderBtnView_ViewBinding<T extends OrderBtnView> implements Unbinder {
  protected T target;

  @UiThread
  public OrderBtnView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails the lookup here, not later when the button
    // is used.
    target.oneBtn = Utils.findRequiredViewAsType(source, R.id.oneBtn, "field 'oneBtn'", TextView.class);
    target.twoBtn = Utils.findRequiredViewAsType(source, R.id.twoBtn, "field 'twoBtn'", TextView.class);
    target.threeBtn = Utils.findRequiredViewAsType(source, R.id.threeBtn, "field 'threeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oneBtn = null;
    target.twoBtn = null;
    target.threeBtn = null;

    this.target = null;
  }
}
