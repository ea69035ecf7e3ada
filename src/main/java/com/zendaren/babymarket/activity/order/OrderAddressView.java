/*
 * A compound LinearLayout that inflates the order-address layout into itself and shows a
 * consignee, a mobile number and an address line. Its arrow icon is made visible only when a click
 * listener is set, which marks the row as tappable.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

public class OrderAddressView extends LinearLayout {

    @BindView(R.id.buyerNameTv)
    TextView buyerNameTv;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.addressDetailTv)
    TextView addressDetailTv;
    @BindView(R.id.arrowIv)
    ImageView arrowIv;

    public OrderAddressView(Context context) {
        // Each constructor leads to the three-argument one, so init runs exactly once per
        // instance.
        this(context, null);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view first, so the bind that follows can find the child
        // views by id.
        inflate(getContext(), R.layout.view_order_address, this);
        ButterKnife.bind(this);
    }

    /**
     * Writes each argument straight into its TextView, with no formatting or checks.
     */
    public void setData(String consignee, String mobile, String circleName) {

        buyerNameTv.setText(consignee);
        mobileTV.setText(mobile);
        addressDetailTv.setText(circleName);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The arrow is shown even when l is null, and nothing here hides it again.
        arrowIv.setVisibility(VISIBLE);
        super.setOnClickListener(l);
    }
}
