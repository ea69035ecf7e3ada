/*
 * ButterKnife binding for the sale remark screen. It looks up the remark EditText and wires the
 * save view's clicks to sendSaleRemark. unbind reverses both so the activity's views are no longer
 * referenced.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class WeMallSaleRemarkActivity_ViewBinding<T extends WeMallSaleRemarkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on the save view.
   */
  private View sendRemarkView;

  @UiThread
  public WeMallSaleRemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.sale_remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remark_save_tv, "method 'sendSaleRemark'");
    sendRemarkView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a fast double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSaleRemark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.remarkEt = null;

    sendRemarkView.setOnClickListener(null);
    sendRemarkView = null;

    this.target = null;
  }
}
