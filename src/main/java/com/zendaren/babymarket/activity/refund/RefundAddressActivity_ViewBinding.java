/*
 * Connects the annotated fields and click handlers of RefundAddressActivity to its layout. The
 * constructor finds each required view under source, casts it into the activity's field, and
 * attaches click listeners that call the matching handler. Views that received a listener are kept
 * in fields so that unbind can detach them, null the activity's view fields and drop the target.
 * unbind is meant to run once per binding.
 */
package com.zendaren.babymarket.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

import takecare.widget.TCImgGallery;

public class RefundAddressActivity_ViewBinding<T extends RefundAddressActivity> implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These five hold the clicked views only so that unbind can clear their listeners.
     */
    private View view2131755346;
    private View view2131755349;
    private View view2131755345;
    private View view2131755348;
    private View view2131755351;

    @UiThread
    public RefundAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logisticsCompanyEt, "field 'logisticsCompanyEt' and method 'onLogisticsCompanyClick'");
        target.logisticsCompanyEt = Utils.castView(view, R.id.logisticsCompanyEt, "field 'logisticsCompanyEt'", EditText.class);
        view2131755346 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so one tap starts
        // one carrier-list request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogisticsCompanyClick();
            }
        });
        // Views with no click handler are looked up and cast in one call and are not stored here,
        // since unbind has no listener to remove from them.
        target.logisticsNumberEt = Utils.findRequiredViewAsType(source, R.id.logisticsNumberEt, "field 'logisticsNumberEt'", EditText.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.addImgLayout, "field 'addImgLayout' and method 'onAddImgClick'");
        target.addImgLayout = Utils.castView(view, R.id.addImgLayout, "field 'addImgLayout'", LinearLayout.class);
        view2131755349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddImgClick();
            }
        });
        target.imgGallery = Utils.findRequiredViewAsType(source, R.id.imgGallery, "field 'imgGallery'", TCImgGallery.class);
        // The carrier row and its text field both call onLogisticsCompanyClick, so tapping either
        // one opens the carrier list.
        view = Utils.findRequiredView(source, R.id.logisticsCompanyLayout, "method 'onLogisticsCompanyClick'");
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogisticsCompanyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.scanCodeBtn, "method 'onScanCodeClick'");
        view2131755348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScanCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sumbitBt, "method 'onSubmitClick'");
        view2131755351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields stops it from holding views after unbind; code that reads
        // them later sees null.
        target.logisticsCompanyEt = null;
        target.logisticsNumberEt = null;
        target.remarkEt = null;
        target.addImgLayout = null;
        target.imgGallery = null;

        // Listeners are removed so the views no longer reach the activity through the handler
        // objects that capture target.
        view2131755346.setOnClickListener(null);
        view2131755346 = null;
        view2131755349.setOnClickListener(null);
        view2131755349 = null;
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755348.setOnClickListener(null);
        view2131755348 = null;
        view2131755351.setOnClickListener(null);
        view2131755351 = null;

        this.target = null;
    }
}
