/*
 * Wires a CrowdfundingView's thirteen view fields to the child views found under a source view,
 * and later releases them. The constructor resolves each id and assigns it to the matching field
 * of target, checking it against that field's declared type. unbind sets the same fields back to
 * null and drops target, so a second unbind throws.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class CrowdfundingView_ViewBinding<T extends CrowdfundingView> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Marked for the UI thread because it reads the view hierarchy. Each lookup is required: a
   * missing id or a view of the wrong type fails here, and the quoted field description goes into
   * the error message.
   */
  @UiThread
  public CrowdfundingView_ViewBinding(T target, View source) {
    this.target = target;

    // dividerView is declared as a plain View, so this lookup does not cast it to a subtype.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.productIv = Utils.findRequiredViewAsType(source, R.id.productIv, "field 'productIv'", TCNetworkImageView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.myMoneyTv = Utils.findRequiredViewAsType(source, R.id.myMoneyTv, "field 'myMoneyTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.balanceAmountTv = Utils.findRequiredViewAsType(source, R.id.balanceAmountTv, "field 'balanceAmountTv'", TextView.class);
    target.saleNumberTv = Utils.findRequiredViewAsType(source, R.id.saleNumberTv, "field 'saleNumberTv'", TextView.class);
    target.piecesNumberTv = Utils.findRequiredViewAsType(source, R.id.piecesNumberTv, "field 'piecesNumberTv'", TextView.class);
    target.returnMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.returnMoneyTitleTv, "field 'returnMoneyTitleTv'", TextView.class);
    target.returnMoneyTv = Utils.findRequiredViewAsType(source, R.id.returnMoneyTv, "field 'returnMoneyTv'", TextView.class);
    target.lookDetailTv = Utils.findRequiredViewAsType(source, R.id.lookDetailTv, "field 'lookDetailTv'", TextView.class);
  }

  /**
   * CallSuper means any subclass that overrides this must call it, so the fields below are always
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dividerView = null;
    target.productIv = null;
    target.endTv = null;
    target.productNameTv = null;
    target.myMoneyTv = null;
    target.startTimeTv = null;
    target.progressBar = null;
    target.balanceAmountTv = null;
    target.saleNumberTv = null;
    target.piecesNumberTv = null;
    target.returnMoneyTitleTv = null;
    target.returnMoneyTv = null;
    target.lookDetailTv = null;

    // Clearing target last is what makes the guard above fire on the next call.
    this.target = null;
  }
}
