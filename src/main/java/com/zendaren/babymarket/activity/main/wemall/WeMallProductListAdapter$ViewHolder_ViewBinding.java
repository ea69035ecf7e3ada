/*
 * Looks up the five row views of a WeMallProductListAdapter.ViewHolder by id and requires each one
 * to exist and, where a type is given, to have that type. unbind clears them again and throws if
 * it is called a second time.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class WeMallProductListAdapter$ViewHolder_ViewBinding<T extends WeMallProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WeMallProductListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productPhotoIv = Utils.findRequiredViewAsType(source, R.id.product_sub_iv, "field 'productPhotoIv'", TCNetworkImageView.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.product_description_tv, "field 'productDescriptionTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    target.productStatusTv = Utils.findRequiredViewAsType(source, R.id.product_status_tv, "field 'productStatusTv'", TextView.class);
    // spaceView is taken as a plain View, so no type cast is checked for it.
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productPhotoIv = null;
    target.productDescriptionTv = null;
    target.productPriceTv = null;
    target.productStatusTv = null;
    target.spaceView = null;

    this.target = null;
  }
}
