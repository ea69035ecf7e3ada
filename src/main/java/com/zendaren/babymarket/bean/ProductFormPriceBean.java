/*
 * Carries one price entry for a single shop level and is serializable, so it can travel inside
 * other serializable data. ProductFormBean.getPriceValue scans a list of these, matches
 * ShopLevelKey against the member's level key and returns Price2 of the first match. Price,
 * Discount and PriceFix are only stored here.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class ProductFormPriceBean implements Serializable{
    private String Id;

    private String PrimaryId;

    /**
     * Compared with MemberBean.getLevelKey through the null-safe TextUtils.equals in
     * ProductFormBean.
     */
    private String ShopLevelKey;

    private String Price;

    private String Discount;

    /**
     * The value shown to a matching member by ProductFormBean; a null here is returned unchanged.
     */
    private String Price2;

    private String PriceFix;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPrimaryId() {
        return PrimaryId;
    }

    public void setPrimaryId(String primaryId) {
        PrimaryId = primaryId;
    }

    public String getShopLevelKey() {
        return ShopLevelKey;
    }

    public void setShopLevelKey(String shopLevelKey) {
        ShopLevelKey = shopLevelKey;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPrice2() {
        return Price2;
    }

    public void setPrice2(String price2) {
        Price2 = price2;
    }

    public String getPriceFix() {
        return PriceFix;
    }

    public void setPriceFix(String priceFix) {
        PriceFix = priceFix;
    }

    @Override
    public String toString() {
        return "ProductFormPriceBean{" +
                "Id='" + Id + '\'' +
                ", PrimaryId='" + PrimaryId + '\'' +
                ", ShopLevelKey='" + ShopLevelKey + '\'' +
                ", Price='" + Price + '\'' +
                ", Discount='" + Discount + '\'' +
                ", Price2='" + Price2 + '\'' +
                ", PriceFix='" + PriceFix + '\'' +
                '}';
    }
}
