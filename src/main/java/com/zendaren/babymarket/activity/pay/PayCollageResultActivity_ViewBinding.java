/*
 * Connects the group-buy result layout to PayCollageResultActivity. The constructor looks up the
 * avatar image and the share text view, failing if a required id is missing or has the wrong type.
 * It also wires the share, back-to-detail and home views to the activity's click methods through
 * debouncing listeners. The clicked views are kept so unbind can detach their listeners and clear
 * the activity's fields.
 */
package com.zendaren.babymarket.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class PayCollageResultActivity_ViewBinding<T extends PayCollageResultActivity> implements Unbinder {
  protected T target;

  private View shareCollageView;

  private View returnProductDetailView;

  private View returnHomeView;

  @UiThread
  public PayCollageResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.collageMasterIv = Utils.findRequiredViewAsType(source, R.id.collageMasterIv, "field 'collageMasterIv'", TCNetworkRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.shareCollageTv, "field 'shareCollageTv' and method 'goShare'");
    target.shareCollageTv = Utils.castView(view, R.id.shareCollageTv, "field 'shareCollageTv'", TextView.class);
    shareCollageView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call goShare
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShare();
      }
    });
    // The description names only a method because this view has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.returnProductDetailTv, "method 'goProductDetail'");
    returnProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goProductDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.returnHomeTv, "method 'goHome'");
    returnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collageMasterIv = null;
    target.shareCollageTv = null;

    shareCollageView.setOnClickListener(null);
    shareCollageView = null;
    returnProductDetailView.setOnClickListener(null);
    returnProductDetailView = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;

    this.target = null;
  }
}
