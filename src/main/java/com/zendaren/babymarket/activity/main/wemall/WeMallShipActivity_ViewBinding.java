/*
 * Copies the views of a shipping screen's layout into fields of the target activity and routes
 * clicks on six views to its handler methods. The constructor looks up each id in the source view,
 * and a missing view makes the lookup fail with the quoted field or method name. Each clickable
 * view is also kept in a private field so that unbind can detach its listener. unbind reverses the
 * constructor's work and may run only once, since it clears target at the end and a second call
 * throws.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class WeMallShipActivity_ViewBinding<T extends WeMallShipActivity> implements Unbinder {
  protected T target;

  /**
   * The fold_tv view, kept so unbind can remove its click listener.
   */
  private View view2131755446;

  /**
   * The shipTv view, which has no target field and is only kept here.
   */
  private View view2131755456;

  /**
   * The logisticsModeTv view.
   */
  private View view2131755450;

  /**
   * The logisticsExpressTv view.
   */
  private View view2131755453;

  /**
   * The scanCodeBtn view.
   */
  private View view2131755348;

  /**
   * The logisticsTv view.
   */
  private View view2131755455;

  @UiThread
  public WeMallShipActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.logisticsNoEt = Utils.findRequiredViewAsType(source, R.id.logisticsNoEt, "field 'logisticsNoEt'", EditText.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCodeTv, "field 'orderCodeTv'", TextView.class);
    // A single lookup serves both the foldTv field and the fold handler, so the description names
    // both for the failure message.
    View view = Utils.findRequiredView(source, R.id.fold_tv, "field 'foldTv' and method 'fold'");
    target.foldTv = Utils.castView(view, R.id.fold_tv, "field 'foldTv'", TextView.class);
    view2131755446 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so one tap
    // cannot call fold twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fold();
      }
    });
    target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receiveTv, "field 'receiveTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.logisticsModeValTv = Utils.findRequiredViewAsType(source, R.id.logisticsModeValTv, "field 'logisticsModeValTv'", TextView.class);
    target.logisticsExpressValTv = Utils.findRequiredViewAsType(source, R.id.logisticsExpressValTv, "field 'logisticsExpressValTv'", TextView.class);
    target.spaceLayout = Utils.findRequiredViewAsType(source, R.id.spaceLayout, "field 'spaceLayout'", LinearLayout.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    // The local variable is reused: shipTv only gets a handler, so it has no cast and no target
    // field.
    view = Utils.findRequiredView(source, R.id.shipTv, "method 'ship'");
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ship();
      }
    });
    view = Utils.findRequiredView(source, R.id.logisticsModeTv, "method 'setLogisticsMode'");
    view2131755450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogisticsMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.logisticsExpressTv, "method 'setLogisticsExpress'");
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogisticsExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanCodeBtn, "method 'scanCode'");
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.logisticsTv, "method 'setDefaulLogisticsCop'");
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefaulLogisticsCop();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call, or one after the bindings were cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logisticsNoEt = null;
    target.orderCodeTv = null;
    target.foldTv = null;
    target.receiveTv = null;
    target.addressTv = null;
    target.logisticsModeValTv = null;
    target.logisticsExpressValTv = null;
    target.spaceLayout = null;
    target.viewDivider = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable after unbind.
    view2131755446.setOnClickListener(null);
    view2131755446 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
