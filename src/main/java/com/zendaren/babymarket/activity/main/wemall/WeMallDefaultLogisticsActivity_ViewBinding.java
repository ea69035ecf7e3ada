/*
 * Connects the default-logistics activity to its layout. Three fields get the search box, the
 * search bar and the title bar, and four text buttons route their taps to search, cancel, exit and
 * saveLogistics. The buttons are not stored on the activity; this class keeps them itself so
 * unbind can detach their listeners. After unbind the activity's fields are null and the binding
 * cannot be unbound again.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the search and title views; the four text buttons only get click handlers.
 */
public class WeMallDefaultLogisticsActivity_ViewBinding<T extends WeMallDefaultLogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so their click listeners can be removed in unbind.
   */
  private View searchTvView;

  private View cancelTvView;

  private View exitTvView;

  private View saveTvView;

  @UiThread
  public WeMallDefaultLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each button; each lookup throws, naming the missing method, if the
    // id is absent.
    View view;
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.searchContentEt, "field 'searchContentEt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'search'");
    searchTvView = view;
    // Debounced listeners ignore a tap that arrives before the previous one has been handled, so a
    // quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'cancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitTv, "method 'exit'");
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'saveLogistics'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLogistics();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first, then each listener is detached before its view reference is
    // dropped.
    target.searchContentEt = null;
    target.searchLayout = null;
    target.titleLayout = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    this.target = null;
  }
}
