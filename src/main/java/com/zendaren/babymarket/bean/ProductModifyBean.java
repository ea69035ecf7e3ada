/*
 * Holds a product's listing data as strings and adapts it to IProduct, so code written against
 * that interface can show this product. The interface getters map onto the stored fields: LYPrice
 * is the current price, AccPrice the member price, SalePrice the old price, and Inv is parsed into
 * an integer stock. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IProduct;

import java.io.Serializable;

import takecare.lib.util.StringUtil;

public class ProductModifyBean implements Serializable,IProduct {
	// 主键
	private String Id;

	// 名称
	private String Name;

	// 商品编码
	private String Code;

	// 出售价格
	private String SalePrice;

	// 商品主图
	private String ImgId;

	// 附件
	private String Attachments;

	// 关键字
	private String KeyWord;

	// 销售数量
	private String SalesQnty;

	// 库存
	private String Inv;

	// LY价格
	private String LYPrice;

	// 会员价格
	private String AccPrice;

	// 空运商品
	private String Import;
	/**
	 * 拼团标识
	 */
	private String CollageProduct;

	private String Out_Sold;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getSalePrice() {
		return SalePrice;
	}

	public void setSalePrice(String salePrice) {
		SalePrice = salePrice;
	}

	public String getImgId() {
		return ImgId;
	}

	public void setImgId(String imgId) {
		ImgId = imgId;
	}

	public String getAttachments() {
		return Attachments;
	}

	public void setAttachments(String attachments) {
		Attachments = attachments;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public String getSalesQnty() {
		return SalesQnty;
	}

	public void setSalesQnty(String salesQnty) {
		SalesQnty = salesQnty;
	}

	public String getInv() {
		return Inv;
	}

	public void setInv(String inv) {
		Inv = inv;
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

	public String getImport() {
		return Import;
	}

	public void setImport(String anImport) {
		Import = anImport;
	}

	public String getOut_Sold() {
		return Out_Sold;
	}

	public void setOut_Sold(String out_Sold) {
		Out_Sold = out_Sold;
	}

	@Override
	public String getProductId() {
		return Id;
	}

	@Override
	public String getProductImgId() {
		return ImgId;
	}

	@Override
	public String getProductName() {
		return Name;
	}

	@Override
	public String getProductSubtitle() {
		// This product type supplies no subtitle, so IProduct callers get null.
		return null;
	}

	@Override
	public String getProductPrice() {
		return LYPrice;
	}

	@Override
	public String getProductVipPrice() {
		return AccPrice;
	}

	@Override
	public String getProductOldPrice() {
		return SalePrice;
	}

	@Override
	public int getProductStock() {
		// A null or empty Inv counts as 0; otherwise the text is parsed, so "15" gives 15, while a
		// non-integer such as "1.5" makes Integer.parseInt throw NumberFormatException.
		return TextUtils.isEmpty(Inv) ? 0 : Integer.parseInt(Inv);
	}

	@Override
	public boolean isAirProduct() {
		// Passes Import straight to StringUtil.isTrue, unlike isCollageProduct, which first checks
		// for emptiness.
		return StringUtil.isTrue(Import);
	}

	@Override
	public boolean isCollageProduct() {
		// A null or empty flag short-circuits to false before StringUtil.isTrue is called; this
		// field has no setter in the class.
		return TextUtils.isEmpty(CollageProduct) ?
				false :
				StringUtil.isTrue(CollageProduct);
	}
}
