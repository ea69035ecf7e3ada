/*
 * Binds the six view fields of an OrderListAdapter row holder from its inflated item view, and
 * nulls them again on unbind. Each required lookup fails at bind time if its id is missing or the
 * view has a different type, so a bound holder never has null fields. Unbind may run only once,
 * because a second call finds the target already null and throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoListView;

public class OrderListAdapter$ViewHolder_ViewBinding<T extends OrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoListView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoneyTv, "field 'totalMoneyTv'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnView'", OrderBtnView.class);
    target.collageMarkTv = Utils.findRequiredViewAsType(source, R.id.collageMarkTv, "field 'collageMarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that the bindings were released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.timeTv = null;
    target.statusTv = null;
    target.totalMoneyTv = null;
    target.btnView = null;
    target.collageMarkTv = null;

    // Clearing the target last releases the holder and arms the guard against a repeat unbind.
    this.target = null;
  }
}
