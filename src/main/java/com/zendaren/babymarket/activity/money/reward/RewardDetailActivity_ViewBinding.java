/*
 * Binds RewardDetailActivity's eight view fields to views looked up by id under a source View, and
 * clears them again on unbind.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;

import takecare.lib.widget.FlowLayout;

public class RewardDetailActivity_ViewBinding<T extends RewardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field name
   * in its message when the view is absent or not of the stated class. The layout must therefore
   * contain all eight ids.
   */
  @UiThread
  public RewardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ViewMoneyDetailHeader.class);
    target.lineFlow = Utils.findRequiredViewAsType(source, R.id.lineFlow, "field 'lineFlow'", FlowLayout.class);
    target.detailAmountTv = Utils.findRequiredViewAsType(source, R.id.detailAmountTv, "field 'detailAmountTv'", TextView.class);
    target.returnMoneyLayout = Utils.findRequiredViewAsType(source, R.id.returnMoneyLayout, "field 'returnMoneyLayout'", LinearLayout.class);
    target.returnMoneyTv = Utils.findRequiredViewAsType(source, R.id.returnMoneyTv, "field 'returnMoneyTv'", TextView.class);
    target.buyerNameTv = Utils.findRequiredViewAsType(source, R.id.buyerNameTv, "field 'buyerNameTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws here. The @CallSuper annotation
    // asks overriding subclasses to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerView = null;
    target.lineFlow = null;
    target.detailAmountTv = null;
    target.returnMoneyLayout = null;
    target.returnMoneyTv = null;
    target.buyerNameTv = null;
    target.createTimeTv = null;
    target.payTimeTv = null;

    this.target = null;
  }
}
