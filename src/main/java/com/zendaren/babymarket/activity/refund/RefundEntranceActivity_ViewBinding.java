/*
 * Connects RefundEntranceActivity's six bound fields and two click handlers to its layout.
 * refundGoodsLayout is looked up once and serves both as a field and as a click target;
 * refundOnlyLayout has no field and is kept only in view2131755366 so its listener can later be
 * removed. unbind nulls the fields, detaches both listeners and drops the target, and may run only
 * once before it throws.
 */
package com.zendaren.babymarket.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderProductView;

public class RefundEntranceActivity_ViewBinding<T extends RefundEntranceActivity> implements Unbinder {
  protected T target;

  private View view2131755365;

  private View view2131755366;

  @UiThread
  public RefundEntranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", OrderProductView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.couponAmountTv, "field 'couponAmountTv'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // the error.
    view = Utils.findRequiredView(source, R.id.refundGoodsLayout, "field 'refundGoodsLayout' and method 'onRefundGoodsClick'");
    target.refundGoodsLayout = Utils.castView(view, R.id.refundGoodsLayout, "field 'refundGoodsLayout'", LinearLayout.class);
    view2131755365 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens RefundApplyActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundGoodsClick();
      }
    });
    // This lookup still fails hard if the view is missing, even though no field stores it.
    view = Utils.findRequiredView(source, R.id.refundOnlyLayout, "method 'onRefundOnlyClick'");
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundOnlyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTv = null;
    target.statusTv = null;
    target.productView = null;
    target.totalAmountTv = null;
    target.couponAmountTv = null;
    target.refundGoodsLayout = null;

    // Clearing the listeners stops the views holding the activity through the anonymous listeners,
    // which capture target.
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;

    this.target = null;
  }
}
