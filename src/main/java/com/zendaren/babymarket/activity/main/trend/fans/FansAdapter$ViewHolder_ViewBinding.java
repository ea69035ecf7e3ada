/*
 * Binds the four child views of one fans row to the fields of a FansAdapter.ViewHolder and
 * releases them in unbind, which may run only once.
 */
package com.zendaren.babymarket.activity.main.trend.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class FansAdapter$ViewHolder_ViewBinding<T extends FansAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FansAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.authBtn = Utils.findRequiredViewAsType(source, R.id.authBtn, "field 'authBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dividerView = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.authBtn = null;

    this.target = null;
  }
}
