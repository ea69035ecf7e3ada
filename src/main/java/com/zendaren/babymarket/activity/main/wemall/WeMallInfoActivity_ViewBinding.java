/*
 * Connects a WeMallInfoActivity to the views of its shop info layout: seven fields are filled from
 * the source view, and taps on seven views are routed to the activity's click methods. The
 * constructor looks up each view by id, casts it where a field needs a specific type, and attaches
 * a DebouncingOnClickListener, which drops a click that follows too closely on another. Each
 * clicked view is also kept in a private field of this binding. unbind reverses all of this, and
 * it may succeed only once for each binding.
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

import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

public class WeMallInfoActivity_ViewBinding<T extends WeMallInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held here and not read back from the activity, because some of them,
   * such as modifyAvatarTv, have no field on the target and unbind must still reach them to detach
   * their listeners.
   */
  private View avatarIvView;

  private View modifyAvatarTvView;

  private View addressTvView;

  private View shopNameLayoutView;

  private View shopIntroduceLayoutView;

  private View phoneLayoutView;

  private View decorationDisplayIvView;

  /**
   * Must run on the main thread, because it reads and changes views.
   */
  @UiThread
  public WeMallInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // avatarIv is both a field and a click target, so it is looked up once, cast for the field,
    // and the same View is kept for the listener. The description string names both bindings in
    // the exception raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onLookAvatarClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookAvatarClick();
      }
    });
    // These six views only fill fields and get no listener, so no private reference to them is
    // kept.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.shopIntroduceTv = Utils.findRequiredViewAsType(source, R.id.shopIntroduceTv, "field 'shopIntroduceTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.shopDecorationTv = Utils.findRequiredViewAsType(source, R.id.shopDecorationTv, "field 'shopDecorationTv'", TextView.class);
    target.decorationDisplayLayout = Utils.findRequiredViewAsType(source, R.id.decoration_display_layout, "field 'decorationDisplayLayout'", LinearLayout.class);
    target.decorationIv = Utils.findRequiredViewAsType(source, R.id.decorationIv, "field 'decorationIv'", TCNetworkImageView.class);
    // Only a click method is bound here, so the plain View is enough and no cast is made.
    view = Utils.findRequiredView(source, R.id.modifyAvatarTv, "method 'onModifyAvatarClick'");
    modifyAvatarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressTv, "method 'onAddressClick'");
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_name_layout, "method 'onShopNameClick'");
    shopNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_introduce_layout, "method 'onShopIntroduceClick'");
    shopIntroduceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopIntroduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onPhoneClick'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.decoration_display_Iv, "method 'onShopDecorationClick'");
    decorationDisplayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopDecorationClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.shopNameTv = null;
    target.shopIntroduceTv = null;
    target.phoneTv = null;
    target.shopDecorationTv = null;
    target.decorationDisplayLayout = null;
    target.decorationIv = null;

    // Each listener is an anonymous class that captures target, so it is removed before the view
    // reference is dropped; otherwise the views would keep the activity reachable.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    modifyAvatarTvView.setOnClickListener(null);
    modifyAvatarTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    shopNameLayoutView.setOnClickListener(null);
    shopNameLayoutView = null;
    shopIntroduceLayoutView.setOnClickListener(null);
    shopIntroduceLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    decorationDisplayIvView.setOnClickListener(null);
    decorationDisplayIvView = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
