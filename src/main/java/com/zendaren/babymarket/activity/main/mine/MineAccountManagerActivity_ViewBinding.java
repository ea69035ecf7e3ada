/*
 * ButterKnife binding for MineAccountManagerActivity. The constructor looks up the required views
 * in source, assigns them to the activity's package-private fields, and wires bindWeChatTv,
 * bindAlipayTv and changeMobileTv to the activity's click methods through debouncing listeners.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class MineAccountManagerActivity_ViewBinding<T extends MineAccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener; the same holds for the two view fields
   * below.
   */
  private View bindWeChatTvView;

  private View bindAlipayTvView;

  private View changeMobileTvView;

  @UiThread
  public MineAccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.bindWeChatIv = Utils.findRequiredViewAsType(source, R.id.bindWeChatIv, "field 'bindWeChatIv'", ImageView.class);
    target.bindAlipayIv = Utils.findRequiredViewAsType(source, R.id.bindAlipayIv, "field 'bindAlipayIv'", ImageView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.bindWeChatTv, "field 'bindWeChatTv' and method 'bindWeChat'");
    target.bindWeChatTv = Utils.castView(view, R.id.bindWeChatTv, "field 'bindWeChatTv'", TextView.class);
    bindWeChatTvView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindAlipayTv, "field 'bindAlipayTv' and method 'bindAlipay'");
    target.bindAlipayTv = Utils.castView(view, R.id.bindAlipayTv, "field 'bindAlipayTv'", TextView.class);
    bindAlipayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAlipay();
      }
    });
    // changeMobileTv has no field on the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.changeMobileTv, "method 'changeMobile'");
    changeMobileTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mobileTv = null;
    target.bindWeChatIv = null;
    target.bindAlipayIv = null;
    target.bindWeChatTv = null;
    target.bindAlipayTv = null;

    bindWeChatTvView.setOnClickListener(null);
    bindWeChatTvView = null;
    bindAlipayTvView.setOnClickListener(null);
    bindAlipayTvView = null;
    changeMobileTvView.setOnClickListener(null);
    changeMobileTvView = null;

    this.target = null;
  }
}
