package com.zendaren.babymarket.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the add button, which is also the field, and its click.
 */
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View addBtnView;

  @UiThread
  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onAddClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addBtn = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;

    this.target = null;
  }
}
