/*
 * Binds ShopPersonFrag's add button. The constructor finds addBtn in the fragment's view and
 * forwards its debounced clicks to onAddClick. unbind removes that listener and drops the target.
 */
package com.zendaren.babymarket.activity.friend.shopperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class ShopPersonFrag_ViewBinding<T extends ShopPersonFrag> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the same view.
   */
  private View view2131755193;

  @UiThread
  public ShopPersonFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onAddClick'");
    view2131755193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755193.setOnClickListener(null);
    view2131755193 = null;

    this.target = null;
  }
}
