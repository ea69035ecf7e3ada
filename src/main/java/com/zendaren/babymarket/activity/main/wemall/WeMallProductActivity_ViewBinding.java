/*
 * Binds WeMallProductActivity's closeBtn, selectView and viewPager from the source view and routes
 * closeBtn clicks to onClickExit through a debouncing listener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.ModeSelectView;

public class WeMallProductActivity_ViewBinding<T extends WeMallProductActivity> implements Unbinder {
  protected T target;

  private View closeBtnView;

  @UiThread
  public WeMallProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onClickExit'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageButton.class);
    // Kept so unbind can still remove the click listener after target.closeBtn has been cleared.
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", ModeSelectView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBtn = null;
    target.selectView = null;
    target.viewPager = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}
