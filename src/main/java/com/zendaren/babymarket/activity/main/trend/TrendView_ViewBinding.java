/*
 * Binds the child views of a trend item to the fields of a TrendView target and routes their
 * clicks to the target's handler methods. The constructor looks each view up by id in the source
 * view, casts it to the field's type and stores it on the target. Seven clickable views are also
 * kept in this class's own fields so that unbind can detach their listeners. The constructor must
 * run before unbind, and unbind may run only once, because the second call finds target already
 * null and throws.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.FlowLayout;
import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkImageView;

public class TrendView_ViewBinding<T extends TrendView> implements Unbinder {
  /**
   * Set by the constructor and cleared last by unbind; a null value is how unbind recognises that
   * the bindings were already released.
   */
  protected T target;

  /**
   * This field and the six like it below each hold one view that got a click listener, so that
   * unbind can reach that view again to remove the listener; a view bound only to a field has no
   * such entry.
   */
  private View view2131755273;

  private View view2131756018;

  private View view2131756317;

  private View view2131756318;

  private View view2131756102;

  private View view2131756319;

  private View view2131756320;

  /**
   * Must run on the UI thread. Each required lookup throws when the id is missing from source, and
   * the description string names the field or method in that error; a wrong widget type fails in
   * the cast step for the same reason.
   */
  @UiThread
  public TrendView_ViewBinding(final T target, View source) {
    this.target = target;

    // A view that needs both a field and a listener is found once into this local variable, cast
    // into the field, recorded for unbind, and then given its listener, so the lookup is not
    // repeated.
    View view;
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onAvatarClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", TCNetworkImageView.class);
    view2131755273 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click that arrives
    // before the first has been handled, and then call the target's no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.aiteTopicFl = Utils.findRequiredViewAsType(source, R.id.aiteTopicFl, "field 'aiteTopicFl'", FlowLayout.class);
    // The layout id is productInfoLayout while the field is goodsInfoLayout; the id decides the
    // lookup, and the quoted names only appear in error messages.
    view = Utils.findRequiredView(source, R.id.productInfoLayout, "field 'goodsInfoLayout' and method 'onProductDetailClick'");
    target.goodsInfoLayout = Utils.castView(view, R.id.productInfoLayout, "field 'goodsInfoLayout'", LinearLayout.class);
    view2131756018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductDetailClick();
      }
    });
    target.goodsMainIv = Utils.findRequiredViewAsType(source, R.id.productMainIv, "field 'goodsMainIv'", TCNetworkImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsDescriptionTv = Utils.findRequiredViewAsType(source, R.id.productDescriptionTv, "field 'goodsDescriptionTv'", TextView.class);
    target.fromOrderTv = Utils.findRequiredViewAsType(source, R.id.fromOrderTv, "field 'fromOrderTv'", TextView.class);
    target.trendImgGv = Utils.findRequiredViewAsType(source, R.id.trendImgGv, "field 'trendImgGv'", AutoGridView.class);
    target.operateBtnLayout = Utils.findRequiredViewAsType(source, R.id.operateBtnLayout, "field 'operateBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collectBtn, "field 'collectBtn' and method 'onCollectClick'");
    target.collectBtn = Utils.castView(view, R.id.collectBtn, "field 'collectBtn'", ImageButton.class);
    view2131756317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.praiseBtn, "field 'praiseBtn' and method 'onPraiseClick'");
    target.praiseBtn = Utils.castView(view, R.id.praiseBtn, "field 'praiseBtn'", ImageButton.class);
    view2131756318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraiseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onDeleteClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    view2131756102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.praiseDiscussLayout = Utils.findRequiredViewAsType(source, R.id.praiseDiscussLayout, "field 'praiseDiscussLayout'", LinearLayout.class);
    target.praiseFl = Utils.findRequiredViewAsType(source, R.id.praiseFl, "field 'praiseFl'", FlowLayout.class);
    // The divider is bound as a plain View without a cast, so any widget type under that id is
    // accepted.
    target.praiseDiscussDivider = Utils.findRequiredView(source, R.id.praiseDiscussDivider, "field 'praiseDiscussDivider'");
    target.discussLv = Utils.findRequiredViewAsType(source, R.id.discussLv, "field 'discussLv'", AutoListView.class);
    target.hotDiscussLayout = Utils.findRequiredViewAsType(source, R.id.hotDiscussLayout, "field 'hotDiscussLayout'", LinearLayout.class);
    target.hotDiscussTv = Utils.findRequiredViewAsType(source, R.id.hotDiscussTv, "field 'hotDiscussTv'", TextView.class);
    // The share and discuss buttons are bound only for their clicks: the target gets no field for
    // them, and this class's fields are their only references here.
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onShareClick'");
    view2131756319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.discussBtn, "method 'onDicsussClick'");
    view2131756320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onDicsussClick receives the clicked view itself.
        target.onDicsussClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in the reverse direction: first the target's view fields, then each
   * stored view's listener and reference, then the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after target was cleared, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.aiteTopicFl = null;
    target.goodsInfoLayout = null;
    target.goodsMainIv = null;
    target.goodsNameTv = null;
    target.goodsDescriptionTv = null;
    target.fromOrderTv = null;
    target.trendImgGv = null;
    target.operateBtnLayout = null;
    target.collectBtn = null;
    target.praiseBtn = null;
    target.deleteBtn = null;
    target.praiseDiscussLayout = null;
    target.praiseFl = null;
    target.praiseDiscussDivider = null;
    target.discussLv = null;
    target.hotDiscussLayout = null;
    target.hotDiscussTv = null;

    // Removing the listener matters because each anonymous listener holds the target; if it stayed
    // set, a view that outlives the binding would keep the target reachable.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131756018.setOnClickListener(null);
    view2131756018 = null;
    view2131756317.setOnClickListener(null);
    view2131756317 = null;
    view2131756318.setOnClickListener(null);
    view2131756318 = null;
    view2131756102.setOnClickListener(null);
    view2131756102 = null;
    view2131756319.setOnClickListener(null);
    view2131756319 = null;
    view2131756320.setOnClickListener(null);
    view2131756320 = null;

    // Cleared last, because the earlier steps work through the local copy of target, and the null
    // value makes any later unbind throw.
    this.target = null;
  }
}
