/*
 * Binds a CollageBuyAdapter row holder's six view fields to views found by id in an inflated row,
 * and clears them again on unbind. The constructor fills every field in one pass. unbind nulls the
 * fields and then the stored target, so calling unbind a second time throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkRoundImageView;

public class CollageBuyAdapter$ViewHolder_ViewBinding<T extends CollageBuyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CollageBuyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredView fails with an exception naming the field when the id is absent,
        // so the row layout must contain all six ids.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.collageHeadIv = Utils.findRequiredViewAsType(source, R.id.collageHeadIv, "field 'collageHeadIv'", TCNetworkRoundImageView.class);
        target.collageNameTv = Utils.findRequiredViewAsType(source, R.id.collageNameTv, "field 'collageNameTv'", TextView.class);
        target.collageDiffTv = Utils.findRequiredViewAsType(source, R.id.collageDiffTv, "field 'collageDiffTv'", TextView.class);
        target.collageTimeTv = Utils.findRequiredViewAsType(source, R.id.collageTimeTv, "field 'collageTimeTv'", TextView.class);
        // submitBtn is looked up by the collageActionBtn id, not by an id matching its field name.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.collageActionBtn, "field 'submitBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check turns a repeated unbind into
        // an immediate error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewLine = null;
        target.collageHeadIv = null;
        target.collageNameTv = null;
        target.collageDiffTv = null;
        target.collageTimeTv = null;
        target.submitBtn = null;

        this.target = null;
    }
}
