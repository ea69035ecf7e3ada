/*
 * Binds the fragment's layout to its view fields and click handlers, and later undoes that
 * binding. The constructor looks up each required view in source and casts the ones the fragment
 * reads into its fields. Each clickable view gets a debouncing listener that forwards to the
 * matching handler on the target. Views that only carry a handler are kept in private fields so
 * unbind can detach their listeners. unbind clears target and throws if called again, so it may
 * run once per instance.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkRoundImageView;

public class MineFrag_ViewBinding<T extends MineFrag> implements Unbinder {
  /**
   * Fragment whose fields this instance fills; it becomes null after unbind, which is how a repeat
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private view field below holds a clicked view for unbind to clear; customer service,
   * message and avatar also back a fragment field, the rest have no field on the target.
   */
  private View customerServiceBtnView;

  private View messageBtnView;

  private View avatarIvView;

  private View qrCodeBtnView;

  private View mineOrderTvView;

  private View applyStoreLlView;

  private View trendCountLayoutView;

  private View attentionCountLayoutView;

  private View fansCountLayoutView;

  @UiThread
  public MineFrag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // missing from source, so a layout without this view fails at bind time instead of on first
    // use.
    view = Utils.findRequiredView(source, R.id.customerServiceBtn, "field 'customerServiceBtn' and method 'onCustomerServiceClick'");
    target.customerServiceBtn = Utils.castView(view, R.id.customerServiceBtn, "field 'customerServiceBtn'", ImageButton.class);
    customerServiceBtnView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls onCustomerServiceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onMessageClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", ImageButton.class);
    messageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onAvatarClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    // These views are only read by the fragment, never clicked, so each is found and cast in one
    // step and not kept here; a view of another class makes the cast throw.
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'nicknameTv'", TextView.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.userTypeTv, "field 'userTypeTv'", TextView.class);
    target.wemallEnterIv = Utils.findRequiredViewAsType(source, R.id.we_mall_enter_iv, "field 'wemallEnterIv'", ImageView.class);
    target.trendCountTv = Utils.findRequiredViewAsType(source, R.id.trendCountTv, "field 'trendCountTv'", TextView.class);
    target.attentionCountTv = Utils.findRequiredViewAsType(source, R.id.attentionCountTv, "field 'attentionCountTv'", TextView.class);
    target.fansCountTv = Utils.findRequiredViewAsType(source, R.id.fansCountTv, "field 'fansCountTv'", TextView.class);
    target.orderGv = Utils.findRequiredViewAsType(source, R.id.orderGv, "field 'orderGv'", AutoGridView.class);
    target.weMallGv = Utils.findRequiredViewAsType(source, R.id.weMallGv, "field 'weMallGv'", AutoGridView.class);
    target.weMallLayout = Utils.findRequiredViewAsType(source, R.id.we_mall_layout, "field 'weMallLayout'", LinearLayout.class);
    target.serviceGv = Utils.findRequiredViewAsType(source, R.id.serviceGv, "field 'serviceGv'", AutoGridView.class);
    target.serviceLv = Utils.findRequiredViewAsType(source, R.id.serviceLv, "field 'serviceLv'", AutoListView.class);
    // From here on the views have no field on the fragment; only a listener is attached, and the
    // view is held so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.qrCodeBtn, "method 'onQRCodeClick'");
    qrCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mineOrderTv, "method 'onOrderClick'");
    mineOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyStoreLl, "method 'onApplyStoreClick'");
    applyStoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyStoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.trendCountLayout, "method 'onTrendCountClick'");
    trendCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionCountLayout, "method 'onAttentionCountClick'");
    attentionCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttentionCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fansCountLayout, "method 'onFansCountClick'");
    fansCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansCountClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the fragment sees null rather than a detached view.
    target.customerServiceBtn = null;
    target.messageBtn = null;
    target.avatarIv = null;
    target.nicknameTv = null;
    target.userTypeTv = null;
    target.wemallEnterIv = null;
    target.trendCountTv = null;
    target.attentionCountTv = null;
    target.fansCountTv = null;
    target.orderGv = null;
    target.weMallGv = null;
    target.weMallLayout = null;
    target.serviceGv = null;
    target.serviceLv = null;

    // Listeners go before the references, because each anonymous listener captures target and
    // would keep the fragment reachable from its views.
    customerServiceBtnView.setOnClickListener(null);
    customerServiceBtnView = null;
    messageBtnView.setOnClickListener(null);
    messageBtnView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    qrCodeBtnView.setOnClickListener(null);
    qrCodeBtnView = null;
    mineOrderTvView.setOnClickListener(null);
    mineOrderTvView = null;
    applyStoreLlView.setOnClickListener(null);
    applyStoreLlView = null;
    trendCountLayoutView.setOnClickListener(null);
    trendCountLayoutView = null;
    attentionCountLayoutView.setOnClickListener(null);
    attentionCountLayoutView = null;
    fansCountLayoutView.setOnClickListener(null);
    fansCountLayoutView = null;

    // Cleared last, so the null check above marks this binding as spent.
    this.target = null;
  }
}
