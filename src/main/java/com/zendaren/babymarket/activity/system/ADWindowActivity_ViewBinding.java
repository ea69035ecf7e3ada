/*
 * Binds ADWindowActivity's views. It finds the ad image and the close button in the source view,
 * assigns the image field, and attaches click listeners that call onADClick and onCloseClick.
 * unbind reverses all of this and may run only once per binding.
 */
package com.zendaren.babymarket.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class ADWindowActivity_ViewBinding<T extends ADWindowActivity> implements Unbinder {
  protected T target;

  /**
   * Both view fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131755185;

  private View view2131755186;

  @UiThread
  public ADWindowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.adImageView, "field 'adImageView' and method 'onADClick'");
    target.adImageView = Utils.castView(view, R.id.adImageView, "field 'adImageView'", TCNetworkImageView.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onADClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseClick'");
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adImageView = null;

    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;

    // Clearing target last lets the check above catch repeated calls.
    this.target = null;
  }
}
