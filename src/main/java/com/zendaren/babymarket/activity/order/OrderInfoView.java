/*
 * Shows the same title and value rows as OrderFeeView, with setInfo inherited unchanged; only the
 * row layout differs.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.zendaren.babymarket.R;

/**
 * The information rows of an order (number, times...): each value right after its title.
 */
public class OrderInfoView extends OrderFeeView {

    public OrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getRowLayout() {
        // This layout must still hold titleTv and valueTv, because the parent's setInfo looks them
        // up.
        return R.layout.item_order_info;
    }
}
