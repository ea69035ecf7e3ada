/*
 * Binds the three views of a photo-upload grid cell onto a PhotoUploadGridAdapter.ViewHolder. The
 * constructor looks each view up by id in the inflated cell and stores it in the holder, and
 * unbind clears them again. unbind may run only once per binding, because it drops its target
 * reference.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class PhotoUploadGridAdapter$ViewHolder_ViewBinding<T extends PhotoUploadGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoUploadGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.item_photo_upload_iv, "field 'photoIv'", ImageView.class);
    target.sybolTv = Utils.findRequiredViewAsType(source, R.id.item_photo_upload_enter_tv, "field 'sybolTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.item_photo_title_tv, "field 'subtitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoIv = null;
    target.sybolTv = null;
    target.subtitleTv = null;

    this.target = null;
  }
}
