/*
 * Write-only request body: ProductId and MemberId are set, and nothing in this class reads them
 * back.
 */
package com.zendaren.babymarket.bean;

/**
 * Request to be told when a product is back in stock (table ProductNotice).
 */
public class ProductNoticeBean {
    private String ProductId;
    private String MemberId;

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }
}
