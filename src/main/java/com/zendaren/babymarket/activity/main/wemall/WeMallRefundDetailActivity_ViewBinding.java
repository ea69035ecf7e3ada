/*
 * Binds the refund detail screen's views into the fields of a WeMallRefundDetailActivity, then
 * releases them. The constructor looks up each view by its resource id inside source, casts it to
 * the expected type and assigns it to the matching field. unbind nulls every one of those fields
 * and drops the activity reference. The calls run in that order, construct once and then unbind
 * once, since a second unbind throws.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * T accepts the activity or any subclass of it, so the same binding serves both.
 */
public class WeMallRefundDetailActivity_ViewBinding<T extends WeMallRefundDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public WeMallRefundDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, and the quoted field name is
    // used in its error message; the view is found by id only.
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
    target.buyerIDTv = Utils.findRequiredViewAsType(source, R.id.buyerIDTv, "field 'buyerIDTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refundCodeTv, "field 'refundCodeTv'", TextView.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refundStatusTv, "field 'refundStatusTv'", TextView.class);
    target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refundTypeTv, "field 'refundTypeTv'", TextView.class);
    target.refundValueTv = Utils.findRequiredViewAsType(source, R.id.refundValueTv, "field 'refundValueTv'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
    // The id count_tv differs in form from the field countTv, as do several ids below; only the id
    // decides which view is found.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.sameFreightTv = Utils.findRequiredViewAsType(source, R.id.sameFreightTv, "field 'sameFreightTv'", TextView.class);
    target.priceQntyTv = Utils.findRequiredViewAsType(source, R.id.price_qnty_tv, "field 'priceQntyTv'", TextView.class);
    target.sumPriceTv = Utils.findRequiredViewAsType(source, R.id.product_sum_price_tv, "field 'sumPriceTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'taxTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.product_coupon_tv, "field 'couponTv'", TextView.class);
    target.saveMoneyTv = Utils.findRequiredViewAsType(source, R.id.save_money_tv, "field 'saveMoneyTv'", TextView.class);
    target.refuseRefundTv = Utils.findRequiredViewAsType(source, R.id.refuseRefundTv, "field 'refuseRefundTv'", TextView.class);
    target.agressRefundTv = Utils.findRequiredViewAsType(source, R.id.agressRefundTv, "field 'agressRefundTv'", TextView.class);
    // The only view here bound as a LinearLayout rather than a TextView.
    target.refundTerminalLayout = Utils.findRequiredViewAsType(source, R.id.refundTerminalLayout, "field 'refundTerminalLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of silently doing nothing, because the last step of the
    // first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field leaves the activity holding no references to these views once unbound.
    target.idNumberTv = null;
    target.buyerIDTv = null;
    target.createTimeTv = null;
    target.refundCodeTv = null;
    target.refundStatusTv = null;
    target.refundTypeTv = null;
    target.refundValueTv = null;
    target.refundReasonTv = null;
    target.countTv = null;
    target.sameFreightTv = null;
    target.priceQntyTv = null;
    target.sumPriceTv = null;
    target.freightTv = null;
    target.taxTv = null;
    target.couponTv = null;
    target.saveMoneyTv = null;
    target.refuseRefundTv = null;
    target.agressRefundTv = null;
    target.refundTerminalLayout = null;

    this.target = null;
  }
}
