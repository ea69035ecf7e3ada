/*
 * Groups CartBean entries under one warehouse and member, and derives the group's selection from
 * the entries it holds. getCartList creates the list the first time it is needed, so callers can
 * add to it without a null check. isSelect reads the flag of every entry and setSelect writes the
 * same flag to all of them, so a group checkbox and the per-item checkboxes stay in step. The
 * stored group flag is only refreshed when one of these two methods runs.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CartViewBean implements Serializable {
	private String WarehouseId;
	private String MemberId;
	private String Name;
	private String Member_Name;
	private String Qnty;
	private boolean isSelect;
	private ArrayList<CartBean> cartList;

	public String getWarehouseId() {
		return WarehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		WarehouseId = warehouseId;
	}

	public String getMemberId() {
		return MemberId;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getMember_Name() {
		return Member_Name;
	}

	public void setMember_Name(String member_Name) {
		Member_Name = member_Name;
	}

	public String getQnty() {
		return Qnty;
	}

	public void setQnty(String qnty) {
		Qnty = qnty;
	}

	/**
	 * Creates and keeps an empty list on first call, so later calls return that same instance and
	 * additions to it stay in the bean.
	 */
	public ArrayList<CartBean> getCartList() {
		if (cartList == null) {
			cartList = new ArrayList<CartBean>();
		}
		return cartList;
	}

	public void setCartList(ArrayList<CartBean> cartList) {
		this.cartList = cartList;
	}

	/**
	 * Returns true only when the list holds at least one entry and every entry is selected. For
	 * example, 2 of 3 selected gives false, 3 of 3 gives true, and a missing or empty list gives
	 * false. The result is also written back to the stored flag that toString prints.
	 */
	public boolean isSelect() {
		int sNum = 0;
		if (cartList != null) {
			for (CartBean tableCart : cartList) {
				if (tableCart.isSelect()) {
					sNum++;
				}
			}
			if (sNum > 0 && sNum == cartList.size()) {
				isSelect = true;
			} else {
				isSelect = false;
			}
		} else {
			isSelect = false;
		}
		return isSelect;
	}

	/**
	 * Copies the value onto each entry so that a later isSelect() agrees with it. When the list is
	 * null, only the stored flag changes, and isSelect() will still return false.
	 */
	public void setSelect(boolean select) {
		isSelect = select;
		if (cartList != null) {
			for (CartBean tableCart : cartList) {
				tableCart.setSelect(select);
			}
		}
	}

	@Override
	public String toString() {
		return "CartViewBean{" +
				"WarehouseId='" + WarehouseId + '\'' +
				", MemberId='" + MemberId + '\'' +
				", Name='" + Name + '\'' +
				", Member_Name='" + Member_Name + '\'' +
				", Qnty='" + Qnty + '\'' +
				", isSelect=" + isSelect +
				", cartList=" + cartList +
				'}';
	}
}
