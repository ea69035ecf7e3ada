/*
 * A search bar that inflates its layout into itself and binds the hint label with ButterKnife
 * while it is constructed, which is why every constructor chains to the three-argument one. A tap
 * on the search area hands the trimmed hint text to the listener set through
 * setOnSearchClickListener.
 */
package com.zendaren.babymarket.activity.main.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;

public class HomeTopBar extends LinearLayout {

    @BindView(R.id.hintTv)
    TextView hintTv;

    private IClick<String> onSearchClickListener;

    public HomeTopBar(Context context) {
        this(context, null);
    }

    public HomeTopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Adds the layout's views as children of this bar; the ButterKnife bind after it needs
        // those views in place.
        inflate(getContext(), R.layout.home_top_bar, this);
        ButterKnife.bind(this);
    }

    public void setHint(String hint) {
        hintTv.setText(hint);
    }

    @OnClick(R.id.searchTv)
    void onSearchClick(View v) {
        // With no listener set, the tap is ignored.
        if (onSearchClickListener != null) {
            onSearchClickListener.onClick(v,hintTv.getText().toString().trim(),0,0);
        }
    }

    public void setOnSearchClickListener(IClick<String> onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }
}
