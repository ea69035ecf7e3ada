/*
 * Bottom bar of the cart screen: a select-all checkbox, a total price and a submit button that
 * either checks out or deletes. setData recounts the selected items, sums price × quantity and
 * sets the checkbox state. The submit click collects the selected items into OrderLineBeans and
 * passes them to payListener. The isDelete flag set by setChangeSubmit decides whether totals are
 * shown and whether subPosition is 1 (delete) or 0 (checkout).
 */
package com.zendaren.babymarket.activity.main.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CartViewBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.ArrayList;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class CartBottomBarView extends LinearLayout {
	private ArrayList<CartViewBean> cartViewData = new ArrayList<>();
	private TextView tv_sum;
	private TextView tv_integral_need;
	private Button bt_submit;
	private CheckBox cb_all;
	/**
	 * Receives the selected order lines, the selected count as position, and 0 for checkout or 1
	 * for delete.
	 */
	private IClick payListener;
	/**
	 * Receives position 1 when the select-all box is checked and 0 when it is cleared.
	 */
	private IClick checkListener;
	private double sum;
	private int count;
	/**
	 * While this flag is true the bar is in delete mode: totals are hidden and the button shows
	 * "删除".
	 */
	private boolean isDelete = false;

	public CartBottomBarView(Context context) {
		super(context);
		init();
	}

	public CartBottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.view_cart_bottom_bar, this);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		tv_integral_need = (TextView) findViewById(R.id.tv_integral_need);
		cb_all = (CheckBox) getRootView().findViewById(R.id.cb_all);
		cb_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkListener != null) {
					if (cb_all.isChecked()) {
						checkListener.onClick(v, null, 1, 0);
					} else {
						checkListener.onClick(v, null, 0, 0);
					}
				}
			}
		});
		bt_submit = (Button) findViewById(R.id.bt_submit);
		bt_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (payListener != null) {
					// cartViewData here is the list last passed to setData, so a selection made
					// after the most recent redraw is still read live.
					ArrayList<OrderLineBean> orderLines = new ArrayList<>();
					for (CartViewBean tableCartView: cartViewData) {
						ArrayList<CartBean> carts = tableCartView.getCartList();
						for (CartBean tableCart: carts) {
							if (tableCart.isSelect()) {
								OrderLineBean orderLine = new OrderLineBean();
								orderLine.setProductId(tableCart.getProductId());
								orderLine.setQnty(tableCart.getQnty());
								orderLine.setPrice(tableCart.getPrice());
								orderLine.setMoney(tableCart.getMoney());
								orderLine.setShopping_CartId(tableCart.getId());
								orderLine.setProduct_Name(tableCart.getProduct_Name());
								orderLine.setProduct_ShowName(tableCart.getProduct_ShowName());
								orderLine.setS_Name(tableCart.getS_Name());
								orderLine.setImgId(tableCart.getImgId());
								orderLines.add(orderLine);
							}
						}
					}
					// With nothing selected the listener is not called, and a toast asks the user
					// to choose goods.
					if (orderLines.isEmpty()) {
						ToastUtil.show(getContext(), "请选择商品");
					} else {
						if (isDelete) {
							payListener.onClick(v, orderLines, count, 1);
						} else {
							payListener.onClick(v, orderLines, count, 0);
						}
					}
				}
			}
		});
	}

	public void setData(ArrayList<CartViewBean> cartViewData, ArrayList<CartBean> cartData) {
		// The reference is kept rather than copied, so the submit handler reads the same groups
		// the activity edits.
		this.cartViewData = cartViewData;
		count = 0;
		sum = 0;
		for (CartViewBean table : cartViewData) {
			ArrayList<CartBean> carts = table.getCartList();
			for (CartBean tableCart: carts) {
				if (tableCart.isSelect()) {
					count++;
					// Price and quantity are strings parsed with Double.parseDouble, which throws
					// on null or non-numeric text. For example, price "12.5" with quantity "2"
					// adds 25.0 to the sum and 1 to the count.
					double price = Double.parseDouble(tableCart.getPrice());
					double qnty = Double.parseDouble(tableCart.getQnty());
					sum = sum + price * qnty;
				}
			}
		}
		// The box is checked only when at least one item is selected and the count equals the full
		// item list. For example, 3 of 3 selected checks it, 2 of 3 clears it, and an empty cart
		// clears it.
		if (count > 0 && count == cartData.size()) {
			cb_all.setChecked(true);
		} else {
			cb_all.setChecked(false);
		}
		// In delete mode the button keeps the "删除" text set by setChangeSubmit, because only
		// checkout mode rewrites it.
		if (isDelete) {
			tv_sum.setVisibility(View.INVISIBLE);
			tv_integral_need.setVisibility(View.INVISIBLE);
		} else {
			tv_sum.setVisibility(View.VISIBLE);
			tv_integral_need.setVisibility(View.VISIBLE);
			tv_integral_need.setText("¥" + StringUtil.parseMoney(sum));
			if (count > 0) {
				// For example, with three items selected the button reads "去结算(3)".
				bt_submit.setText("去结算(" + count + ")");
			} else {
				bt_submit.setText("去结算");
			}
		}
	}

	public void setPayListener(IClick payListener) {
		this.payListener = payListener;
	}

	public void setCheckListener(IClick checkListener) {
		this.checkListener = checkListener;
	}

	public CheckBox getCbAll() {
		return cb_all;
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	/**
	 * The button text is reset right away. The selected count reappears on the checkout button
	 * only at the next setData.
	 */
	public void setChangeSubmit(boolean isDelete) {
		this.isDelete = isDelete;
		if (isDelete) {
			bt_submit.setText("删除");
		} else {
			bt_submit.setText("去结算");
		}
	}
}
