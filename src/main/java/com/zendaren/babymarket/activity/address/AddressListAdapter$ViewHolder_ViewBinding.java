package com.zendaren.babymarket.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

/**
 * Binds the eight views of an address row into the holder. Every lookup is required, so a row
 * layout missing any of these ids throws when the holder is built.
 */
public class AddressListAdapter$ViewHolder_ViewBinding<T extends AddressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.defaultBtn, "field 'defaultBtn'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.authTv = Utils.findRequiredViewAsType(source, R.id.authTv, "field 'authTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcardTv, "field 'idcardTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the holder's view references.
    target.btnLayout = null;
    target.defaultBtn = null;
    target.deleteBtn = null;
    target.nameTv = null;
    target.authTv = null;
    target.mobileTv = null;
    target.addressTv = null;
    target.idcardTv = null;

    this.target = null;
  }
}
