/*
 * Read-only accessors for one order line: product data, numeric price and quantity, a failure flag
 * and refund status.
 */
package com.zendaren.babymarket.interfaces;

public interface IOrderLine {

    String getProductId();

    boolean isFailure();

    String getProductImgId();

    String getProductName();

    String getProductSpec();

    double getProductPrice();

    int getProductQnty();

    int getRefundStatusKey();

    String getRefundStatusName();
}
