/*
 * ButterKnife binding for ViewMoneyGroup. The constructor looks up three views in source and
 * writes them into the target's fields. unbind clears those fields and the target so the row keeps
 * no stale views, and it may run only once: a second call throws.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the title, subtitle and date button of a money group row.
 */
public class ViewMoneyGroup_ViewBinding<T extends ViewMoneyGroup> implements Unbinder {
  protected T target;

  @UiThread
  public ViewMoneyGroup_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitleTv, "field 'subtitleTv'", TextView.class);
    target.dateIb = Utils.findRequiredViewAsType(source, R.id.dateIb, "field 'dateIb'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subtitleTv = null;
    target.dateIb = null;

    this.target = null;
  }
}
