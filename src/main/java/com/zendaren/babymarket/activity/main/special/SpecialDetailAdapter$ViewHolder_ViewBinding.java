/*
 * Wires the seven views of a SpecialDetailAdapter product cell into its holder and clears them
 * again on unbind. Each view is looked up by id and cast to the field's type: the product image
 * view, name, price container, VIP price row and its text, current price and old price. unbind
 * empties every field and the target, so it can succeed only once.
 */
package com.zendaren.babymarket.activity.main.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductImgView;

public class SpecialDetailAdapter$ViewHolder_ViewBinding<T extends SpecialDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public SpecialDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the cell layout lacks goodsImgView or it is not a ProductImgView, putting the
        // quoted field name in the message.
        target.goodsImgView = Utils.findRequiredViewAsType(source, R.id.goodsImgView,
                "field 'goodsImgView'", ProductImgView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'",
                TextView.class);
        // Typed as LinearLayout because the adapter calls setGravity on priceLayout, which a plain
        // View lacks.
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout,
                "field 'priceLayout'", LinearLayout.class);
        target.ll_vip_price = Utils.findRequiredViewAsType(source, R.id.ll_vip_price,
                "field 'll_vip_price'", LinearLayout.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price,
                "field 'tv_vip_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'",
                TextView.class);
        target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price,
                "field 'tv_old_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind once the first has cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsImgView = null;
        target.nameTv = null;
        target.priceLayout = null;
        target.ll_vip_price = null;
        target.tv_vip_price = null;
        target.tv_price = null;
        target.tv_old_price = null;

        this.target = null;
    }
}
