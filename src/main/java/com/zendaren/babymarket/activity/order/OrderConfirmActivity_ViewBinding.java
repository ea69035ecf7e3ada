/*
 * Wires an OrderConfirmActivity to its layout: the constructor looks up each required child view
 * under source, casts it to the field's type and stores it on the target, then hooks the submit
 * button to onSubmitAction. unbind reverses this by nulling every view field, detaching the submit
 * listener and dropping the target reference. Because unbind clears target, it can run only once
 * per binding, and a second call throws.
 */
package com.zendaren.babymarket.activity.order;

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
import com.zendaren.babymarket.view.DeliveryModeChoosedView;

public class OrderConfirmActivity_ViewBinding <T extends OrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so that unbind can remove the listener the constructor attached to it.
   */
  private View view2131755215;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type, and the quoted string names the field in that error.
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.viewAddress, "field 'viewAddress'", OrderAddressView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.deliveryLayout, "field 'deliveryLayout'", LinearLayout.class);
    target.modeChoosedView = Utils.findRequiredViewAsType(source, R.id.mode_choose_ll, "field 'modeChoosedView'", DeliveryModeChoosedView.class);
    target.deliveryContentLayout = Utils.findRequiredViewAsType(source, R.id.delivery_content_layout, "field 'deliveryContentLayout'", LinearLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.shopPhoneTv = Utils.findRequiredViewAsType(source, R.id.shopPhoneTv, "field 'shopPhoneTv'", TextView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shopAddressTv, "field 'shopAddressTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.orderFeeView = Utils.findRequiredViewAsType(source, R.id.orderFeeView, "field 'orderFeeView'", OrderFeeView.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sumTv, "field 'sumTv'", TextView.class);
    target.payHintLayout = Utils.findRequiredViewAsType(source, R.id.payHintLayout, "field 'payHintLayout'", LinearLayout.class);
    target.viewSwitch = Utils.findRequiredViewAsType(source, R.id.viewSwitch, "field 'viewSwitch'", OrderSwitchView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    // The button only needs a listener, so it is kept in this binding's own field rather than on
    // the target.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmitAction'");
    view2131755215 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onSubmitAction twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and failing here keeps the views from being cleared
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAddress = null;
    target.deliveryLayout = null;
    target.modeChoosedView = null;
    target.deliveryContentLayout = null;
    target.shopNameTv = null;
    target.shopPhoneTv = null;
    target.shopAddressTv = null;
    target.couponLayout = null;
    target.couponTv = null;
    target.orderFeeView = null;
    target.sumTv = null;
    target.payHintLayout = null;
    target.viewSwitch = null;
    target.remarkEt = null;

    // Detaching the listener releases the anonymous class that captures target, so the button no
    // longer keeps the activity alive.
    view2131755215.setOnClickListener(null);
    view2131755215 = null;

    this.target = null;
  }
}
