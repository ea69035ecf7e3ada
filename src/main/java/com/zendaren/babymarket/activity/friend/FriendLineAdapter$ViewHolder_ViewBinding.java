/*
 * Binds the six view fields of a FriendLineAdapter.ViewHolder to views in an inflated row and
 * nulls them all on unbind. After one unbind, a second call throws because the target is gone.
 */
package com.zendaren.babymarket.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class FriendLineAdapter$ViewHolder_ViewBinding<T extends FriendLineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FriendLineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view has a different type.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", TCNetworkRoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.authBtn = Utils.findRequiredViewAsType(source, R.id.authBtn, "field 'authBtn'", TextView.class);
    target.lineCountTv = Utils.findRequiredViewAsType(source, R.id.lineCountTv, "field 'lineCountTv'", TextView.class);
    target.lookLineBtn = Utils.findRequiredViewAsType(source, R.id.lookLineBtn, "field 'lookLineBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard trips on any repeated unbind, since the target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.mobileTv = null;
    target.authBtn = null;
    target.lineCountTv = null;
    target.lookLineBtn = null;

    this.target = null;
  }
}
