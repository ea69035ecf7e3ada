/*
 * Connects ModifyLiftActivity's confirm button field and its click handlers to the layout. The
 * confirm view is stored in ensureBtn and routed to onResultBack, and the exit image is routed to
 * onClickExit, both through debouncing listeners that swallow rapid repeat taps. unbind detaches
 * both listeners, nulls the field and the target, and throws if called twice.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class ModifyLiftActivity_ViewBinding<T extends ModifyLiftActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can remove their click listeners after the target field is
   * cleared.
   */
  private View ensureBtnView;

  private View exitImgView;

  @UiThread
  public ModifyLiftActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensureBtn, "field 'ensureBtn' and method 'onResultBack'");
    target.ensureBtn = Utils.castView(view, R.id.ensureBtn, "field 'ensureBtn'", TextView.class);
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_img_iv, "method 'onClickExit'");
    exitImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ensureBtn = null;

    // Removing the listeners stops the anonymous callbacks from reaching the target after it is
    // released.
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    exitImgView.setOnClickListener(null);
    exitImgView = null;

    this.target = null;
  }
}
