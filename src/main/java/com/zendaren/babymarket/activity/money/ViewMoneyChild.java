/*
 * A list row that shows one money record: an icon, a title, a subtitle, an amount, a time and a
 * bottom divider. Every constructor chains to the three-argument one, which inflates the row's
 * layout into this view and binds its fields. setInfo copies a record into those views and picks
 * the text colours from the record's contents and colour type.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.interfaces.IMoneyChild;

import takecare.widget.TCNetworkImageView;

public class ViewMoneyChild extends LinearLayout {
    @BindView(R.id.typeIv)


    TCNetworkImageView typeIv;
    @BindView(R.id.titleTv)

    TextView titleTv;
    @BindView(R.id.subtitleTv)

    TextView subtitleTv;
    @BindView(R.id.amountTv)

    TextView amountTv;
    @BindView(R.id.timeTv)

    TextView timeTv;
    @BindView(R.id.dividerView)
    View dividerView;

    public ViewMoneyChild(Context context) {
        this(context, null);
    }

    public ViewMoneyChild(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ViewMoneyChild(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_money_child, this);
        // Binding has to follow the inflate, because the bound ids exist only once the layout is
        // inside this view.
        ButterKnife.bind(this);
    }

    public void setInfo(IMoneyChild bean, boolean isLast) {
        // Passes the record's default icon along with its URL.
        typeIv.setImage(bean.getIconUrl(), bean.getDefaultIcon());
        titleTv.setText(bean.getTitle());
        String subtitle = bean.getSubtitle();
        subtitleTv.setText(subtitle);
        // A title without a subtitle gets the darker colour; with a subtitle, it turns grey.
        if (TextUtils.isEmpty(subtitle)) {
            titleTv.setTextColor(Color.parseColor("#252525"));
        } else {
            titleTv.setTextColor(Color.parseColor("#A0A0A0"));
        }
        amountTv.setText(bean.getAmount());
        timeTv.setText(bean.getTime());
        // Passing isLast as true hides the divider on the final row of a group.
        dividerView.setVisibility(isLast ? GONE : VISIBLE);
        // Colour types -1, 0 and 1 each select an amount colour; any other value falls back to the
        // same colour as 0.
        switch (bean.getColorType()) {
            case -1:
                amountTv.setTextColor(Color.parseColor("#979797"));
                break;
            case 0:
                amountTv.setTextColor(Color.parseColor("#252525"));
                break;
            case 1:
                amountTv.setTextColor(Color.parseColor("#BD0E00"));
                break;
            default:
                amountTv.setTextColor(Color.parseColor("#252525"));
        }
    }
}
