/*
 * Binds the adapter ViewHolder's title TextView and FlowLayout from an inflated item view, and
 * clears both fields on unbind; target becomes null, so a second unbind throws.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.FlowLayout;

public class ProductFormAdapter$ViewHolder_ViewBinding<T extends ProductFormAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductFormAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.formTitleTv = Utils.findRequiredViewAsType(source, R.id.formTitleTv, "field 'formTitleTv'", TextView.class);
    target.formFlow = Utils.findRequiredViewAsType(source, R.id.formFlow, "field 'formFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.formTitleTv = null;
    target.formFlow = null;

    this.target = null;
  }
}
