/*
 * Bottom action bar of a product page that shows, hides, labels and enables its cart, contact,
 * collect, buy, add-to-cart, solo-buy and group-buy buttons from the product's state. setStock
 * applies the normal or presale layout from the stock count and a presale status key. setOutSold,
 * setCollageProduct and setJoinCollageProduct then override visibility for off-shelf and group-buy
 * modes, and whichever of these setters runs last decides what is shown. The stock inputs are
 * remembered in fields, so switching a group-buy mode off runs setStock again with them. Each
 * set...Listener method attaches its handler directly to one child view.
 */
package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

public class ProductBottomBtnView extends LinearLayout {

    private ImageButton ib_goods_gocart, ib_goods_contact, ib_goods_collect;

    private TextView bt_goods_buy, bt_goods_addcart, bt_goods_alone_buy, bt_goods_collage_buy;

    private boolean isCollage = false;
    private boolean isOutSold = false;
    private boolean isCollect;
    /**
     * Last values passed to setStock. They are reused when setCollageProduct or
     * setJoinCollageProduct is called with false.
     */
    private int stock;
    private boolean isExpectedSale;
    private String expectedSaleStatusKey;
    private String sellPrice;
    private String sellCollagePrice;

    public ProductBottomBtnView(Context context) {
        super(context);
        init();
    }

    public ProductBottomBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the bar's layout into this LinearLayout and caches its seven child views. Every
     * setter dereferences these views, so the layout must contain all seven ids.
     */
    private void init() {
        inflate(getContext(), R.layout.view_product_bottom_btn, this);

        ib_goods_gocart = (ImageButton) findViewById(R.id.ib_goods_gocart);
        ib_goods_contact = (ImageButton) findViewById(R.id.ib_goods_contact);
        ib_goods_collect = (ImageButton) findViewById(R.id.ib_goods_collect);

        bt_goods_buy = (TextView) findViewById(R.id.bt_goods_buy);
        bt_goods_addcart = (TextView) findViewById(R.id.bt_goods_addcart);
        bt_goods_alone_buy = (TextView) findViewById(R.id.bt_goods_alone_buy);
        bt_goods_collage_buy = (TextView) findViewById(R.id.bt_goods_collage_buy);
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
        // Only the icon follows the flag. What a tap does is decided by the listener given to
        // setCollectListener.
        ib_goods_collect.setImageResource(isCollect ? R.mipmap.ic_goods_bottom_collect_s : R.mipmap.ic_goods_bottom_collect_n);
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Resets the bar to single-purchase mode: the group-buy buttons are hidden and buy, cart and
     * collect are shown. The presale or normal branch then picks texts, colours and the enabled
     * state. Example: presale with stock 5 and key "1" gives a disabled grey buy button reading
     * "未开始". Key "2" enables it, and any other key, null included, shows "已结束".
     */
    public void setStock(int stock, boolean isExpectedSale, String expectedSaleStatusKey) {
        this.stock = stock;
        this.isExpectedSale = isExpectedSale;
        this.expectedSaleStatusKey = expectedSaleStatusKey;

        bt_goods_alone_buy.setVisibility(GONE);
        bt_goods_collage_buy.setVisibility(GONE);

        bt_goods_buy.setVisibility(VISIBLE);
        ib_goods_gocart.setVisibility(VISIBLE);
        ib_goods_collect.setVisibility(VISIBLE);

        if (isExpectedSale) {
            // 预售
            bt_goods_addcart.setVisibility(GONE);
            // In presale with no stock, the buy button becomes a disabled arrival-reminder label
            // whatever the status key is.
            if (stock > 0) {
                bt_goods_buy.setText("立即购买");
                if ("2".equals(expectedSaleStatusKey)) {
                    bt_goods_buy.setEnabled(true);
                    bt_goods_buy.setBackgroundResource(R.color.colorYellowDark);
                } else {
                    bt_goods_buy.setEnabled(false);
                    bt_goods_buy.setBackgroundResource(R.color.color4);

                    if ("1".equals(expectedSaleStatusKey)) {
                        bt_goods_buy.setText("未开始");
                    } else {
                        bt_goods_buy.setText("已结束");
                    }
                }
            } else {
                bt_goods_buy.setText("到货提醒");
                bt_goods_buy.setEnabled(false);
                bt_goods_buy.setBackgroundResource(R.color.color4);
            }
        } else {
            bt_goods_addcart.setVisibility(VISIBLE);
            // Outside presale the buy button stays enabled even at zero stock, so its listener
            // still receives taps on the arrival-reminder label.
            bt_goods_buy.setEnabled(true);
            if (stock > 0) {
                bt_goods_buy.setText("立即购买");
                bt_goods_buy.setBackgroundResource(R.color.colorYellowDark);

                bt_goods_addcart.setText("加入购物车");
                bt_goods_addcart.setEnabled(true);
                bt_goods_addcart.setBackgroundResource(R.color.colorAccent);
            } else {
                bt_goods_buy.setText("到货提醒");
                bt_goods_buy.setBackgroundResource(R.color.colorYellowDark);

                bt_goods_addcart.setText("已售罄");
                bt_goods_addcart.setEnabled(false);
                bt_goods_addcart.setBackgroundResource(R.color.color4);
            }
        }
    }


    public int getStock() {
        return stock;
    }

    /**
     * Only true changes the views. false just stores the flag and leaves the current layout, so
     * the normal layout comes back only through a later setStock call.
     */
    public void setOutSold(boolean isOutSold) {
        this.isOutSold = isOutSold;
        if (isOutSold) {
            bt_goods_alone_buy.setVisibility(GONE);
            bt_goods_collage_buy.setVisibility(GONE);

            bt_goods_addcart.setVisibility(VISIBLE);
            ib_goods_gocart.setVisibility(GONE);
            ib_goods_collect.setVisibility(VISIBLE);

            bt_goods_buy.setVisibility(GONE);

            // With the buy button hidden, the add-to-cart button is reused as a disabled off-shelf
            // label.
            bt_goods_addcart.setText("已下架");
            bt_goods_addcart.setEnabled(false);
            bt_goods_addcart.setBackgroundResource(R.color.color4);
        }
    }

    public void setGoCartListener(OnClickListener goCartListener) {
        ib_goods_gocart.setOnClickListener(goCartListener);
    }

    public void setContactListener(OnClickListener listener) {
        ib_goods_contact.setOnClickListener(listener);
    }

    public void setCollectListener(OnClickListener collectListener) {
        ib_goods_collect.setOnClickListener(collectListener);
    }

    public void setBuyListener(OnClickListener buyListener) {
        bt_goods_buy.setOnClickListener(buyListener);
    }

    public void setAloneBuyListener(OnClickListener aloneBuyListener) {
        bt_goods_alone_buy.setOnClickListener(aloneBuyListener);
    }

    public void setCollageBuyListener(OnClickListener collageBuyListener) {
        bt_goods_collage_buy.setOnClickListener(collageBuyListener);
    }

    public void setAddCartListener(OnClickListener addCartListener) {
        bt_goods_addcart.setOnClickListener(addCartListener);
    }

    /**
     * Only the label text changes here. Whether the button is visible is set by setCollageProduct
     * or setJoinCollageProduct.
     */
    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
        bt_goods_alone_buy.setText("¥ " + sellPrice + " 单独购买");
    }

    public void setSellCollagePrice(String sellCollagePrice) {
        this.sellCollagePrice = sellCollagePrice;
        bt_goods_collage_buy.setText("¥ " + sellCollagePrice + " 发起拼团");
    }


    /**
     * true shows both the solo-buy and start-group buttons and hides the rest. false rebuilds the
     * layout from the stored stock fields. If setStock was never called, those fields hold 0,
     * false and null, which leads to the non-presale zero-stock branch.
     */
    public void setCollageProduct(boolean isCollage) {

        this.isCollage = isCollage;
        if (isCollage) {
            ib_goods_gocart.setVisibility(GONE);
            ib_goods_collect.setVisibility(GONE);

            bt_goods_alone_buy.setVisibility(VISIBLE);
            bt_goods_collage_buy.setVisibility(VISIBLE);

            bt_goods_buy.setVisibility(GONE);
            bt_goods_addcart.setVisibility(GONE);
        } else {
            setStock(stock, isExpectedSale, expectedSaleStatusKey);
        }
    }
    /**
     * Works like setCollageProduct for joining an existing group, so only the group-buy button is
     * shown.
     */
    public void setJoinCollageProduct(boolean isCollage){
        this.isCollage=isCollage;
        if (isCollage){
            ib_goods_gocart.setVisibility(GONE);
            ib_goods_collect.setVisibility(GONE);
            bt_goods_alone_buy.setVisibility(GONE);
            bt_goods_collage_buy.setVisibility(VISIBLE);
            bt_goods_buy.setVisibility(GONE);
            bt_goods_addcart.setVisibility(GONE);
        } else {
            setStock(stock, isExpectedSale, expectedSaleStatusKey);
        }
    }
}
