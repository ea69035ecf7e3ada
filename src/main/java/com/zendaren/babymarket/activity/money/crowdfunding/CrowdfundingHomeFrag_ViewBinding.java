/*
 * Connects the viewRooter field of CrowdfundingHomeFrag to the R.id.viewRooter view of the
 * inflated layout, and clears it again on unbind.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.ViewRooter;

public class CrowdfundingHomeFrag_ViewBinding<T extends CrowdfundingHomeFrag> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdfundingHomeFrag_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // ViewRooter.
    target.viewRooter = Utils.findRequiredViewAsType(source, R.id.viewRooter, "field 'viewRooter'", ViewRooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRooter = null;

    this.target = null;
  }
}
