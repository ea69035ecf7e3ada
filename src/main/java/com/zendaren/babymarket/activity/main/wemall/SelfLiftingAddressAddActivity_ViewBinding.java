/*
 * Connects SelfLiftingAddressAddActivity to its layout. The constructor looks up the four EditText
 * views by id, assigns them to the activity's fields and routes clicks on the area field to
 * onAreaClick through a debouncing listener. unbind reverses this by clearing the fields,
 * detaching the click listener and dropping the target; a second unbind throws
 * IllegalStateException.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class SelfLiftingAddressAddActivity_ViewBinding<T extends SelfLiftingAddressAddActivity> implements Unbinder {
  protected T target;

  private View view2131755190;

  @UiThread
  public SelfLiftingAddressAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shopNameEt, "field 'shopNameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.areaEt, "field 'areaEt' and method 'onAreaClick'");
    target.areaEt = Utils.castView(view, R.id.areaEt, "field 'areaEt'", EditText.class);
    // The area view is kept so that unbind can remove its click listener.
    view2131755190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopNameEt = null;
    target.phoneEt = null;
    target.areaEt = null;
    target.addressEt = null;

    view2131755190.setOnClickListener(null);
    view2131755190 = null;

    this.target = null;
  }
}
