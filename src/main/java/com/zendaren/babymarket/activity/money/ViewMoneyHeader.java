/*
 * A compound header that inflates its own layout and exposes setters for a title, a formatted
 * total amount and the cash button's click handler.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import takecare.lib.util.StringUtil;

public class ViewMoneyHeader extends LinearLayout {
    @BindView(R.id.titleHeaderTv)
    TextView titleHeaderTv;
    @BindView(R.id.allAmountTv)
    TextView allAmountTv;
    @BindView(R.id.cashBtn)
    Button cashBtn;

    public ViewMoneyHeader(Context context) {
        this(context, null);
    }

    public ViewMoneyHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; init inflates the layout and then binds the three fields, in that
     * order, since binding looks up ids inside the inflated children.
     */
    public ViewMoneyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_money_header, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleHeaderTv.setText(title);
    }

    /**
     * The raw double is formatted by StringUtil.parseMoney before display, so callers pass plain
     * amounts rather than preformatted text.
     */
    public void setAmount(double amount) {
        allAmountTv.setText(StringUtil.parseMoney(amount));
    }

    /**
     * The button is made visible whenever this is called, whether or not the listener passed in is
     * null.
     */
    public void setOnCashClickListener(OnClickListener onClickListener) {
        cashBtn.setVisibility(View.VISIBLE);
        cashBtn.setOnClickListener(onClickListener);
    }
}
