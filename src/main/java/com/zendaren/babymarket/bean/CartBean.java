/*
 * Holds one cart line as text fields plus a selection flag, and is Serializable so it can be
 * passed whole between components. Every value except the flag is a String, Price and Money
 * included, so no arithmetic happens here and any numeric use must parse them first. CartViewBean
 * keeps a list of these per warehouse group and reads and writes each entry's flag to work out and
 * change the group's selection. Apart from that one link, the class only stores and returns what
 * it is given.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class CartBean implements Serializable {

	private String Id;
	private String Date;
	private String CreatorId;
	private String CreatorType;
	private String CreateTime;
	private String MemberId;
	private String ProductId;
	private String Qnty;
	private String Price;
	private String Money;
	private String Product_Name;
	private String Product_ShowName;
	private String ImgId;

	/**
	 * Starts as false and is not tied to any other field. CartViewBean.setSelect overwrites it for
	 * every entry in its list, and CartViewBean.isSelect counts the entries where it is true.
	 */
	private boolean isSelect;//是否选中
	private String Product_SId;

	private String Invalid;
	/**
	 * 需要加入购物车的商品数量
	 */
	private String Count;

	private String Repeat;

	/**
	 * 商品所属的仓库Id
	 */
	private String WarehouseId;
	/**
	 * 商品所属的仓库名称
	 */
	private String Warehouse_Name;

	private String ActiceId;

	private String Useful;

	private String S_Name;
	private String Import;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getCreatorId() {
		return CreatorId;
	}

	public void setCreatorId(String creatorId) {
		CreatorId = creatorId;
	}

	public String getCreatorType() {
		return CreatorType;
	}

	public void setCreatorType(String creatorType) {
		CreatorType = creatorType;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getMemberId() {
		return MemberId;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getQnty() {
		return Qnty;
	}

	public void setQnty(String qnty) {
		Qnty = qnty;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		Money = money;
	}

	public String getProduct_Name() {
		return Product_Name;
	}

	public void setProduct_Name(String product_Name) {
		Product_Name = product_Name;
	}

	public String getProduct_ShowName() {
		return Product_ShowName;
	}

	public void setProduct_ShowName(String product_ShowName) {
		Product_ShowName = product_ShowName;
	}

	public String getImgId() {
		return ImgId;
	}

	public void setImgId(String imgId) {
		ImgId = imgId;
	}

	/**
	 * Keeps the field's name as the getter, so the accessor pair is isSelect/setSelect rather than
	 * getIsSelect/setIsSelect.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public String getProduct_SId() {
		return Product_SId;
	}

	public void setProduct_SId(String product_SId) {
		Product_SId = product_SId;
	}

	public String getInvalid() {
		return Invalid;
	}

	public void setInvalid(String invalid) {
		Invalid = invalid;
	}

	public String getCount() {
		return Count;
	}

	public void setCount(String count) {
		Count = count;
	}

	public String getRepeat() {
		return Repeat;
	}

	public void setRepeat(String repeat) {
		Repeat = repeat;
	}

	public String getWarehouseId() {
		return WarehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		WarehouseId = warehouseId;
	}

	public String getWarehouse_Name() {
		return Warehouse_Name;
	}

	public void setWarehouse_Name(String warehouse_Name) {
		Warehouse_Name = warehouse_Name;
	}

	public String getActiceId() {
		return ActiceId;
	}

	public void setActiceId(String acticeId) {
		ActiceId = acticeId;
	}

	public String getUseful() {
		return Useful;
	}

	public void setUseful(String useful) {
		Useful = useful;
	}

	public String getS_Name() {
		return S_Name;
	}

	public void setS_Name(String s_Name) {
		S_Name = s_Name;
	}

	public String getImport() {
		return Import;
	}

	public void setImport(String anImport) {
		Import = anImport;
	}

	/**
	 * Prints every field in declaration order, with each String value quoted and a null field
	 * printed as null. The flag is printed unquoted as true or false.
	 */
	@Override
	public String toString() {
		return "CartBean{" +
				"Id='" + Id + '\'' +
				", Date='" + Date + '\'' +
				", CreatorId='" + CreatorId + '\'' +
				", CreatorType='" + CreatorType + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", MemberId='" + MemberId + '\'' +
				", ProductId='" + ProductId + '\'' +
				", Qnty='" + Qnty + '\'' +
				", Price='" + Price + '\'' +
				", Money='" + Money + '\'' +
				", Product_Name='" + Product_Name + '\'' +
				", Product_ShowName='" + Product_ShowName + '\'' +
				", ImgId='" + ImgId + '\'' +
				", isSelect=" + isSelect +
				", Product_SId='" + Product_SId + '\'' +
				", Invalid='" + Invalid + '\'' +
				", Count='" + Count + '\'' +
				", Repeat='" + Repeat + '\'' +
				", WarehouseId='" + WarehouseId + '\'' +
				", Warehouse_Name='" + Warehouse_Name + '\'' +
				", ActiceId='" + ActiceId + '\'' +
				", Useful='" + Useful + '\'' +
				", S_Name='" + S_Name + '\'' +
				", Import='" + Import + '\'' +
				'}';
	}
}
