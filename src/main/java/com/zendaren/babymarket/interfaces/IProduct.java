/*
 * Read-only accessors for a product: ids, texts, prices as strings, stock count and two
 * product-kind flags.
 */
package com.zendaren.babymarket.interfaces;

public interface IProduct {

    String getProductId();

    String getProductImgId();

    String getProductName();

    String getProductSubtitle();

    String getProductPrice();

    String getProductOldPrice();

    String getProductVipPrice();

    int getProductStock();

    boolean isAirProduct();

    boolean isCollageProduct();
}
