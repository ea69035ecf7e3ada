/*
 * ButterKnife binding for DeliveryModeChoosedView: the constructor assigns its two text view
 * fields from the source view, and unbind clears them again.
 */
package com.zendaren.babymarket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class DeliveryModeChoosedView_ViewBinding<T extends DeliveryModeChoosedView> implements Unbinder {
    protected T target;

    @UiThread
    public DeliveryModeChoosedView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing or is not a TextView.
        target.commonExpressTv = Utils.findRequiredViewAsType(source, R.id.common_express_tv, "field 'commonExpressTv'", TextView.class);
        target.selfLiftingTv = Utils.findRequiredViewAsType(source, R.id.self_lifting_tv, "field 'selfLiftingTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonExpressTv = null;
        target.selfLiftingTv = null;

        this.target = null;
    }
}
