/*
 * Binds the product detail screen's view fields by id and wires the crowdfunding, cart and contact
 * views to its handler methods through DebouncingOnClickListener. It matches the group-buy
 * screen's binding except that gocartBtn is also stored as a field. The clicked views are kept
 * privately so unbind can detach their listeners after nulling the target's fields. A second
 * unbind throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These are the views that carry listeners, held only so unbind can clear them.
     */
    private View view2131755334;
    private View view2131755332;
    private View view2131755333;

    @UiThread
    public ProductDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewInfo = Utils.findRequiredViewAsType(source, R.id.viewInfo, "field 'viewInfo'", ProductInfoView.class);
        target.crowdfundingBtnLayout = Utils.findRequiredViewAsType(source, R.id.crowdfundingBtnLayout, "field 'crowdfundingBtnLayout'", LinearLayout.class);
        // Found once as a View so the same reference serves both the typed field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.crowdfundingBtn, "field 'crowdfundingBtn' and method 'onCrowdfundingClick'");
        target.crowdfundingBtn = Utils.castView(view, R.id.crowdfundingBtn, "field 'crowdfundingBtn'", TextView.class);
        view2131755334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCrowdfundingClick();
            }
        });
        target.viewBottomBtn = Utils.findRequiredViewAsType(source, R.id.viewBottomBtn, "field 'viewBottomBtn'", ProductBottomBtnView.class);
        target.detailWeb = Utils.findRequiredViewAsType(source, R.id.detailWeb, "field 'detailWeb'", WebView.class);
        // Here the cart view is both a field, cast to ImageButton, and a click source, following
        // the same find-then-cast pattern as crowdfundingBtn.
        view = Utils.findRequiredView(source, R.id.gocartBtn, "field 'gocartBtn' and method 'onGoCardClick'");
        target.gocartBtn = Utils.castView(view, R.id.gocartBtn, "field 'gocartBtn'", ImageButton.class);
        view2131755332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoCardClick();
            }
        });
        // contactBtn is needed only for its click handler, so it has no field on the target.
        view = Utils.findRequiredView(source, R.id.contactBtn, "method 'onContactClick'");
        view2131755333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewInfo = null;
        target.crowdfundingBtnLayout = null;
        target.crowdfundingBtn = null;
        target.viewBottomBtn = null;
        target.detailWeb = null;
        // gocartBtn is one of six fields nulled here, all of them set in the constructor.
        target.gocartBtn = null;

        // Removing the listeners releases the anonymous classes that captured target.
        view2131755334.setOnClickListener(null);
        view2131755334 = null;

        view2131755332.setOnClickListener(null);
        view2131755332 = null;

        view2131755333.setOnClickListener(null);
        view2131755333 = null;

        this.target = null;
    }
}
