/*
 * Connects DeliveryActivity's three annotated view fields to views found by id under the source
 * view, and sends the exit image's clicks to onClickExit through a ButterKnife debouncing
 * listener. unbind clears the fields and that click listener. It works only once, because target
 * is set to null, and a second call throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.DeliveryModeChoosedView;

public class DeliveryActivity_ViewBinding<T extends DeliveryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the exit view so unbind can remove its click listener.
   */
  private View view2131755245;

  @UiThread
  public DeliveryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.modeChoosedView = Utils.findRequiredViewAsType(source, R.id.mode_choose_ll, "field 'modeChoosedView'", DeliveryModeChoosedView.class);
    // The same view serves both the exitIv field and the onClickExit handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.exit_img_iv, "field 'exitIv' and method 'onClickExit'");
    target.exitIv = Utils.castView(view, R.id.exit_img_iv, "field 'exitIv'", ImageView.class);
    view2131755245 = view;
    // The debouncing listener ignores further clicks that come in quick succession, so finish is
    // not triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modeChoosedView = null;
    target.exitIv = null;
    target.viewPager = null;

    view2131755245.setOnClickListener(null);
    view2131755245 = null;

    this.target = null;
  }
}
