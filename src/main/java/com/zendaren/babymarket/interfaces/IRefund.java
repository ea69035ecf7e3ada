/*
 * Read-only accessors for one refund: type, time, product data, numeric price and quantity, and
 * status key with name.
 */
package com.zendaren.babymarket.interfaces;

public interface IRefund {

    String getTypeKey();

    String getTypeName();

    String getTime();

    String getProductImgId();

    String getProductName();

    String getProductSpec();

    double getProductPrice();

    int getProductQnty();

    int getStatusKey();

    String getStatusName();
}
