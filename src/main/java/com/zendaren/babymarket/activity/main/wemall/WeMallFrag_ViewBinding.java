/*
 * Connects WeMallFrag's annotated fields to the views of its inflated layout by id, and routes
 * clicks on the certification icon to the fragment's onClick through a debounced listener. unbind
 * undoes this, nulling every field and detaching the listener, and may be called only once.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.auto.AutoExpandableListView;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

public class WeMallFrag_ViewBinding<T extends WeMallFrag> implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null to tell that bindings were already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View view2131756076;

    @UiThread
    public WeMallFrag_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.photoIv = Utils.findRequiredViewAsType(source, R.id.wemall_main_photo_display_iv, "field 'photoIv'", TCNetworkImageView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.wemall_head_photo_display_civ, "field 'avatarIv'", TCNetworkRoundImageView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.wemall_title_name_tv, "field 'shopNameTv'", TextView.class);
        target.productSpeciesTv = Utils.findRequiredViewAsType(source, R.id.wemall_product_species_tv, "field 'productSpeciesTv'", TextView.class);
        target.shopTelePhonev = Utils.findRequiredViewAsType(source, R.id.wemall_shop_telephone_tv, "field 'shopTelePhonev'", TextView.class);
        target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.wemall_shop_address_tv, "field 'shopAddressTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", AutoGridView.class);
        target.eListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'eListView'", AutoExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.wemall_shop_cerfitied_icon_iv, "method 'onClick'");
        view2131756076 = view;
        // The debouncing listener drops clicks that follow too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoIv = null;
        target.avatarIv = null;
        target.shopNameTv = null;
        target.productSpeciesTv = null;
        target.shopTelePhonev = null;
        target.shopAddressTv = null;
        target.gridView = null;
        target.eListView = null;

        // Detaching the listener stops the view from keeping the fragment reachable.
        view2131756076.setOnClickListener(null);
        view2131756076 = null;

        this.target = null;
    }
}
