/*
 * Binds ViewMoneyHeader's three view fields by id and clears them again on unbind.
 */
package com.zendaren.babymarket.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class ViewMoneyHeader_ViewBinding<T extends ViewMoneyHeader> implements Unbinder {
    protected T target;

    /**
     * target is the header whose fields this binding fills; it stays set until unbind is called.
     */
    @UiThread
    public ViewMoneyHeader_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws instead of
        // leaving the field null.
        target.titleHeaderTv = Utils.findRequiredViewAsType(source, R.id.titleHeaderTv, "field 'titleHeaderTv'", TextView.class);
        target.allAmountTv = Utils.findRequiredViewAsType(source, R.id.allAmountTv, "field 'allAmountTv'", TextView.class);
        target.cashBtn = Utils.findRequiredViewAsType(source, R.id.cashBtn, "field 'cashBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields so a second unbind finds null and throws instead of
        // running twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleHeaderTv = null;
        target.allAmountTv = null;
        target.cashBtn = null;
    }
}
