/*
 * Two-option toggle made of two text views, where index 0 is the left option and 1 the right. A
 * tap on either option restyles both views through setSelect when the choice changes. It then
 * calls the select listener with the chosen index in the position argument. setSelect can also be
 * called directly to show a choice without notifying the listener.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

public class ModeSelectView extends LinearLayout {

    private Context mContext;
    private IClick selectListener;
    private TextView unSelectTv;
    private TextView selectTv;
    /**
     * -1 means no choice yet, so neither view is restyled until setSelect or a tap sets 0 or 1.
     */
    private int select = -1;

    public ModeSelectView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_mode_select, this);
        unSelectTv = (TextView) findViewById(R.id.unselect_tv);
        selectTv = (TextView) findViewById(R.id.select_tv);

        unSelectTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restyle is skipped when this option is already chosen, but the listener
                // below still fires on every tap, including repeated taps on the same option.
                if(select!=0){
                    select = 0;
                    setSelect(select);
                }
                if(selectListener!=null){
                    selectListener.onClick(v, ResourceUtil.getString(R.string.wemall_product_on_sale),select,0);
                }
            }
        });

        selectTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(select!=1){
                    select = 1;
                    setSelect(select);
                }
                if(selectListener!=null){
                    selectListener.onClick(v, ResourceUtil.getString(R.string.wemall_product_on_sale),select,0);
                }
            }
        });
    }

    public void setSelectListener(IClick<String> selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelect(int select) {
        this.select = select;
        // The chosen view gets the primary colour and the select background, and the other gets
        // the accent colour and its side's unselect background. Any value other than 0 or 1 is
        // stored but changes no styling.
        if (select == 0) {
            unSelectTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            selectTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            unSelectTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_select_bg));
            selectTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_right_unselect_bg));
        }
        if (select == 1) {
            unSelectTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            selectTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            unSelectTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_left_unselect_bg));
            selectTv.setBackground(mContext.getResources().getDrawable(R.drawable.rect_mode_select_bg));
        }
    }
}
