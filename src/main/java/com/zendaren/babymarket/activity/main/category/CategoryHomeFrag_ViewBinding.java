/*
 * Binds the three views of CategoryHomeFrag, looked up by id in the given root view, into the
 * fragment's fields, and unbind clears them again. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time; unbind throws if it is called a second time.
 */
package com.zendaren.babymarket.activity.main.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoExpandableListView;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.banner.TCBanner;

public class CategoryHomeFrag_ViewBinding<T extends CategoryHomeFrag> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryHomeFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.itemBanner = Utils.findRequiredViewAsType(source, R.id.itemBanner, "field 'itemBanner'", TCBanner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", AutoGridView.class);
    target.eListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'eListView'", AutoExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBanner = null;
    target.gridView = null;
    target.eListView = null;

    // Clearing target marks this binding as spent for the check above.
    this.target = null;
  }
}
