/*
 * Binds the four input fields of the address-editing screen to WeMallModifyAddressActivity. Taps
 * on the area field call onAreaClick, and taps on the modify_tv view call modifyAddress, both
 * through debouncing listeners. The two clicked views are kept in private fields so that unbind
 * can detach their listeners. unbind then clears the activity's fields and target, so a second
 * call throws.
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

public class WeMallModifyAddressActivity_ViewBinding<T extends WeMallModifyAddressActivity> implements Unbinder {
  protected T target;

  private View areaEtView;

  private View modifyTvView;

  @UiThread
  public WeMallModifyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.consigneeEt = Utils.findRequiredViewAsType(source, R.id.consigneeEt, "field 'consigneeEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    // areaEt is both a field and a click target, so it is found once, cast for the field, and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.areaEt, "field 'areaEt' and method 'onAreaClick'");
    target.areaEt = Utils.castView(view, R.id.areaEt, "field 'areaEt'", EditText.class);
    areaEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClick();
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    // modify_tv has only a click binding and no field on the activity, so this private reference
    // is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.modify_tv, "method 'modifyAddress'");
    modifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyAddress();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consigneeEt = null;
    target.mobileEt = null;
    target.areaEt = null;
    target.addressEt = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    areaEtView.setOnClickListener(null);
    areaEtView = null;
    modifyTvView.setOnClickListener(null);
    modifyTvView = null;

    this.target = null;
  }
}
