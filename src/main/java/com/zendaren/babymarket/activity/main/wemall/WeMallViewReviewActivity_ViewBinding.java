/*
 * Fills the activity's mobileTv, timeTv and reviewTv from the layout ids mobile_tv, time_tv and
 * review_tv, and nulls them on unbind.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the reviewer, time and text of the review.
 */
public class WeMallViewReviewActivity_ViewBinding<T extends WeMallViewReviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeMallViewReviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout ids use underscores while the fields are camel case; each pair must match exactly
    // as written, or the lookup throws naming the field.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'reviewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileTv = null;
    target.timeTv = null;
    target.reviewTv = null;

    this.target = null;
  }
}
