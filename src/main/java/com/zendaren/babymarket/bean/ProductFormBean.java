/*
 * Holds one purchasable combination of up to two specification values for a product, with its
 * stock and several alternative prices, and picks the price to show for the current user.
 * getPriceValue reads the logged-in member from XAppData and chooses among the per-shop-level
 * list, LYPrice, PriceInside and Price. The remaining accessors only store and return values.
 * Entries in ShopLevelPrice are matched to the member by shop level key.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;

import java.util.List;

public class ProductFormBean {
	// 基本属性
	private String Id;

	// 商品Key
	private String ProductId;

	// 第一个规格key
	private String S_Value1Key;

	// 第二个规格key
	private String S_Value2Key;

	// 名称1
	private String S_Name1;

	// 名称2
	private String S_Name2;

	// 价格
	private String Price;

	// 名称1
	private String Value1_Name;

	// 名称2
	private String Value2_Name;

	// 库存
	private int Inv;

	private String S_FullName;

	// 内部会员价
	private String PriceInside;

	private String SpecificationItem1Id;// 第一组规格（Id）

	private String SpecificationItem2Id;// 第二组规格（Id）

	/**
	 * Returned as it is by getPriceValue when a shop-level list and a user both exist and the
	 * member type key is "0".
	 */
	private String LYPrice;
	//拼团价格
	private String CollagePrice;

	/**
	 * May be null, in which case getPriceValue skips the per-level lookup; an empty list behaves
	 * like a list with no matching level.
	 */
	private List<ProductFormPriceBean> ShopLevelPrice;// 各店铺等级的价格

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getS_Value1Key() {
		return S_Value1Key;
	}

	public void setS_Value1Key(String s_Value1Key) {
		S_Value1Key = s_Value1Key;
	}

	public String getS_Value2Key() {
		return S_Value2Key;
	}

	public void setS_Value2Key(String s_Value2Key) {
		S_Value2Key = s_Value2Key;
	}

	public String getS_Name1() {
		return S_Name1;
	}

	public void setS_Name1(String s_Name1) {
		S_Name1 = s_Name1;
	}

	public String getS_Name2() {
		return S_Name2;
	}

	public void setS_Name2(String s_Name2) {
		S_Name2 = s_Name2;
	}

	public String getPrice() {
		return Price;
	}

	/**
	 * Chooses the price in this order. If both the level list and a user exist, a member whose
	 * type key is not "0" gets Price2 of the first entry whose ShopLevelKey equals the user's
	 * LevelKey, or else the inside or plain price, while a member of type "0" gets LYPrice.
	 * Without a list or a user, inside members get PriceInside and everyone else gets Price.
	 * Example: a user with level "2" and entries keyed "1" and "2" gets the second entry's Price2.
	 */
	public String getPriceValue() {
		MemberBean user = XAppData.getInstance().getUser();
		if (ShopLevelPrice != null && user != null) {
			if (!TextUtils.equals(user.getMemberTypeKey(), "0")) {
				for (ProductFormPriceBean bean : ShopLevelPrice) {
					// TextUtils.equals treats two nulls as equal, so a user with no level key
					// matches an entry whose key is also null; if keys repeat, the first match
					// wins.
					if (TextUtils.equals(user.getLevelKey(),
							bean.getShopLevelKey())) {
						return bean.getPrice2();
					}
				}
				// 没有匹配的店铺等级时按普通价格
				return XAppData.getInstance().isInsideMember() ? getPriceInside() : getPrice();
			} else {
				return LYPrice;
			}
		} else {
			// Reached when there is no user or no level list; XAppData decides inside membership.
			if (XAppData.getInstance().isInsideMember()) {
				return getPriceInside();
			} else {
				return getPrice();
			}
		}
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getValue1_Name() {
		return Value1_Name;
	}

	public void setValue1_Name(String value1_Name) {
		Value1_Name = value1_Name;
	}

	public String getValue2_Name() {
		return Value2_Name;
	}

	public void setValue2_Name(String value2_Name) {
		Value2_Name = value2_Name;
	}

	public int getInv() {
		return Inv;
	}

	public void setInv(int inv) {
		Inv = inv;
	}

	public String getS_FullName() {
		return S_FullName;
	}

	public void setS_FullName(String s_FullName) {
		S_FullName = s_FullName;
	}

	public String getPriceInside() {
		return PriceInside;
	}

	public void setPriceInside(String priceInside) {
		PriceInside = priceInside;
	}

	public String getSpecificationItem1Id() {
		return SpecificationItem1Id;
	}

	public void setSpecificationItem1Id(String specificationItem1Id) {
		SpecificationItem1Id = specificationItem1Id;
	}

	public String getSpecificationItem2Id() {
		return SpecificationItem2Id;
	}

	public void setSpecificationItem2Id(String specificationItem2Id) {
		SpecificationItem2Id = specificationItem2Id;
	}

	public List<ProductFormPriceBean> getShopLevelPrice() {
		return ShopLevelPrice;
	}

	public void setShopLevelPrice(List<ProductFormPriceBean> shopLevelPrice) {
		ShopLevelPrice = shopLevelPrice;
	}

	public String getLYPrice() {
		return LYPrice;
	}

	public void setLYPrice(String LYPrice) {
		this.LYPrice = LYPrice;
	}

	public String getCollagePrice() {
		return CollagePrice;
	}

	public void setCollagePrice(String collagePrice) {
		CollagePrice = collagePrice;
	}

	@Override
	public String toString() {
		return "ProductFormBean{" +
				"Id='" + Id + '\'' +
				", ProductId='" + ProductId + '\'' +
				", S_Value1Key='" + S_Value1Key + '\'' +
				", S_Value2Key='" + S_Value2Key + '\'' +
				", S_Name1='" + S_Name1 + '\'' +
				", S_Name2='" + S_Name2 + '\'' +
				", Price='" + Price + '\'' +
				", Value1_Name='" + Value1_Name + '\'' +
				", Value2_Name='" + Value2_Name + '\'' +
				", Inv='" + Inv + '\'' +
				", S_FullName='" + S_FullName + '\'' +
				", PriceInside='" + PriceInside + '\'' +
				", SpecificationItem1Id='" + SpecificationItem1Id + '\'' +
				", SpecificationItem2Id='" + SpecificationItem2Id + '\'' +
				", LYPrice='" + LYPrice + '\'' +
				", ShopLevelPrice=" + ShopLevelPrice +
				'}';
	}
}
