/*
 * Connects the seven view fields of CrowdfundingRevenueActivity to views of its inflated layout by
 * id. unbind clears them again, so the activity keeps no references to the old view tree. Every
 * lookup is required: a missing id or a wrong view type throws at bind time, with the field name
 * in the message.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;

import takecare.lib.widget.FlowLayout;

public class CrowdfundingRevenueActivity_ViewBinding<T extends CrowdfundingRevenueActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdfundingRevenueActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each field's declared type must match the view found at its id; headerView and lineFlow are
    // custom widget classes rather than framework views.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ViewMoneyDetailHeader.class);
    target.lineFlow = Utils.findRequiredViewAsType(source, R.id.lineFlow, "field 'lineFlow'", FlowLayout.class);
    target.detailAmountTv = Utils.findRequiredViewAsType(source, R.id.detailAmountTv, "field 'detailAmountTv'", TextView.class);
    target.buyerNameTv = Utils.findRequiredViewAsType(source, R.id.buyerNameTv, "field 'buyerNameTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.productQntyTv = Utils.findRequiredViewAsType(source, R.id.productQntyTv, "field 'productQntyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.lineFlow = null;
    target.detailAmountTv = null;
    target.buyerNameTv = null;
    target.productNameTv = null;
    target.productQntyTv = null;
    target.timeTv = null;

    // Clearing target is what lets a later unbind detect the repeat.
    this.target = null;
  }
}
