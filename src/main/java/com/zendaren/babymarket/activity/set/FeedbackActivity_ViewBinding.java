/*
 * ButterKnife binding for FeedbackActivity. It fills et_suggest and et_contact with the two
 * EditText views of the layout. unbind nulls both fields and the target, after which further
 * unbind calls throw.
 */
package com.zendaren.babymarket.activity.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the two input boxes of the feedback screen.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view that is not an EditText stops binding with
    // an error naming the field.
    target.et_suggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'et_suggest'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_suggest = null;
    target.et_contact = null;

    this.target = null;
  }
}
