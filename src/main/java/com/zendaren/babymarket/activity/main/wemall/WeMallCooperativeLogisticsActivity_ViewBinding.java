/*
 * Looks up defaultListView in the activity's layout, assigns it to the activity's field, and
 * clears that field again on unbind.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the list of the default logistics companies.
 */
public class WeMallCooperativeLogisticsActivity_ViewBinding<T extends WeMallCooperativeLogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeMallCooperativeLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks this id or the view there is not a
    // ListView.
    target.defaultListView = Utils.findRequiredViewAsType(source, R.id.defaultListView, "field 'defaultListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.defaultListView = null;

    this.target = null;
  }
}
