package com.zendaren.babymarket.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Puts the form's views into AddressAddActivity's fields and routes taps on areaEt to onAreaClick.
 * Every lookup is required, so a layout missing one of these ids throws at bind time.
 */
public class AddressAddActivity_ViewBinding<T extends AddressAddActivity> implements Unbinder {
  protected T target;

  private View areaEtView;

  @UiThread
  public AddressAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.idNumberEt, "field 'idNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.areaEt, "field 'areaEt' and method 'onAreaClick'");
    target.areaEt = Utils.castView(view, R.id.areaEt, "field 'areaEt'", EditText.class);
    // Kept so unbind can detach the listener.
    areaEtView = view;
    // Debounced, so a quick repeated tap does not open the area picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameEt = null;
    target.mobileEt = null;
    target.idNumberEt = null;
    target.areaEt = null;
    target.addressEt = null;

    areaEtView.setOnClickListener(null);
    areaEtView = null;

    this.target = null;
  }
}
