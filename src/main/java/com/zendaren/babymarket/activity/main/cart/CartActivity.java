/*
 * Shows the shopping cart as an expandable list grouped by warehouse, with an edit mode for
 * deleting items and a bottom bar for checkout. Loading takes two requests in order:
 * queryWarehouse replaces the group list, then query fetches the cart items and assigns each to
 * the group whose warehouse id matches. stopRefresh is the common redraw step: it notifies the
 * adapter, expands every group and recomputes the bottom bar from the shared lists. The top bar's
 * right button toggles edit mode, and leaving edit mode sends the current quantities to the server
 * through modify.
 */
package com.zendaren.babymarket.activity.main.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderConfirmActivity;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CartViewBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.CartFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.TopBar;

public class CartActivity extends XListActivity {
	private CartAdapter cartAdapter;
	private TopBar topBar;
	private CartBottomBarView bottomBar;
	/**
	 * The same list instance is passed to CartAdapter and, on each redraw, to the bottom bar. For
	 * that reason it is only cleared and refilled, never replaced.
	 */
	private ArrayList<CartViewBean> cartViewData = new ArrayList<>();
	/**
	 * This is the flat item list from the last query. The bottom bar compares its size with the
	 * selected count to decide the select-all state.
	 */
	private ArrayList<CartBean> cartData = new ArrayList<>();
	private ExpandableListView eListView;

	@Override
	public int create() {
		return R.layout.frag_cart;
	}

	@Override
	public boolean isShowProgress() {
		return true;
	}

	@Override
	public boolean hasToolbar() {
		return false;
	}

	public void initBar() {
		super.initBar();
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setLeftImg(R.mipmap.ic_arrow_black_left);
		topBar.hideRightText();
		topBar.setRightBtnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips edit mode. Entering it turns the submit button into delete, and
				// leaving it saves any quantity changes.
				cartAdapter.setEdit(!cartAdapter.isEdit());
				if (cartAdapter.isEdit()) {
					topBar.setRightText(R.string.s_complete);
					bottomBar.setChangeSubmit(true);
				} else {
					topBar.setRightText(R.string.s_edit);
					bottomBar.setChangeSubmit(false);
					modify();
				}
				stopRefresh(0);
			}
		});
		topBar.setLeftBtnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void initLayout() {
		bottomBar = (CartBottomBarView) findViewById(R.id.bottomBar);
		bottomBar.setPayListener(new IClick() {
			@Override
			public void onClick(View view, Object o, int position, int subPosition) {
				// subPosition 0 comes from the bottom bar in checkout mode and carries the
				// selected OrderLineBeans. 1 comes in delete mode.
				if (subPosition == 0) {
					ArrayList <OrderLineBean> list = (ArrayList<OrderLineBean>) o;
					Intent intent = new Intent();
					intent.putExtra("key_intent", list);
					goNext(OrderConfirmActivity.class, intent);
				} else {
					// Explicit iterators are used so that entries can be removed while looping. A
					// selected group is dropped whole, and in an unselected group only the
					// selected items are removed.
					Iterator<CartViewBean> it = cartViewData.iterator();
					while (it.hasNext()) {
						CartViewBean cartViewBean = it.next();
						if (cartViewBean.isSelect()) {
							ArrayList<CartBean> list = cartViewBean.getCartList();
							for (CartBean cartBean : list) {
								deleteCartBean(cartBean);
							}
							it.remove();
						} else {
							ArrayList<CartBean> list = cartViewBean.getCartList();
							Iterator<CartBean> it2 = list.iterator();
							while (it2.hasNext()) {
								CartBean cartBean = it2.next();
								if (cartBean.isSelect()) {
									it2.remove();
									deleteCartBean(cartBean);
								}
							}
						}
					}
					// Redraws so that the removed rows, totals and select-all state are refreshed.
					stopRefresh(0);
				}
			}
		});
		bottomBar.setCheckListener(new IClick() {
			@Override
			public void onClick(View view, Object o, int position, int subPosition) {
				for (CartViewBean cartViewBean : cartViewData) {
					// position 1 means the select-all box was checked and 0 means it was cleared.
					// The value is applied to every group.
					if (position == 1) {
						cartViewBean.setSelect(true);
					} else {
						cartViewBean.setSelect(false);
					}
				}
				stopRefresh(0);
			}
		});
	}

	/**
	 * Hands the adapter a fresh CartBean that carries only the id of the item to delete.
	 */
	private void deleteCartBean(CartBean tableCart) {
		CartBean temp = new CartBean();
		temp.setId(tableCart.getId());
		cartAdapter.delete(temp);
	}

	@Override
	public void initList() {
		super.initList();
		setEmptyTitle("购物车空空如也，赶快去逛逛吧！");
		eListView = (ExpandableListView) getListView();
		// Passing null hides the default expand/collapse indicator, since groups are kept expanded
		// by stopRefresh.
		eListView.setGroupIndicator(null);
		cartAdapter = new CartAdapter(getActivity(), cartViewData);
		eListView.setAdapter(cartAdapter);
		// A group tap toggles that group's selection. Returning true consumes the tap, so the
		// group does not collapse.
		eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				CartViewBean cartViewBean = cartAdapter.getGroup(groupPosition);
				cartViewBean.setSelect(!cartViewBean.isSelect());
				stopRefresh(0);
				return true;
			}
		});
		eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				CartBean cartBean = cartAdapter.getChild(groupPosition, childPosition);
				GlobalUtil.onProductDetailAction(getActivity(), cartBean.getProductId());
				// Opens the product detail page for the tapped item's product id.
				return false;
			}
		});
		cartAdapter.setCalculateListener(new IClick() {
			@Override
			public void onClick(View view, Object o, int position, int subPosition) {
				stopRefresh(0);
			}
		});
		// Fired by the adapter when a quantity changes. It redraws and immediately sends the
		// quantities to the server.
		cartAdapter.setModifyListener(new IClick() {
			@Override
			public void onClick(View view, Object o, int position, int subPosition) {
				stopRefresh(0);
				modify();
			}
		});
	}

	/**
	 * Switches between the empty view and the list. An empty cart also forces edit mode off and
	 * hides both the edit text and the bottom bar.
	 */
	public void isEmptyData() {
		if (cartAdapter.getGroupCount() == 0) {
			if (getEmptyContainer() != null) {
				getEmptyContainer().setVisibility(View.VISIBLE);
			}
			if (getRefreshNo() != null) {
				getRefreshNo().setVisibility(View.VISIBLE);
			}
			if (getRefreshHas() != null) {
				getRefreshHas().setVisibility(View.GONE);
			}
			cartAdapter.setEdit(false);
			bottomBar.setChangeSubmit(false);
			topBar.hideRightText();
			bottomBar.hide();
		} else {
			if (getEmptyContainer() != null) {
				getEmptyContainer().setVisibility(View.GONE);
			}
			if (getRefreshNo() != null) {
				getRefreshNo().setVisibility(View.GONE);
			}
			if (getRefreshHas() != null) {
				getRefreshHas().setVisibility(View.VISIBLE);
			}
			if (cartAdapter.isEdit()) {
				topBar.setRightText(R.string.s_complete);
				bottomBar.setChangeSubmit(true);
			} else {
				topBar.setRightText(R.string.s_edit);
				bottomBar.setChangeSubmit(false);
			}
			bottomBar.show();
		}
	}

	@Override
	public void stopRefresh(int status) {
		super.stopRefresh(status);
		cartAdapter.notifyDataSetChanged();
		// Every group is re-expanded on each redraw, because groups are meant to stay open.
		for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
			eListView.expandGroup(i);
		}
		bottomBar.setData(cartViewData, cartData);
	}

	@Override
	public void onRefresh(int status) {
		super.onRefresh(status);
		// A pull-to-refresh always leaves edit mode before reloading.
		cartAdapter.setEdit(false);
		bottomBar.setChangeSubmit(false);
		queryWarehouse();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cart is reloaded on every resume, so changes made on other screens show up when
		// returning.
		queryWarehouse();
	}

	private void queryWarehouse() {
		CartFactory.queryWarehouse(self(), new TCDefaultCallback<CartViewBean, String>(self()) {
			@Override
			public void start() {
			}

			@Override
			public void success(int total, int status, List<CartViewBean> body) {
				super.success(total, status, body);
				// The group list is refilled before query() runs, because query() attaches the
				// items to these groups.
				cartViewData.clear();
				cartViewData.addAll(body);
				query();
			}
		});
	}

	private void query() {
		CartFactory.query(self(), new TCDefaultCallback<CartBean, String>(self()) {
			@Override
			public void start() {
			}

			@Override
			public void success(int total, int status, List<CartBean> body) {
				super.success(total, status, body);
				cartData.clear();
				cartData.addAll(body);
				// Items are matched to groups by warehouse id. For example, groups W1 and W2 with
				// items A(W1), B(W2) and C(W1) give W1 [A, C] and W2 [B]. An item whose id matches
				// no group shows up in no group. TextUtils.equals also treats two null ids as
				// equal.
				for (CartViewBean cartViewBean : cartViewData) {
					ArrayList<CartBean> list = new ArrayList<>();
					String houseId = cartViewBean.getWarehouseId();
					for (CartBean cartBean : cartData) {
						String houseId2 = cartBean.getWarehouseId();
						if (TextUtils.equals(houseId, houseId2)) {
							list.add(cartBean);
						}
					}
					cartViewBean.setCartList(list);
				}
			}

			@Override
			public void complete() {
				super.complete();
				// The redraw happens in complete(), once the request has finished.
				stopRefresh(0);
			}
		});
	}

	private void modify() {
		// Only the id and quantity of each item are sent. Groups with a null or empty item list
		// add nothing, and with no groups at all no request is made.
		if (!cartViewData.isEmpty()) {
			List<CartBean> requests = new ArrayList<CartBean>();
			for (CartViewBean cardView : cartViewData) {
				List<CartBean> cartBeans = cardView.getCartList();
				if (cartBeans != null && cartBeans.size() > 0) {
					for (CartBean cartBean : cartBeans) {
						CartBean request = new CartBean();
						request.setId(cartBean.getId());
						request.setQnty(cartBean.getQnty());
						requests.add(request);
					}
				}
			}
			CartFactory.modify(self(), requests, new TCDefaultCallback<>(self(), false));
		}
	}
}
