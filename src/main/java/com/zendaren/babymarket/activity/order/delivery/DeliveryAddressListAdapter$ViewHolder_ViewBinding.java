/*
 * Binds the six row views of a delivery address item into a DeliveryAddressListAdapter.ViewHolder
 * and clears them on unbind. The constructor fails through findRequiredViewAsType if the row
 * layout lacks any of these ids or a view has another type. unbind nulls each field and the
 * target, and a second call throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.order.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class DeliveryAddressListAdapter$ViewHolder_ViewBinding<T extends DeliveryAddressListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryAddressListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_address_tv, "field 'addressTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.item_select_iv, "field 'selectIv'", ImageView.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.item_user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.item_user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.item_user_phone_tv, "field 'userPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, which is what this check catches on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.addressTv = null;
    target.selectIv = null;
    target.userInfoLl = null;
    target.userNameTv = null;
    target.userPhoneTv = null;

    this.target = null;
  }
}
