package com.zendaren.babymarket.activity.main.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

/**
 * Fills every ViewHolder field from the inflated row and clears them again on unbind.
 */
public class TrendMessageAdapter$ViewHolder_ViewBinding<T extends TrendMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrendMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here at bind time, not
    // later when the field is first used.
    target.iv_reader = Utils.findRequiredViewAsType(source, R.id.iv_reader, "field 'iv_reader'", TCNetworkRoundImageView.class);
    target.iv_message_img = Utils.findRequiredViewAsType(source, R.id.iv_message_img, "field 'iv_message_img'", TCNetworkRoundImageView.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_message_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_message_subtitle, "field 'tv_message_subtitle'", TextView.class);
    target.iv_message_subtitle = Utils.findRequiredViewAsType(source, R.id.iv_message_subtitle, "field 'iv_message_subtitle'", ImageView.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.iv_trend_img = Utils.findRequiredViewAsType(source, R.id.iv_trend_img, "field 'iv_trend_img'", TCNetworkImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_reader = null;
    target.iv_message_img = null;
    target.tv_message_title = null;
    target.tv_message_subtitle = null;
    target.iv_message_subtitle = null;
    target.tv_message_time = null;
    target.iv_trend_img = null;

    this.target = null;
  }
}
