/*
 * Product row showing an image, name, optional spec, a price prefixed with the ¥ sign, and a
 * quantity selector. All four data setters fill the same views, and the setData1 pair can also
 * prefix the name with an import icon through getImportValue. Each setter copies this view's tag
 * to the selector, so setTag must be called before setData for the selector to carry the current
 * row. setModifyListener hands the quantity listener straight to the selector.
 */
package com.zendaren.babymarket.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkImageView;

public class ItemProduct extends LinearLayout {

    private TCNetworkImageView productImage;
    private TextView tv_name, tv_spec, tv_price;
    private ItemQuantitySelector itemModified;

    public ItemProduct(Context context) {
        super(context);
        init();
    }

    public ItemProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_product, this);
        productImage = (TCNetworkImageView) findViewById(R.id.productImage);
        tv_name = (TextView) findViewById(R.id.tv_item_name);
        tv_spec = (TextView) findViewById(R.id.tv_item_spec);
        tv_price = (TextView) findViewById(R.id.tv_item_price);
        itemModified = (ItemQuantitySelector) findViewById(R.id.item_modified);
    }

    /**
     * Leaves the spec view untouched, so a reused view keeps showing its previous spec.
     */
    public void setData(String imgId, String name, String price, String qnty) {
        productImage.setImage(imgId, R.color.colorLine);
        tv_name.setText(name);
        // A price of "19.90" shows as ¥19.90.
        tv_price.setText("\u00a5" + price);
        itemModified.setTag(getTag());
        // Quantity must be an integer string: "2" sets 2, while "2.0" or null throws
        // NumberFormatException.
        itemModified.setQuantity(Integer.parseInt(qnty));
    }

    public void setData(String imgId, String name, String spec, String price, String qnty) {
        productImage.setImage(imgId, R.color.colorLine);
        tv_name.setText(name);
        tv_spec.setText(spec);
        tv_price.setText("\u00a5" + price);
        itemModified.setTag(getTag());
        itemModified.setQuantity(Integer.parseInt(qnty));
    }

    /**
     * Sets the listener directly on the quantity selector; it is not stored here.
     */
    public void setModifyListener(IClick modifyListener) {
        itemModified.setModifyListener(modifyListener);
    }

    /**
     * When order_goods_im is "True", the name is shown with the import icon in front.
     */
    public void setData1(String imgId, String name, String price, String qnty, String order_goods_im) {
        productImage.setImage(imgId, R.color.colorLine);
        // The match is exact and case-sensitive, so "true" or null shows the plain name.
        if (TextUtils.equals("True",order_goods_im)){
            tv_name.setText(getImportValue(name));
        }else {
            tv_name.setText(name);
        }
        tv_price.setText("\u00a5" + price);
        itemModified.setTag(getTag());
        itemModified.setQuantity(Integer.parseInt(qnty));
    }

    /**
     * When order_goods_im is "True", the name is shown with the import icon in front.
     */
    public void setData1(String imgId, String name, String spec, String price, String qnty, String order_goods_im) {
        productImage.setImage(imgId, R.color.colorLine);
        if (TextUtils.equals("True",order_goods_im)){
            tv_name.setText(getImportValue(name));
        }else {
            tv_name.setText(name);
        }
        tv_spec.setText(spec);
        tv_price.setText("\u00a5" + price);
        itemModified.setTag(getTag());
        itemModified.setQuantity(Integer.parseInt(qnty));
    }

    // The leading placeholder character is replaced by the import icon.
    private SpannableString getImportValue(String value) {
        // "Milk" becomes "1 Milk"; the span over index 0 to 1 covers only the "1", and the space
        // keeps the icon apart from the name.
        String spanValue = "1 " + value;
        SpannableString spannableString = new SpannableString(spanValue);

        Drawable drawable = ResourceUtil.getDrawable(R.mipmap.ic_home_import);
        // A span draws the drawable within its bounds, so they are set to the intrinsic size to
        // keep the icon at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        VerticalImageSpan imageSpan;
        imageSpan = new VerticalImageSpan(drawable);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
