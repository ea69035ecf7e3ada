/*
 * Binds the two header TextViews of RewardFilterResultActivity by view id and clears them on
 * unbind.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class RewardFilterResultActivity_ViewBinding<T extends RewardFilterResultActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RewardFilterResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not a TextView, and the message names the field.
        target.totalRewardTitleTv = Utils.findRequiredViewAsType(source, R.id.totalRewardTitleTv, "field 'totalRewardTitleTv'", TextView.class);
        target.totalRewardAmountTv = Utils.findRequiredViewAsType(source, R.id.totalRewardAmountTv, "field 'totalRewardAmountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalRewardTitleTv = null;
        target.totalRewardAmountTv = null;

        this.target = null;
    }
}
