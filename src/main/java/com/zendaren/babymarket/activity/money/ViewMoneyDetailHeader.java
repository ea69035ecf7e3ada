/*
 * A header that shows a money type's icon, name and amount. Every constructor chains to the
 * three-argument one, which inflates the header's layout into this view and binds its fields.
 * setInfo then fills the three views.
 */
package com.zendaren.babymarket.activity.money;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

public class ViewMoneyDetailHeader extends LinearLayout {
    @BindView(R.id.typeIconIv)

    TCNetworkImageView typeIconIv;
    @BindView(R.id.typeNameTv)

    TextView typeNameTv;
    @BindView(R.id.typeAmountTv)

    TextView typeAmountTv;

    public ViewMoneyDetailHeader(Context context) {
        this(context, null);
    }

    public ViewMoneyDetailHeader(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ViewMoneyDetailHeader(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_money_detail_header, this);
        // Binding comes after the inflate, since the bound views exist only once the layout is
        // inside this view.
        ButterKnife.bind(this);
    }

    public void setInfo(int imageId, String title, String amount) {
        // The icon comes from a local resource id, not from a URL.
        typeIconIv.displayResourceImage(imageId);
        typeNameTv.setText(title);
        typeAmountTv.setText(amount);
    }
}
