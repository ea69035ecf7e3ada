/*
 * Two-option selector whose text views choose mode 0 or mode 1, highlighting the chosen one and
 * notifying a listener. init inflates the layout and binds both views through ButterKnife before
 * attaching click handlers that use those fields. Clicks and setChooseMode share the mode field,
 * and only setChooseMode restyles the views.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;

public class DeliveryModeChoosedView extends LinearLayout {
    @BindView(R.id.common_express_tv)
    TextView commonExpressTv;
    @BindView(R.id.self_lifting_tv)
    TextView selfLiftingTv;
    private IClick modeChoosedListener;
    private Context mContext;
    /**
     * -1 until a choice is made; only 0 and 1 restyle the views.
     */
    private int mode = -1;//选择方式

    public DeliveryModeChoosedView(Context context) {
        this(context, null);
    }

    public DeliveryModeChoosedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryModeChoosedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_delivery_mode_choosed, this);
        // Fields must be bound here, before the listeners below dereference them.
        ButterKnife.bind(this);
        commonExpressTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles only on a change, but the listener is told on every click, repeats
                // included.
                if (mode != 0) {
                    mode = 0;
                    setChooseMode(mode);
                }
                if (modeChoosedListener != null) {
                    // The chosen mode travels as the position argument; the item is null and the
                    // last argument is 0.
                    modeChoosedListener.onClick(v, null, mode, 0);
                }
            }
        });
        selfLiftingTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != 1) {
                    mode = 1;
                    setChooseMode(mode);
                }
                if (modeChoosedListener != null) {
                    modeChoosedListener.onClick(v, null, mode, 0);
                }
            }
        });
    }

    /**
     * 选中状态监听
     */
    public void setModeChoosedListener(IClick modeChoosedListener) {
        this.modeChoosedListener = modeChoosedListener;
    }

    /**
     * Also usable from outside to preselect a mode; it never calls the listener, and any value
     * other than 0 or 1 is stored while the styles stay as they were.
     */
    public void setChooseMode(int mode) {
        this.mode = mode;
        // Mode 0 gives the express view yellow text and the chosen background, and resets the
        // self-lifting view to black text and the unchosen background.
        if (mode == 0) {
            commonExpressTv.setTextColor(mContext.getResources().getColor(R.color.colorYellowOne));
            commonExpressTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_choosed_bg));
            selfLiftingTv.setTextColor(mContext.getResources().getColor(R.color.colorBlackOne));
            selfLiftingTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_unchoose_bg));
        }
        if (mode == 1) {
            selfLiftingTv.setTextColor(mContext.getResources().getColor(R.color.colorYellowOne));
            selfLiftingTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_choosed_bg));
            commonExpressTv.setTextColor(mContext.getResources().getColor(R.color.colorBlackOne));
            commonExpressTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_unchoose_bg));
        }
    }
}
