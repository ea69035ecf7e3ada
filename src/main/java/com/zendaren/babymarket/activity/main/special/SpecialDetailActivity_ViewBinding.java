/*
 * Butter Knife binding for SpecialDetailActivity. The constructor finds three required views
 * (title text, network image and content text), casts each one and assigns it to the activity.
 * unbind nulls all three and the target, and a second call throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.main.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

/**
 * Binds the title, picture and text of the special.
 */
public class SpecialDetailActivity_ViewBinding<T extends SpecialDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mainIv = Utils.findRequiredViewAsType(source, R.id.mainIv, "field 'mainIv'", TCNetworkImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This fails fast on a repeated unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.mainIv = null;
    target.contentTv = null;

    this.target = null;
  }
}
