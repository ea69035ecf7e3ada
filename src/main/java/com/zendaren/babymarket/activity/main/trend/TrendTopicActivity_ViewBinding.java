/*
 * Binds TrendTopicActivity's topicView to R.id.topicView in the given source view, and the lookup
 * fails if the view is missing or has the wrong type. unbind clears the field and the target, so a
 * second call throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.topic.TopicView;

public class TrendTopicActivity_ViewBinding<T extends TrendTopicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrendTopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topicView = Utils.findRequiredViewAsType(source, R.id.topicView, "field 'topicView'", TopicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicView = null;

    this.target = null;
  }
}
