/*
 * Holds a product that a promotion points at, pairing the promotion's own Id and Name with the
 * product's id, name, image, prices, subtitle and count, and exposes it through IProduct. Its
 * interface mapping differs from ProductModifyBean's: ProductPrice is served as the old price,
 * LYPrice as the current price, AccPrice as the member price, and ProductCount directly as stock.
 * ProductImgId and ProductSubtitle have setters here but are read only through the IProduct
 * getters.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IProduct;

import java.io.Serializable;

import takecare.lib.util.StringUtil;

public class ProductTargetBean implements Serializable ,IProduct{
    // 主键
    private String Id;

    // 优惠名
    private String Name;

    // 主商品Key
    private String ProductId;

    // 商品名
    private String ProductName;

    // 商品图片ID
    private String ProductImgId;

    // 商品价格
    private String ProductPrice;

    // 子标题
    private String ProductSubtitle;

    // 商品数量
    private int ProductCount;

    //空运商品
    private String Import;

    private String LYPrice;

    private String AccPrice;

    /**
     * Returns the promotion record's key, which is separate from getProductId.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    /**
     * Returns the promotion's name, not the product's; the product's name comes from
     * getProductName.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductImgId(String productImgId) {
        ProductImgId = productImgId;
    }

    public void setProductPrice(String productPrice) {
        ProductPrice = productPrice;
    }

    public void setProductSubtitle(String productSubtitle) {
        ProductSubtitle = productSubtitle;
    }

    /**
     * getProductStock returns this same count, so IProduct callers see it as stock.
     */
    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getImport() {
        return Import;
    }

    public void setImport(String anImport) {
        Import = anImport;
    }

    public String getLYPrice() {
        return LYPrice;
    }

    public void setLYPrice(String LYPrice) {
        this.LYPrice = LYPrice;
    }

    public String getAccPrice() {
        return AccPrice;
    }

    public void setAccPrice(String accPrice) {
        AccPrice = accPrice;
    }

    @Override
    public String toString() {
        return "ProductTargetBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", ProductId='" + ProductId + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductImgId='" + ProductImgId + '\'' +
                ", ProductPrice='" + ProductPrice + '\'' +
                ", ProductSubtitle='" + ProductSubtitle + '\'' +
                ", ProductCount=" + ProductCount +
                ", Import='" + Import + '\'' +
                ", LYPrice='" + LYPrice + '\'' +
                '}';
    }

    /************************************** 通用商品信息 ************************************/
    private String CollageProduct;

    @Override
    public String getProductImgId() {
        return ProductImgId;
    }

    @Override
    public String getProductSubtitle() {
        return ProductSubtitle;
    }

    @Override
    public String getProductPrice() {
        // The field named ProductPrice is not what this returns; it is reported through
        // getProductOldPrice.
        return LYPrice;
    }

    @Override
    public String getProductOldPrice() {
        return ProductPrice;
    }

    @Override
    public int getProductStock() {
        // No parsing is needed, because ProductCount is already an int and defaults to 0.
        return ProductCount;
    }

    @Override
    public String getProductVipPrice() {
        return AccPrice;
    }

    @Override
    public boolean isAirProduct() {
        return StringUtil.isTrue(Import);
    }

    @Override
    public boolean isCollageProduct() {
        // A null or empty CollageProduct yields false without calling StringUtil.isTrue; this
        // field has no setter in the class.
        return TextUtils.isEmpty(CollageProduct) ?
                false :
                StringUtil.isTrue(CollageProduct);
    }
}
