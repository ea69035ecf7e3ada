/*
 * Binds HomeFrag's view fields to views found in a given root and routes taps on changeModeBtn to
 * onChangeModeClick; unbind clears the fields and the listener again.
 */
package com.zendaren.babymarket.activity.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class HomeFrag_ViewBinding<T extends HomeFrag> implements Unbinder {
  protected T target;

  private View changeModeView;

  @UiThread
  public HomeFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if no view has the id or the view is of the wrong type, naming
    // the field in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", HomeTopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", HomeTabLayout.class);
    view = Utils.findRequiredView(source, R.id.changeModeBtn, "field 'changeModeBtn' and method 'onChangeModeClick'");
    target.changeModeBtn = Utils.castView(view, R.id.changeModeBtn, "field 'changeModeBtn'", ImageButton.class);
    // The button view is also kept here so that unbind can remove its listener after the target's
    // field is cleared.
    changeModeView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap toggles the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeClick();
      }
    });
    target.allSortTv = Utils.findRequiredViewAsType(source, R.id.allSortTv, "field 'allSortTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tabLayout = null;
    target.changeModeBtn = null;
    target.allSortTv = null;
    target.viewPager = null;

    changeModeView.setOnClickListener(null);
    changeModeView = null;

    this.target = null;
  }
}
