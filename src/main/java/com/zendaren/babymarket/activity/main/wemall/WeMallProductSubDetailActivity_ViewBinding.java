/*
 * Binds the activity's three views by id and routes clicks on the status button to
 * checkProductSale through a debouncing listener; unbind clears the same fields and that listener.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductInfoView;

public class WeMallProductSubDetailActivity_ViewBinding<T extends WeMallProductSubDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view after target.statusBtn has
     * been nulled.
     */
    private View statusBtnView;

    @UiThread
    public WeMallProductSubDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.detailWeb = Utils.findRequiredViewAsType(source, R.id.detailWeb, "field 'detailWeb'", WebView.class);

        // The description string names both the field and the click method that depend on this
        // view, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.product_is_sale_btn, "field 'statusBtn' and method 'checkProductSale'");
        target.statusBtn = Utils.castView(view, R.id.product_is_sale_btn, "field 'statusBtn'", Button.class);
        statusBtnView = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely after a
        // previous one, so a fast double tap does not send two status changes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkProductSale();
            }
        });

        target.viewInfo = Utils.findRequiredViewAsType(source, R.id.viewInfo, "field 'viewInfo'", ProductInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.detailWeb = null;
        target.statusBtn = null;
        target.viewInfo = null;

        statusBtnView.setOnClickListener(null);
        statusBtnView = null;
        this.target = null;
    }
}
