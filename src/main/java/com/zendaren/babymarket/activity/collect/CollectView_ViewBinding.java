/*
 * Binds CollectView's annotated fields to views found inside a source view and wires its two click
 * handlers, and unbind reverses all of it. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. The avatar and the product card also
 * get a debouncing click listener that calls the target's handler. Those two views are kept in
 * fields so that unbind can detach the listeners.
 */
package com.zendaren.babymarket.activity.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.lib.widget.FlowLayout;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.TCNetworkImageView;

public class CollectView_ViewBinding<T extends CollectView> implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners on the avatar and the product card.
     */
    private View view2131755273;
    private View view2131756018;

    @UiThread
    public CollectView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names the field and method and is used in the error raised when the id
        // is not found in the source.
        view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onAvatarClick'");
        target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", TCNetworkImageView.class);
        view2131755273 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one quick double tap leads to
        // a single navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAvatarClick();
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        target.aiteTopicFl = Utils.findRequiredViewAsType(source, R.id.aiteTopicFl, "field 'aiteTopicFl'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.productInfoLayout, "field 'goodsInfoLayout' and method 'onProductDetailClick'");
        target.goodsInfoLayout = Utils.castView(view, R.id.productInfoLayout, "field 'goodsInfoLayout'", LinearLayout.class);
        view2131756018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProductDetailClick();
            }
        });
        target.goodsMainIv = Utils.findRequiredViewAsType(source, R.id.productMainIv, "field 'goodsMainIv'", TCNetworkImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.productNameTv, "field 'goodsNameTv'", TextView.class);
        target.goodsDescriptionTv = Utils.findRequiredViewAsType(source, R.id.productDescriptionTv, "field 'goodsDescriptionTv'", TextView.class);
        target.fromOrderTv = Utils.findRequiredViewAsType(source, R.id.fromOrderTv, "field 'fromOrderTv'", TextView.class);
        target.trendImgGv = Utils.findRequiredViewAsType(source, R.id.trendImgGv, "field 'trendImgGv'", AutoGridView.class);
        target.cancelCollectBtn = Utils.findRequiredViewAsType(source, R.id.cancelCollectBtn, "field 'cancelCollectBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the references below would already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatarIv = null;
        target.nameTv = null;
        target.contentTv = null;
        target.aiteTopicFl = null;
        target.goodsInfoLayout = null;
        target.goodsMainIv = null;
        target.goodsNameTv = null;
        target.goodsDescriptionTv = null;
        target.fromOrderTv = null;
        target.trendImgGv = null;
        target.cancelCollectBtn = null;

        // The listeners are removed before the references are dropped, so clicks can no longer
        // reach the released target.
        view2131755273.setOnClickListener(null);
        view2131755273 = null;
        view2131756018.setOnClickListener(null);
        view2131756018 = null;

        // Clearing the target last marks the binding as released for the check above.
        this.target = null;
    }
}
