/*
 * Binds SpecialHomeFrag's views: the constructor looks up eListView into the fragment field and
 * attaches a debouncing click listener on titleMoreBtn that calls onTitleMoreClick, and unbind
 * clears both again.
 */
package com.zendaren.babymarket.activity.main.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoExpandableListView;

public class SpecialHomeFrag_ViewBinding<T extends SpecialHomeFrag> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View titleMoreBtnView;

  @UiThread
  public SpecialHomeFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.eListView = Utils.findRequiredViewAsType(source, R.id.eListView, "field 'eListView'", AutoExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.titleMoreBtn, "method 'onTitleMoreClick'");
    titleMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eListView = null;

    titleMoreBtnView.setOnClickListener(null);
    titleMoreBtnView = null;

    this.target = null;
  }
}
