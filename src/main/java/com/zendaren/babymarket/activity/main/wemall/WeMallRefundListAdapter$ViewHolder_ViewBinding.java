/*
 * Binds the views of one refund list row into the fields of a WeMallRefundListAdapter.ViewHolder
 * and later releases them. The constructor finds each view by resource id inside the row's root
 * view, casts it to the field's type and assigns it to the matching holder field. unbind nulls
 * each field and the holder reference. A holder can be unbound only once; a repeat throws.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoListView;

public class WeMallRefundListAdapter$ViewHolder_ViewBinding<T extends WeMallRefundListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is what the guard at the start of unbind checks.
   */
  protected T target;

  @UiThread
  public WeMallRefundListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The nested list of refund lines is cast to the library's AutoListView type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoListView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    // Several ids here differ from their fields (count_tv for commodityCountTv, price_qnty_tv for
    // totalMoneyTv, mobile_tv for contactTv); the id alone selects the view, and the quoted name
    // only appears in the error raised when it is missing.
    target.commodityCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'commodityCountTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.price_qnty_tv, "field 'totalMoneyTv'", TextView.class);
    target.appendixTv = Utils.findRequiredViewAsType(source, R.id.price_appendix_tv, "field 'appendixTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'contactTv'", TextView.class);
    target.refundTypeTV = Utils.findRequiredViewAsType(source, R.id.refundTypeTV, "field 'refundTypeTV'", TextView.class);
    target.refundReasonTV = Utils.findRequiredViewAsType(source, R.id.refundReasonTV, "field 'refundReasonTV'", TextView.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logisticsLayout, "field 'logisticsLayout'", LinearLayout.class);
    target.logisticsTypeTv = Utils.findRequiredViewAsType(source, R.id.logisticsTypeTv, "field 'logisticsTypeTv'", TextView.class);
    target.logisticsValTv = Utils.findRequiredViewAsType(source, R.id.logisticsValTv, "field 'logisticsValTv'", TextView.class);
    target.logisticsInfoIv = Utils.findRequiredViewAsType(source, R.id.logisticsInfoIv, "field 'logisticsInfoIv'", ImageView.class);
    // Holds the row's two action buttons; the adapter recolours its background for each mode.
    target.terminalLayout = Utils.findRequiredViewAsType(source, R.id.layout_terminal, "field 'terminalLayout'", LinearLayout.class);
    target.refuseRefundTv = Utils.findRequiredViewAsType(source, R.id.refuseRefundTv, "field 'refuseRefundTv'", TextView.class);
    target.agressRefundTv = Utils.findRequiredViewAsType(source, R.id.agressRefundTv, "field 'agressRefundTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.idNumberTv = null;
    target.statusTv = null;
    target.commodityCountTv = null;
    target.totalMoneyTv = null;
    target.appendixTv = null;
    target.contactTv = null;
    target.refundTypeTV = null;
    target.refundReasonTV = null;
    target.logisticsLayout = null;
    target.logisticsTypeTv = null;
    target.logisticsValTv = null;
    target.logisticsInfoIv = null;
    target.terminalLayout = null;
    target.refuseRefundTv = null;
    target.agressRefundTv = null;

    this.target = null;
  }
}
