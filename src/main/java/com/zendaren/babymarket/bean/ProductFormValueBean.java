/*
 * Describes one selectable value within a specification group, with its keys, display names, price
 * and two stock counts. Instances are collected in ProductFormGroupBean.valueList, and one of them
 * may be held as that group's selectValue.
 */
package com.zendaren.babymarket.bean;

public class ProductFormValueBean {
	// 基本属性
	private String Id;

	private String PrimaryId;

	// 商品ID
	private String ProductId;

	// 规格key
	private String SpecificationKey;

	// 价格
	private String Price;

	// 规格值key
	private String S_ValueKey;

	// 名称
	private String S_Name;

	// 名称
	private String S_Value_Name;

	// 库存
	private int Inv;

	// 搜索表单库存
	private int formStock;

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

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getSpecificationKey() {
		return SpecificationKey;
	}

	public void setSpecificationKey(String specificationKey) {
		SpecificationKey = specificationKey;
	}

	public String getPrice() {
		return Price;
	}

	/**
	 * Price is kept as text exactly as supplied; no number parsing happens in this class.
	 */
	public void setPrice(String price) {
		Price = price;
	}

	public String getS_ValueKey() {
		return S_ValueKey;
	}

	public void setS_ValueKey(String s_ValueKey) {
		S_ValueKey = s_ValueKey;
	}

	public String getS_Name() {
		return S_Name;
	}

	public void setS_Name(String s_Name) {
		S_Name = s_Name;
	}

	public String getS_Value_Name() {
		return S_Value_Name;
	}

	public void setS_Value_Name(String s_Value_Name) {
		S_Value_Name = s_Value_Name;
	}

	/**
	 * Stock is an int, so a value that is never set reads as 0 rather than null.
	 */
	public int getInv() {
		return Inv;
	}

	public void setInv(int inv) {
		Inv = inv;
	}

	/**
	 * Kept apart from Inv: the two counts are set independently, and neither setter updates the
	 * other.
	 */
	public int getFormStock() {
		return formStock;
	}

	public void setFormStock(int formStock) {
		this.formStock = formStock;
	}

	@Override
	public String toString() {
		return "ProductFormValueBean{" +
				"Id='" + Id + '\'' +
				", PrimaryId='" + PrimaryId + '\'' +
				", ProductId='" + ProductId + '\'' +
				", SpecificationKey='" + SpecificationKey + '\'' +
				", Price='" + Price + '\'' +
				", S_ValueKey='" + S_ValueKey + '\'' +
				", S_Name='" + S_Name + '\'' +
				", S_Value_Name='" + S_Value_Name + '\'' +
				", Inv='" + Inv + '\'' +
				'}';
	}
}
