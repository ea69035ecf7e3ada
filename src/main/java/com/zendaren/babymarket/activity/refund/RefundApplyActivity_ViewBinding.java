/*
 * Connects RefundApplyActivity's view fields and click handlers to a given source view hierarchy,
 * and later disconnects them. The constructor looks up each required view by id, casts it into the
 * matching activity field, and attaches debounced click listeners that call the activity's handler
 * methods. Each clickable view is also kept in its own field, because unbind needs it to remove
 * the listener. unbind clears every view field on the activity, detaches every listener, and can
 * run only once per binding.
 */
package com.zendaren.babymarket.activity.refund;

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
import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.view.ItemQuantitySelector;

import takecare.lib.widget.MoneyEditText;
import takecare.widget.TCImgGallery;

public class RefundApplyActivity_ViewBinding<T extends RefundApplyActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null at the end of unbind,
   * which is how a second call is detected.
   */
  protected T target;

  /**
   * The six fields below hold the six clickable views. Two pairs share a handler: goodStatusEt and
   * goodsStatusLayout both open the goods-status dialog, and reasonEt and reasonLayout both open
   * the reason dialog.
   */
  private View view2131755356;

  private View view2131755358;

  private View view2131755349;

  private View view2131755355;

  private View view2131755357;

  private View view2131755351;

  /**
   * Any listed id missing from the source, or a view of the wrong type, makes the Utils lookup
   * fail during binding instead of later on use.
   */
  @UiThread
  public RefundApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.productView = Utils.findRequiredViewAsType(source, R.id.productView, "field 'productView'", OrderProductView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.couponAmountTv, "field 'couponAmountTv'", TextView.class);
    target.goodsStatusContainer = Utils.findRequiredViewAsType(source, R.id.goodsStatusContainer, "field 'goodsStatusContainer'", LinearLayout.class);
    // goodStatusEt is both a bound field and a click target, so it is looked up once and then
    // cast, and the same view object serves both roles.
    view = Utils.findRequiredView(source, R.id.goodStatusEt, "field 'goodStatusEt' and method 'onGoodsStatusClick'");
    target.goodStatusEt = Utils.castView(view, R.id.goodStatusEt, "field 'goodStatusEt'", EditText.class);
    view2131755356 = view;
    // DebouncingOnClickListener drops a click that quickly follows another, which keeps a double
    // tap from opening two dialogs or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reasonEt, "field 'reasonEt' and method 'onReasonClick'");
    target.reasonEt = Utils.castView(view, R.id.reasonEt, "field 'reasonEt'", EditText.class);
    view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantityLayout, "field 'quantityLayout'", LinearLayout.class);
    target.quantitySelector = Utils.findRequiredViewAsType(source, R.id.quantitySelector, "field 'quantitySelector'", ItemQuantitySelector.class);
    target.maxMoneyTv = Utils.findRequiredViewAsType(source, R.id.maxMoneyTv, "field 'maxMoneyTv'", TextView.class);
    target.maxMoneyEt = Utils.findRequiredViewAsType(source, R.id.maxMoneyEt, "field 'maxMoneyEt'", MoneyEditText.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipayAccountEt, "field 'alipayAccountEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addImgLayout, "field 'addImgLayout' and method 'onAddImgClick'");
    target.addImgLayout = Utils.castView(view, R.id.addImgLayout, "field 'addImgLayout'", LinearLayout.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImgClick();
      }
    });
    target.imgGallery = Utils.findRequiredViewAsType(source, R.id.imgGallery, "field 'imgGallery'", TCImgGallery.class);
    // goodsStatusLayout and reasonLayout are click targets only, with no activity field, so only
    // the listener field keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.goodsStatusLayout, "method 'onGoodsStatusClick'");
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reasonLayout, "method 'onReasonClick'");
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClick();
      }
    });
    // The submit button is likewise bound only for its click, which starts the validation and
    // confirmation flow in onSubmitClick.
    view = Utils.findRequiredView(source, R.id.sumbitBt, "method 'onSubmitClick'");
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of failing on the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTv = null;
    target.statusTv = null;
    target.productView = null;
    target.totalAmountTv = null;
    target.couponAmountTv = null;
    target.goodsStatusContainer = null;
    target.goodStatusEt = null;
    target.reasonEt = null;
    target.quantityLayout = null;
    target.quantitySelector = null;
    target.maxMoneyTv = null;
    target.maxMoneyEt = null;
    target.alipayAccountEt = null;
    target.remarkEt = null;
    target.addImgLayout = null;
    target.imgGallery = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // the activity reachable once the binding is cleared.
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;

    this.target = null;
  }
}
