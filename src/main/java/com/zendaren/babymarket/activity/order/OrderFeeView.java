/*
 * A vertical LinearLayout that turns a list of TypeBean into rows. setInfo drops the old rows and
 * inflates one per bean from getRowLayout, filling its titleTv and valueTv. Subclasses change only
 * the row layout by overriding getRowLayout, and that layout must still contain both ids.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TypeBean;

import java.util.List;

/**
 * The fee rows of an order: each TypeBean's title on the left, its value on the right.
 */
public class OrderFeeView extends LinearLayout {

    public OrderFeeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all rows.
     */
    public void setInfo(List<TypeBean> list) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (TypeBean bean : list) {
            // Inflating with this as root but not attached gives the row LinearLayout params from
            // its XML; addView then attaches it. An empty list leaves the view with no rows.
            View row = inflater.inflate(getRowLayout(), this, false);
            ((TextView) row.findViewById(R.id.titleTv)).setText(bean.getTitle());
            ((TextView) row.findViewById(R.id.valueTv)).setText(bean.getValue());
            addView(row);
        }
    }

    protected int getRowLayout() {
        return R.layout.item_order_fee;
    }
}
