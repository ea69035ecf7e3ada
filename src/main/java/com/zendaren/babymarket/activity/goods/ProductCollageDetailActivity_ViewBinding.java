/*
 * Binds the group-buy product detail screen's view fields by id and wires three click targets to
 * its handler methods through DebouncingOnClickListener. The clicked views are kept in private
 * fields so unbind can detach their listeners after nulling the target's view fields. A second
 * unbind throws IllegalStateException.
 */
package com.zendaren.babymarket.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class ProductCollageDetailActivity_ViewBinding<T extends ProductCollageDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These are the views that carry listeners, kept only so unbind can remove those listeners.
     */
    private View view2131755334;
    private View view2131755332;
    private View view2131755333;

    @UiThread
    public ProductCollageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewInfo = Utils.findRequiredViewAsType(source, R.id.viewInfo, "field 'viewInfo'", ProductInfoView.class);
        target.crowdfundingBtnLayout = Utils.findRequiredViewAsType(source, R.id.crowdfundingBtnLayout, "field 'crowdfundingBtnLayout'", LinearLayout.class);
        // The crowdfunding button is both a field and a click source. It is found once as a plain
        // View, cast to TextView for the field, and the untyped reference carries the listener.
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

        // gocartBtn and contactBtn have no field on this target and are looked up only to attach
        // handlers. A missing id still throws, because the lookup is a required one.
        view = Utils.findRequiredView(source, R.id.gocartBtn, "method 'onGoCardClick'");
        view2131755332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoCardClick();
            }
        });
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
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewInfo = null;
        target.crowdfundingBtnLayout = null;
        target.crowdfundingBtn = null;
        target.viewBottomBtn = null;
        target.detailWeb = null;

        // Removing each listener releases the anonymous class that captured target.
        view2131755334.setOnClickListener(null);
        view2131755334 = null;

        view2131755332.setOnClickListener(null);
        view2131755332 = null;

        view2131755333.setOnClickListener(null);
        view2131755333 = null;

        this.target = null;
    }
}
