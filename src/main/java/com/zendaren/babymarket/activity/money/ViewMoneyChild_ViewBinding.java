/*
 * Binds six child views of a ViewMoneyChild to its fields by id; the five typed lookups fail on a
 * missing or wrongly typed view, and dividerView is bound as a plain View. unbind nulls each field
 * and then the target. Because target is cleared at the end, a second unbind throws
 * IllegalStateException.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class ViewMoneyChild_ViewBinding<T extends ViewMoneyChild> implements Unbinder {
  protected T target;

  @UiThread
  public ViewMoneyChild_ViewBinding(T target, View source) {
    this.target = target;

    // typeIv must be a TCNetworkImageView, or the typed lookup fails.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", TCNetworkImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitleTv, "field 'subtitleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs again after a successful first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.amountTv = null;
    target.timeTv = null;
    target.dividerView = null;

    // Clearing target last is what makes the check above reject any later unbind.
    this.target = null;
  }
}
