/*
 * Fills a logistics row's holder: the constructor looks up the required iconIv and nameTv views in
 * the row and stores them in the holder's fields, which the adapter's getView then uses. unbind
 * sets both fields and the target to null, so a second call throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class LogisticsCompanyActivity$LogisticsCompanyAdapter$ViewHolder_ViewBinding<T extends LogisticsCompanyActivity.LogisticsCompanyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsCompanyActivity$LogisticsCompanyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field name in each message identifies which view was missing if the row layout lacks it.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", TCNetworkRoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIv = null;
    target.nameTv = null;

    this.target = null;
  }
}
