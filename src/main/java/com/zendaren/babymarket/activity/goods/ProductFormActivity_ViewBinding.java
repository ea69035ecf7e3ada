/*
 * Wires ProductFormActivity's views by id: it looks up the two text views, the submit button, the
 * quantity selector and the list, and puts debouncing click listeners on the submit and close
 * buttons that call onSubmitAction and onCloseAction. unbind reverses this by clearing the
 * activity's view fields and removing both listeners. Because target is set to null, a second
 * unbind throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.view.ItemQuantitySelector;

public class ProductFormActivity_ViewBinding<T extends ProductFormActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button (and, below, the close button) so that unbind can remove its click
   * listener.
   */
  private View view2131755215;

  private View view2131755186;

  @UiThread
  public ProductFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has the wrong type, so layout ids must
    // match these fields.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stockTv, "field 'stockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmitAction'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAction();
      }
    });
    target.quantitySelector = Utils.findRequiredViewAsType(source, R.id.quantitySelector, "field 'quantitySelector'", ItemQuantitySelector.class);
    target.formLv = Utils.findRequiredViewAsType(source, R.id.listView, "field 'formLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseAction'");
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceTv = null;
    target.stockTv = null;
    target.submitBtn = null;
    target.quantitySelector = null;
    target.formLv = null;

    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;

    this.target = null;
  }
}
