/*
 * Shows a product quantity with minus and plus buttons and keeps it between a minimum purchase
 * amount and a maximum count. Each button press changes the quantity field and rewrites the shown
 * number. It then copies the value into the CartBean held as this view's tag, if there is one, and
 * tells the modify listener. Callers set the minimum with setLimitQuantity, which also resets the
 * quantity to that minimum. They set the maximum with setMaxCount, which pulls the quantity down
 * when it no longer fits.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CartBean;

import takecare.lib.interfaces.IClick;

public class ItemQuantitySelector extends LinearLayout {

    private TextView tv_quantity;
    private ImageButton ib_mimus;
    private ImageButton ib_plus;
    private IClick modifyListener;
    /**
     * Starts at 1. Minus lowers it only while it is above limitQuantity, and plus raises it only
     * while it is below maxCount; e.g. with limit 2 and quantity 2, a minus press does nothing.
     */
    private int quantity = 1;
    private int maxCount = 99;
    private int limitQuantity = 1;//最少购买量

    public ItemQuantitySelector(Context context) {
        super(context);
        init();
    }

    public ItemQuantitySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_quantity_selector, this);
        tv_quantity = (TextView) findViewById(R.id.tv_quantity);
        ib_mimus = (ImageButton) findViewById(R.id.ib_mimus);
        ib_plus = (ImageButton) findViewById(R.id.ib_plus);

        ib_mimus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity > limitQuantity) {
                    quantity--;
                    setQuantity(quantity);
                    // The tag, if set, must be a CartBean or this cast throws. The listener gets
                    // the new quantity in the position argument, a null bean and 0.
                    CartBean tag = (CartBean) getTag();
                    if (null != tag) {
                        tag.setQnty(String.valueOf(quantity));
                    }
                    if (modifyListener != null) {
                        modifyListener.onClick(v, null, quantity, 0);
                    }
                }
            }
        });
        ib_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity < maxCount) {
                    quantity++;
                    setQuantity(quantity);
                    CartBean tag = (CartBean) getTag();
                    if (null != tag) {
                        tag.setQnty(String.valueOf(quantity));
                    }
                    if (modifyListener != null) {
                        modifyListener.onClick(v, null, quantity, 0);
                    }
                }
            }
        });
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        tv_quantity.setText(String.valueOf(quantity));
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
        setQuantity(limitQuantity);
    }

    public String getCount() {
        return tv_quantity.getText().toString().trim();
    }

    public int getCount1() {
        return quantity;
    }

    public void setModifyListener(IClick modifyListener) {
        this.modifyListener = modifyListener;
    }

    public void setCountEq1() {
        tv_quantity.setText("1");
        quantity = 1;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Either branch clamps the quantity down to maxCount. With limit 5 and max 3 the quantity
        // becomes 3, below the limit; with limit 1, quantity 8 and max 6 it becomes 6. A larger
        // max leaves the quantity as it is.
        if (maxCount < limitQuantity) {//若最大可购买量小于限购量
            setQuantity(maxCount);
        } else {
            if (maxCount < quantity) {//若最大可购买量小于当前购买量
                setQuantity(maxCount);
            }
        }
    }
}
