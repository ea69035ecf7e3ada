/*
 * Butter Knife binding for DelicateFrag. The constructor finds the required expandable list in
 * source and stores it in the target. unbind clears that field and the target reference, and a
 * second unbind throws.
 */
package com.zendaren.babymarket.activity.main.delicate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the expandable list of the delicate section.
 */
public class DelicateFrag_ViewBinding<T extends DelicateFrag> implements Unbinder {
  protected T target;

  @UiThread
  public DelicateFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.eListView = Utils.findRequiredViewAsType(source, R.id.eListView, "field 'eListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eListView = null;

    this.target = null;
  }
}
