/*
 * Binds a ViewMoneyDetailHeader's icon, name and amount views by id, and requires the icon to be a
 * TCNetworkImageView and the other two to be TextViews. unbind nulls those three fields and then
 * the target, so a second call throws.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class ViewMoneyDetailHeader_ViewBinding<T extends ViewMoneyDetailHeader> implements Unbinder {
  protected T target;

  @UiThread
  public ViewMoneyDetailHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.typeIconIv = Utils.findRequiredViewAsType(source, R.id.typeIconIv, "field 'typeIconIv'", TCNetworkImageView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.typeAmountTv = Utils.findRequiredViewAsType(source, R.id.typeAmountTv, "field 'typeAmountTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of the first unbind makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeIconIv = null;
    target.typeNameTv = null;
    target.typeAmountTv = null;

    this.target = null;
  }
}
