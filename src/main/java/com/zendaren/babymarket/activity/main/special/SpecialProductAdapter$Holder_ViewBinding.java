/*
 * Fills the ten view fields of a SpecialProductAdapter.Holder from an inflated product item view,
 * and unbind sets them all back to null. Holder's constructor triggers this through
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.zendaren.babymarket.activity.main.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductImgView;

public class SpecialProductAdapter$Holder_ViewBinding<T extends SpecialProductAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialProductAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, with the
    // quoted text naming the field in the error.
    target.goodsImgView = Utils.findRequiredViewAsType(source, R.id.goodsImgView, "field 'goodsImgView'", ProductImgView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.ll_vip_price = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'll_vip_price'", LinearLayout.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    // dividerView is declared as a plain View, so it needs no type cast and uses findRequiredView.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, since target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the item views.
    target.goodsImgView = null;
    target.nameTv = null;
    target.priceLayout = null;
    target.ll_vip_price = null;
    target.tv_vip_price = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.productLayout = null;
    target.moreLayout = null;
    target.dividerView = null;

    this.target = null;
  }
}
