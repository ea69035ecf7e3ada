/*
 * Connects WeMallOrderDetailActivity's annotated fields and copy handlers to the views of an
 * inflated layout, and later undoes that. The constructor looks up every id under the given source
 * view, stores each result in the matching activity field, and wires the two copy views to call
 * partCopyAction and allCopyAction. unbind reverses all of it and can succeed only once per
 * binding.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class WeMallOrderDetailActivity_ViewBinding<T extends WeMallOrderDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it attached to the part-copy view.
   */
  private View view2131755418;

  /**
   * Serves the same role for the all-copy view.
   */
  private View view2131755419;

  @UiThread
  public WeMallOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist under source with the stated type. A missing view fails at
    // once, with an error that names the field or method from its description string.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.buyerIDTv = Utils.findRequiredViewAsType(source, R.id.buyerIDTv, "field 'buyerIDTv'", TextView.class);
    target.buyMessageTv = Utils.findRequiredViewAsType(source, R.id.buyMessageTv, "field 'buyMessageTv'", TextView.class);
    target.saleMessageTv = Utils.findRequiredViewAsType(source, R.id.saleMessageTv, "field 'saleMessageTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.sameFreightTv = Utils.findRequiredViewAsType(source, R.id.sameFreightTv, "field 'sameFreightTv'", TextView.class);
    target.priceQntyTv = Utils.findRequiredViewAsType(source, R.id.price_qnty_tv, "field 'priceQntyTv'", TextView.class);
    target.sumPriceTv = Utils.findRequiredViewAsType(source, R.id.product_sum_price_tv, "field 'sumPriceTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'taxTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.product_coupon_tv, "field 'couponTv'", TextView.class);
    target.saveMoneyTv = Utils.findRequiredViewAsType(source, R.id.save_money_tv, "field 'saveMoneyTv'", TextView.class);
    target.orderModifyLayout = Utils.findRequiredViewAsType(source, R.id.orderModifyLayout, "field 'orderModifyLayout'", LinearLayout.class);
    target.orderViewLayout = Utils.findRequiredViewAsType(source, R.id.orderViewLayout, "field 'orderViewLayout'", LinearLayout.class);
    target.buyMessageLayout = Utils.findRequiredViewAsType(source, R.id.buyMessageLayout, "field 'buyMessageLayout'", LinearLayout.class);
    target.saleMessageLayout = Utils.findRequiredViewAsType(source, R.id.saleMessageLayout, "field 'saleMessageLayout'", LinearLayout.class);
    target.modifyPriceTv = Utils.findRequiredViewAsType(source, R.id.modifyPriceTv, "field 'modifyPriceTv'", TextView.class);
    target.modifyFreightTv = Utils.findRequiredViewAsType(source, R.id.modifyFreightTv, "field 'modifyFreightTv'", TextView.class);
    target.viewMessageTv = Utils.findRequiredViewAsType(source, R.id.viewMessageTv, "field 'viewMessageTv'", TextView.class);
    target.logisticsInfoTv = Utils.findRequiredViewAsType(source, R.id.logisticsInfoTv, "field 'logisticsInfoTv'", TextView.class);
    // partitionView is used only as a plain View, so no type cast is requested.
    target.partitionView = Utils.findRequiredView(source, R.id.partitionView, "field 'partitionView'");
    view = Utils.findRequiredView(source, R.id.part_copy_tv, "method 'partCopyAction'");
    view2131755418 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // reset, so a quick double tap calls partCopyAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partCopyAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_copy_tv, "method 'allCopyAction'");
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCopyAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has run throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views so they can be freed with
    // the layout.
    target.statusTv = null;
    target.idNumberTv = null;
    target.createTimeTv = null;
    target.buyerIDTv = null;
    target.buyMessageTv = null;
    target.saleMessageTv = null;
    target.addressTv = null;
    target.countTv = null;
    target.sameFreightTv = null;
    target.priceQntyTv = null;
    target.sumPriceTv = null;
    target.freightTv = null;
    target.taxTv = null;
    target.couponTv = null;
    target.saveMoneyTv = null;
    target.orderModifyLayout = null;
    target.orderViewLayout = null;
    target.buyMessageLayout = null;
    target.saleMessageLayout = null;
    target.modifyPriceTv = null;
    target.modifyFreightTv = null;
    target.viewMessageTv = null;
    target.logisticsInfoTv = null;
    target.partitionView = null;

    // Listeners are detached before the view fields are cleared; reversing the two steps would
    // dereference null.
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;

    // Clearing target last is what makes a repeat call hit the check above.
    this.target = null;
  }
}
