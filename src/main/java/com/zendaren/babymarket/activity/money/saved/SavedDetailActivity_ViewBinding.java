/*
 * Connects seven views of SavedDetailActivity's layout to its fields by id and releases them on
 * unbind.
 */
package com.zendaren.babymarket.activity.money.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;

public class SavedDetailActivity_ViewBinding<T extends SavedDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SavedDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has a different type.
        // headerView must be a ViewMoneyDetailHeader, returnMoneyLayout a LinearLayout, and the
        // rest TextViews.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", ViewMoneyDetailHeader.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
        target.returnMoneyLayout = Utils.findRequiredViewAsType(source, R.id.returnMoneyLayout, "field 'returnMoneyLayout'", LinearLayout.class);
        target.returnMoneyTv = Utils.findRequiredViewAsType(source, R.id.returnMoneyTv, "field 'returnMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing below use one value.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views of its layout.
        target.headerView = null;
        target.amountTv = null;
        target.statusTv = null;
        target.payTimeTv = null;
        target.orderNumberTv = null;
        target.returnMoneyLayout = null;
        target.returnMoneyTv = null;

        // Clearing target makes any later unbind throw the IllegalStateException above instead of
        // touching the fields again.
        this.target = null;
    }
}
