/*
 * Compound view that shows a product image at middle size, with a sold-out badge when inv is zero
 * or below. Both constructors inflate the layout into this LinearLayout and cache the two child
 * views that setInfo updates.
 */
package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendaren.babymarket.R;

import takecare.net.TCImageUrl;
import takecare.widget.TCSquareImageView;

public class ProductImgView extends LinearLayout {

    private TCSquareImageView productImage;
    private ImageView iv_sold_out;

    public ProductImgView(Context context) {
        super(context);
        init();
    }

    public ProductImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_product_img, this);

        productImage = (TCSquareImageView) findViewById(R.id.productImage);
        iv_sold_out = (ImageView) findViewById(R.id.iv_sold_out);
    }

    /**
     * The badge depends only on inv: 0 or -1 shows it, and 1 or more hides it.
     */
    public void setInfo(String imgId, int inv) {
        productImage.setImage(imgId, TCImageUrl.TCImageSize.Middle, R.color.colorLine);

        if (inv > 0) {
            iv_sold_out.setVisibility(View.GONE);
        } else {
            iv_sold_out.setVisibility(View.VISIBLE);
        }
    }
}
