/*
 * Binds the activity's view fields to views found in the source layout and routes the two add
 * buttons to the activity's click handlers, all on the UI thread. The constructor must run before
 * the activity touches those fields. unbind reverses every assignment so the activity and its
 * views no longer reference each other.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.FlowLayout;
import takecare.widget.TCImgGallery;
import takecare.widget.TCNetworkImageView;

public class TrendAddActivity_ViewBinding<T extends TrendAddActivity> implements Unbinder {
  protected T target;

  private View addAiteView;
  private View addTopicView;

  @UiThread
  public TrendAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has
    // another type.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.imgPicker = Utils.findRequiredViewAsType(source, R.id.imgPicker, "field 'imgPicker'", TCImgGallery.class);
    target.productInfoLayout = Utils.findRequiredViewAsType(source, R.id.productInfoLayout, "field 'productInfoLayout'", LinearLayout.class);
    target.productMainIv = Utils.findRequiredViewAsType(source, R.id.productMainIv, "field 'productMainIv'", TCNetworkImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'productNameTv'", TextView.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.productDescriptionTv, "field 'productDescriptionTv'", TextView.class);
    target.aiteTopicFl = Utils.findRequiredViewAsType(source, R.id.aiteTopicFl, "field 'aiteTopicFl'", FlowLayout.class);

    // Button views are kept in fields only so unbind can detach their listeners. The debouncing
    // listener drops a repeat tap that arrives before the first one is handled.
    View view = Utils.findRequiredView(source, R.id.addAiteBtn, "method 'onAddAiteClick'");
    addAiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addTopicBtn, "method 'onAddTopicClick'");
    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTopicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEt = null;
    target.imgPicker = null;
    target.productInfoLayout = null;
    target.productMainIv = null;
    target.productNameTv = null;
    target.productDescriptionTv = null;
    target.aiteTopicFl = null;

    addAiteView.setOnClickListener(null);
    addAiteView = null;
    addTopicView.setOnClickListener(null);
    addTopicView = null;

    this.target = null;
  }
}
