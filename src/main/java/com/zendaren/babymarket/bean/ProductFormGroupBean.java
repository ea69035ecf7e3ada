/*
 * Represents one specification dimension of a product: a named group holding the list of its
 * selectable values and the one currently chosen. Values are appended with addChild or replaced
 * all at once with setValueList. selectValue is stored independently of valueList.
 */
package com.zendaren.babymarket.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductFormGroupBean {

	// 基本属性
	private String Id;

	// 商品Key
	private String ProductId;

	// 规格key
	private String SpecificationKey;

	// 价格
	private String Price;

	private String Identical;

	// 商品规格名称
	private String SpecificationName;

	// 子项（规格值列表）
	private List<ProductFormValueBean> valueList = new ArrayList<>();

	// 选择的规格值
	private ProductFormValueBean selectValue;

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

	public String getSpecificationKey() {
		return SpecificationKey;
	}

	public void setSpecificationKey(String specificationKey) {
		SpecificationKey = specificationKey;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getIdentical() {
		return Identical;
	}

	public void setIdentical(String identical) {
		Identical = identical;
	}

	public String getSpecificationName() {
		return SpecificationName;
	}

	public void setSpecificationName(String specificationName) {
		SpecificationName = specificationName;
	}

	public List<ProductFormValueBean> getValueList() {
		return valueList;
	}

	/**
	 * Keeps the caller's list by reference, so later addChild calls change that same list; after
	 * passing null, addChild throws NullPointerException.
	 */
	public void setValueList(List<ProductFormValueBean> valueList) {
		this.valueList = valueList;
	}

	public ProductFormValueBean getSelectValue() {
		return selectValue;
	}

	public void setSelectValue(ProductFormValueBean selectValue) {
		this.selectValue = selectValue;
	}

	// 添加子项
	public void addChild(ProductFormValueBean childNode) {
		// Appends without looking for duplicates, so the list keeps insertion order and may hold
		// repeats.
		valueList.add(childNode);
	}

	@Override
	public String toString() {
		return "ProductFormGroupBean{" +
				"Id='" + Id + '\'' +
				", ProductId='" + ProductId + '\'' +
				", SpecificationKey='" + SpecificationKey + '\'' +
				", Price='" + Price + '\'' +
				", Identical='" + Identical + '\'' +
				", SpecificationName='" + SpecificationName + '\'' +
				", valueList=" + valueList +
				", selectValue=" + selectValue +
				'}';
	}
}
