/*
 * A compound row that inflates its own layout, binds a title, a subtitle and a date button, and
 * fills the two texts from an IMoneyGroup; callers switch the whole row between VISIBLE and GONE
 * with show and hide.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.interfaces.IMoneyGroup;

public class ViewMoneyGroup extends LinearLayout {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.subtitleTv)
    TextView subtitleTv;
    @BindView(R.id.dateIb)
    ImageButton dateIb;

    public ViewMoneyGroup(Context context) {
        this(context, null);
    }

    public ViewMoneyGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with null attrs and style 0, so init runs exactly once
     * whichever constructor is used.
     */
    public ViewMoneyGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating must come before ButterKnife.bind, because the bound ids live in the children
        // this call attaches to the view; binding first would find none of them.
        inflate(getContext(), R.layout.view_money_group, this);
        ButterKnife.bind(this);
    }

    public void setInfo(IMoneyGroup bean) {
        titleTv.setText(bean.getTitle());
        subtitleTv.setText(bean.getSubtitle());
    }

    /**
     * Passing null hides the date button with GONE and clears its listener; any non-null listener
     * makes it visible again.
     */
    public void setOnDateClickListener(OnClickListener onClickListener) {
        dateIb.setVisibility(onClickListener == null ? GONE : VISIBLE);
        dateIb.setOnClickListener(onClickListener);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
