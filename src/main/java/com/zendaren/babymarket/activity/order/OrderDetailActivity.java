/*
 * Shows one order passed in the launching intent under "key_intent": header text, delivery
 * address, line items, fee and info rows, and state-dependent action buttons. Button and refund
 * clicks are routed to other screens or to OrderFactory.modify, which posts an OrderEventUpdate
 * and closes the page. An unpaid order (status key 0) fetches server time and runs a one-second
 * Handler countdown that feeds the pay button. Group orders also load their group record through
 * CollageDemandFactory to fill the member avatars and status. EventBus is registered in onCreate
 * and unregistered in onDestroy, where pending countdown messages are also removed.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendAddActivity;
import com.zendaren.babymarket.activity.order.delivery.ModifyLiftActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;
import com.zendaren.babymarket.activity.refund.RefundDetailActivity;
import com.zendaren.babymarket.activity.refund.RefundEntranceActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.CollageDetailBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.TaobaoOpenImUserBean;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.data.GlobalData;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.CollageDemandFactory;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.LogUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.net.callback.TCTimeCallback;
import takecare.widget.TCNetworkRoundImageView;

public class OrderDetailActivity extends XListActivity {
	@BindView(R.id.statusTv)
	TextView statusTv;

	@BindView(R.id.totalMoneyTv)
	TextView totalMoneyTv;

	@BindView(R.id.warehouseNameTv)
	TextView warehouseNameTv;

	//配送相关信息
	@BindView(R.id.addressView)
	OrderAddressView addressView;

	//订单费用信息
	@BindView(R.id.orderFeeView)
	OrderFeeView orderFeeView;

	//订单相关信息
	@BindView(R.id.orderInfoView)
	OrderInfoView orderInfoView;

	//按钮
	@BindView(R.id.btnView)
	OrderBtnView btnView;

	//拼产品 flag
	@BindView(R.id.collageLayout)
	LinearLayout collageLayout;
	@BindView(R.id.collageMasterIv)
	TCNetworkRoundImageView collageMasterIv;
	@BindView(R.id.collageStatusTv)
	TextView collageStatusTv;
	@BindView(R.id.collageJoinIv)
	ImageView collageJoinIv;
	@BindView(R.id.collageGuestIv)
	TCNetworkRoundImageView collageGuestIv;

	/**
	 * Read from the intent in initData and replaced when the pickup-point screen returns (request
	 * 11); every other step reads it, so it must be non-null before initText runs.
	 */
	private OrderBean orderBean;

	private Handler timeHandler;
	/**
	 * Seconds left to pay, set from server time in time() and decreased once per handler tick; it
	 * may drop to zero but the tick never takes it below zero.
	 */
	private long toStart;

	private CollageDemandFactory collageOrderFactory;
	/**
	 * Decided once from the order's group flag; collageOrderFactory exists only when this is true,
	 * and initEnd relies on that.
	 */
	private boolean isCollageOrder;

	@Override
	public int create() {
		return R.layout.activity_order_detail;
	}

	@Override
	public void initData() {
		orderBean = getIntent().getParcelableExtra("key_intent");
		isCollageOrder = StringUtil.isTrue(orderBean.getCollageOrder());
		if (isCollageOrder) {
			// The callback always shows the group block on success, even for an empty list, and
			// hides it on failure.
			collageOrderFactory = new CollageDemandFactory(this, new CollageDemandFactory.CollageDemandCallBack() {
				@Override
				public void onSuccess(List<CollageBillBean> collageBillBeanList) {
					collageLayout.setVisibility(View.VISIBLE);
					if (collageBillBeanList == null || collageBillBeanList.size() <= 0) {
						return;
					}
					CollageBillBean bean = collageBillBeanList.get(0);
					ArrayList<CollageDetailBean> detailList = bean.getDetail();
					if (detailList != null && detailList.size() > 0) {
						// Entries with the first-member flag set the master avatar; every other
						// entry hides the join icon and sets the guest avatar, so with several
						// guests the last one shown wins.
						for (CollageDetailBean collageDetailBean : detailList) {
							if (StringUtil.isTrue(collageDetailBean.getCollageFirst())) {
								collageMasterIv.setImage(collageDetailBean.getPictureId(),
										R.mipmap.ic_default_head);
							} else {
								collageJoinIv.setVisibility(View.GONE);
								collageGuestIv.setImage(collageDetailBean.getPictureId(),
										R.mipmap.ic_default_head);
							}
						}
					}
					String collageStatusKey = bean.getCollageStatusKey();
					// The flag indexes the collage_status_key string array: "2" picks entry 2,
					// while an empty or non-numeric key stays 0 and picks the first entry.
					int collageStatusFlag = 0;
					if (!TextUtils.isEmpty(collageStatusKey)) {
						try {
							collageStatusFlag = Integer.parseInt(collageStatusKey);
						} catch (NumberFormatException e) {
							//ignore
						}
					}
					collageStatusTv.setText(ResourceUtil.getStringArray(R.array.collage_status_key)[collageStatusFlag]);
				}

				@Override
				public void onFailure() {
					collageLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void initBar() {
		super.initBar();
		setToolbarTitle("订单详情");
	}

	@Override
	public boolean isShowProgress() {
		return false;
	}

	@Override
	public void initText() {
		warehouseNameTv.setText(orderBean.getWarehouseName());//仓库名
		statusTv.setText(orderBean.getStatusValue());//订单状态
		totalMoneyTv.setText(orderBean.getDue());//待付金额
	}

	@Override
	public void initLayout() {
		//拼产品
		if (isCollageOrder) {
			collageLayout.setVisibility(View.VISIBLE);
			// Until the group record arrives, the current user's picture fills the master avatar.
			collageMasterIv.setImage(XAppData.getInstance().getUser().getPictureId(), R.mipmap.ic_default_head);
		} else {
			collageLayout.setVisibility(View.GONE);
		}

		//配送
		if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
			String address = orderBean.getShopAddress();
			if (!TextUtils.isEmpty(orderBean.getAreaName())) {
				address = orderBean.getAreaName() + address;
			}
			addressView.setData(ResourceUtil.getString(R.string.delivery_mode_self_lifting_tip) + orderBean.getShopName(),
					orderBean.getShopPhone(), address);
		} else {
			addressView.setData(ResourceUtil.getString(R.string.delivery_mode_common_express_tip) + orderBean.getConsignee(),
					orderBean.getMobile(), orderBean.getFullAddress());
		}

		//按钮
		btnView.setInfo(orderBean);
		btnView.setOnOrderBtnClick(new OrderBtnView.OrderBtnClick() {
			@Override
			public void onClick(String name, Object value) {
				onOrderBtnClickAction(name, (OrderBean) value);
			}
		});
	}

	/**
	 * Builds the fee rows in display order: amount due, goods total, freight, coupon (shown
	 * negative), tax only for products where isAirProduct is true, and amount saved (shown
	 * negative).
	 */
	private void initOrderFee() {
		//订单金额
		List<TypeBean> info3 = new ArrayList<TypeBean>();
		//应付总额
		TypeBean t3 = new TypeBean();
		t3.setTitle("应付总额");
		t3.setValue("¥" + orderBean.getDue());
		info3.add(t3);
		//商品总价
		TypeBean t = new TypeBean();
		t.setTitle("商品总价");
		t.setValue("¥" + orderBean.getMoney());
		info3.add(t);
		//运费
		TypeBean t1 = new TypeBean();
		t1.setTitle("运费");
		t1.setValue("¥" + orderBean.getFreight());
		info3.add(t1);
		//优惠券
		TypeBean t4 = new TypeBean();
		t4.setTitle("优惠券");
		t4.setValue("-¥" + orderBean.getDiscount());
		info3.add(t4);
		//税费
		if (orderBean.isAirProduct()) {
			TypeBean t2 = new TypeBean();
			t2.setTitle("税费");
			t2.setValue("¥" + orderBean.getTax());
			info3.add(t2);
		}
		//省金额
		TypeBean t5 = new TypeBean();
		t5.setTitle("已省金额");
		t5.setValue("-¥" + orderBean.getBuyerCommission());
		info3.add(t5);

		orderFeeView.setInfo(info3);

	}

	/**
	 * Four label/value rows, in order: order number, payment type, creation time and buyer remark.
	 */
	private void initOrderInfo() {
		//订单信息
		List<TypeBean> info2 = new ArrayList<>();
		TypeBean t = new TypeBean();
		t.setTitle("订单编号：");
		t.setValue(orderBean.getOrderNo());
		info2.add(t);

		TypeBean t1 = new TypeBean();
		t1.setTitle("支付方式：");
		t1.setValue(orderBean.getPayTypeName());
		info2.add(t1);

		TypeBean t2 = new TypeBean();
		t2.setTitle("下单时间：");
		t2.setValue(orderBean.getCreateTime());
		info2.add(t2);

		TypeBean t3 = new TypeBean();
		t3.setTitle("买家留言：");
		t3.setValue(orderBean.getRemark());
		info2.add(t3);

		orderInfoView.setInfo(info2);
	}

	@Override
	public void initList() {
		super.initList();
		// The true argument and the order bean go to the adapter with the lines; item clicks open
		// the product page for the clicked line's product id.
		OrderLineAdapter adapter = new OrderLineAdapter(this, orderBean.getLine(), true, orderBean);
		setAdapter(adapter);
		setOnItemListener(new IClick() {
			@Override
			public void onClick(View view, Object po, int position, int caseId) {
				OrderLineBean table = (OrderLineBean) po;
				GlobalUtil.onProductDetailAction(getActivity(), table.getProductId());
			}
		});
		//退款
		adapter.setOnRefundClick(new OrderProductView.OrderRefundClick() {
			@Override
			public void onClick(String name, OrderBean orderBean, OrderLineBean orderLineBean) {
				onOrderRefundClickAction(name, orderBean, orderLineBean);
			}
		});

		//地址栏获取焦点
		addressView.setFocusable(true);
		// Focusable-in-touch-mode is required as well, or requestFocus has no effect while the
		// device is in touch mode.
		addressView.setFocusableInTouchMode(true);
		addressView.requestFocus();

		initOrderFee();
		initOrderInfo();
	}

	@Override
	public void initEnd() {
		int statusKey = orderBean.getStatusKey();
		// Only status key 0 starts the payment countdown.
		if (statusKey == 0) {
			time();
		}
		//拼产品
		if (isCollageOrder) {
			String objectFirstOrderId = orderBean.getObjectFirstOrderId();
			// Without a first-order id no request is sent, and the group block keeps the user's
			// own picture.
			if (!TextUtils.isEmpty(objectFirstOrderId)) {
				collageOrderFactory.setObjectFirstOrderId(objectFirstOrderId);
				collageOrderFactory.postOrderCollage();
			}
		}

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (timeHandler != null) {
			// The tick message re-posts itself every second with no end, so it must be removed
			// here or it would keep firing after the screen is gone.
			timeHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();

	}

	/**
	 * 删除 取消 收货，有更新数据即退出该页面
	 */
	@Subscribe
	public void onEventUpdate(OrderEventUpdate eventUpdate) {
		finish();
	}

	/**
	 * 更新订单中子订单的退款信息
	 */
	@Subscribe
	public void onEventUpdate(RefundUpdateEvent eventUpdate) {
		// Only the first line whose id matches takes the new refund status and refund bill id; the
		// adapter is refreshed even if no line matched.
		List<OrderLineBean> line = orderBean.getLine();
		if (line != null) {
			for (OrderLineBean orderLineBean : line) {
				if (TextUtils.equals(eventUpdate.orderLineId, orderLineBean.getId())) {
					orderLineBean.setReturnStatusKey(String.valueOf(eventUpdate.type));
					orderLineBean.setRefundBillId(eventUpdate.refundId);
					break;
				}
			}
			getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * 订单按钮点击事件处理
	 */
	private void onOrderBtnClickAction(String name, OrderBean orderBean) {
		Intent intent = new Intent();
		intent.putExtra("key_intent", orderBean);

		// Exact matches are used for the first labels; the later branches use prefix matching, so
		// a label with text after the resource string still matches.
		if (TextUtils.equals(name, getString(R.string.order_btn_cancel))) {
			TCDialogManager.showList(getActivity(), R.array.cancel_reason_list,
					new IClick() {
						@Override
						public void onClick(View view, Object p, int position, int caseId) {
							String content = (String) p;
							OrderDetailActivity.this.orderBean.setReason(content);

							//取消
							OrderBean table = new OrderBean();
							table.setId(OrderDetailActivity.this.orderBean.getId());
							table.setReason(OrderDetailActivity.this.orderBean.getReason());
							table.setStatusKey("6");
							modifyStatus(table);
						}
					});
		} else if (TextUtils.equals(name, getString(R.string.order_btn_delete))) {
			TCDialogManager.showMessage(getActivity(), "是否删除订单?", new IClick() {
				@Override
				public void onClick(View view, Object po, int position, int caseId) {
					//删除
					OrderBean table = new OrderBean();
					table.setId(OrderDetailActivity.this.orderBean.getId());
					table.setDelete("True");
					modifyStatus(table);
				}
			});
		} else if (TextUtils.equals(name, getString(R.string.order_btn_logistics))) {
			goNext(OrderLogisticsActivity.class, intent);
		} else if (TextUtils.equals(name, getString(R.string.order_btn_receive))) {
			//存在退款中的子订单时不能确认收货
			boolean isContainRefundStr = false;
			// Receipt is blocked when any line's refund status name equals the in-refund label; an
			// empty or null line list lets it go ahead.
			List<OrderLineBean> lineBeanList = this.orderBean.getLine();
			if (lineBeanList != null && !lineBeanList.isEmpty()) {
				for (OrderLineBean lineBean : lineBeanList) {
					if (TextUtils.equals(lineBean.getRefundStatusName(), "退款中")) {
						isContainRefundStr = true;
						break;
					}
				}
			}
			if (isContainRefundStr) {
				TCDialogManager.showTips(self(), "该订单中存在有退款记录的宝贝，请先关闭退款");
			} else {
				//收货
				TCDialogManager.showMessage(getActivity(), "确认收货吗?", new IClick() {
					@Override
					public void onClick(View view, Object po, int position, int caseId) {
						OrderBean table = new OrderBean();
						table.setId(OrderDetailActivity.this.orderBean.getId());
						table.setStatusKey("3");
						modifyStatus(table);
					}
				});
			}
		} else if (TextUtils.equals(name, getString(R.string.order_btn_share))) {
			//分享有礼
			intent.putExtra("key_door", 2);
			// Request code 10 is shared by share, share-append and pay; onResultOk treats them
			// alike.
			goNextForResult(TrendAddActivity.class, intent, 10);
		} else if (TextUtils.equals(name, getString(R.string.order_btn_share_append))) {
			//晒单有礼追加
			intent.putExtra("key_door", 2);
			goNextForResult(TrendAddActivity.class, intent, 10);
		} else if (name.startsWith(getString(R.string.order_btn_pay))) {
			goNextForResult(PayMethodActivity.class, intent, 10);
		} else if (name.startsWith(getString(R.string.order_btn_ship_remind))) {
			//发货提醒，不做处理
		} else if (name.startsWith(getString(R.string.order_btn_contact))) {
			//联系客服
			queryOpenIM();
		} else if (name.startsWith(getString(R.string.order_btn_modify_lift)) && StringUtil.isTrue(this.orderBean.getIsMemberLifting())) {
			//修改自提地
			goNextForResult(ModifyLiftActivity.class, intent, 11);
		}
	}

	/**
	 * 订单退款按钮点击处理
	 */
	private void onOrderRefundClickAction(String name, OrderBean orderBean,
										  OrderLineBean orderLineBean) {
		Intent intent = new Intent();
		// Applying passes both the order and the line; the success, failure and in-progress
		// branches each open the refund detail by the line's refund bill id.
		if (TextUtils.equals(name, getString(R.string.order_btn_refund_apply))) {
			//申请退款
			intent.putExtra("key_intent", orderBean);
			intent.putExtra("key_intent2", orderLineBean);
			goNext(RefundEntranceActivity.class, intent);
		} else if (TextUtils.equals(name, getString(R.string.order_btn_refund_success))) {
			//退款成功
			intent.putExtra("key_id", orderLineBean.getRefundBillId());
			goNext(RefundDetailActivity.class, intent);
		} else if (TextUtils.equals(name, getString(R.string.order_btn_refund_failure))) {
			//退款失败
			intent.putExtra("key_id", orderLineBean.getRefundBillId());
			goNext(RefundDetailActivity.class, intent);
		} else if (TextUtils.equals(name, getString(R.string.order_btn_refunding))) {
			//退款中
			intent.putExtra("key_id", orderLineBean.getRefundBillId());
			goNext(RefundDetailActivity.class, intent);
		}
	}

	/**
	 * 修改订单状态
	 */
	private void modifyStatus(OrderBean table) {
		// On success every listener gets OrderEventUpdate tagged with this page's door value, then
		// the page closes; failures are left to TCDefaultCallback.
		OrderFactory.modify(this, table, new TCDefaultCallback<OrderBean, String>(this) {
			@Override
			public void success(String message) {
				super.success(message);

				//通知刷新
				EventBus.getDefault().post(new OrderEventUpdate(OrderDetailActivity.this.getDoor()));
				OrderDetailActivity.this.finish();
			}
		});
	}

	/**
	 * 获取服务器时间，计算下单后30分钟内的剩余支付时间
	 */
	private void time() {
		SystemFactory.time(this, new TCTimeCallback() {
			@Override
			public void success(String time) {
				// The deadline is 1800 seconds after creation: adding 1800 to the value
				// getTwoSecond returns means that if it returns -600, toStart becomes 1200.
				// timeHandler must already exist when this callback runs.
				toStart = TimeUtil.getTwoSecond(orderBean.getCreateTime(), time) + 1800L;
				if (toStart > 0) {
					// Clearing queued ticks first keeps a repeat call from starting a second
					// countdown chain that would decrease toStart twice per second.
					timeHandler.removeMessages(1);
					Message msg = new Message();
					msg.what = 1;
					timeHandler.sendMessage(msg);
				} else {
					btnView.setPayTime(null);
				}
			}
		});
	}

	@Override
	public void initHandler() {
		//倒计时
		timeHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// The first tick is sent at once, so 1200 shows as 19:59; at zero the pay
						// time is cleared but the tick keeps repeating until onDestroy.
						if (toStart > 0) {
							toStart--;
							btnView.setPayTime(getTime());
						} else {
							btnView.setPayTime(null);
						}
						timeHandler.sendEmptyMessageDelayed(1,
								1000L);
						break;
				}
				super.handleMessage(msg);
			}

		};
	}

	/**
	 * 倒计时 分：秒
	 *
	 * @return
	 */
	private String getTime() {
		StringBuilder builder = new StringBuilder();
		// For toStart 754: 754 % 3600 / 60 gives 12 and 754 % 60 gives 34, so the result is
		// "12:34"; 65 gives "01:05". Hours are dropped, which is harmless while the value starts
		// at 1800 or less.
		long minute = toStart % 3600 / 60;
		if (minute < 10) {
			builder.append(0);
		}
		builder.append(minute);

		builder.append(":");

		long second = toStart % 3600 % 60;
		if (second < 10) {
			builder.append(0);
		}
		builder.append(second);

		return builder.toString();
	}

	@Override
	public void onResultOk(int requestCode, android.content.Intent data) {
		// Returning from share or pay closes this page and tells lists to refresh; returning from
		// the pickup change swaps in the bean from "key_value" and rebuilds only the layout part,
		// leaving the header text and fee rows as they were.
		if (requestCode == 10) {
			EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
			finish();
		}
		if (requestCode == 11) {
			orderBean = data.getParcelableExtra("key_value");
			initLayout();
		}
	}

	//******************************云旺******************************************

	/**
	 * 获取聊天账号
	 */
	private void queryOpenIM() {
		SystemFactory.queryOpenIM(this, new TCDefaultCallback<TaobaoOpenImUserBean, String>(this) {

			@Override
			public void success(int total, int count, List<TaobaoOpenImUserBean> bodyList) {
				super.success(total, count, bodyList);
				// Only the first account returned is used; with none, the progress is closed and
				// an error tip is shown.
				if (count > 0) {
					//登录聊天账号
					TaobaoOpenImUserBean taobao = bodyList.get(0);
					loginYWIMKit(taobao.getUserid(), taobao.getPassword());
				} else {
					OrderDetailActivity.this.dismiss();
					TCDialogManager.showTips(OrderDetailActivity.this.self(), "即时聊天账号异常，请联系管理员...");
				}
			}

			@Override
			public void complete() {

			}
		});
	}

	/**
	 * 登录即时聊天
	 */
	private void loginYWIMKit(String userid, final String password) {
		// The kit is looked up per user id; when none exists the progress is closed and nothing
		// else happens.
		final YWIMKit mIMKit = GlobalData.getYWIMKit(userid);
		// With no kit for this user id, only the progress is closed.
		if (mIMKit != null) {
			IYWLoginService loginService = mIMKit.getLoginService();

			YWLoginParam param = YWLoginParam.createLoginParam(userid, password);
			loginService.login(param, new IWxCallback() {
				@Override
				public void onSuccess(Object... result) {
					TCProgress.dismiss();
					//进入到某个工作组的会话界面
					EServiceContact contact = new EServiceContact("老友码头", 0);
					Intent intent = mIMKit.getChattingActivityIntent(contact);
					startActivity(intent);
				}

				@Override
				public void onError(int errCode, String description) {
					// A failed login closes the progress, shows the same error tip as a missing
					// account, and logs the error code and description.
					TCProgress.dismiss();
					TCDialogManager.showTips(self(), "即时聊天账号异常，请联系管理员...");
					LogUtil.e("云旺登录失败，errCode：" + errCode + "，description：" + description);
				}

				@Override
				public void onProgress(int arg0) {

				}
			});
		} else {
			TCProgress.dismiss();
		}
	}
}
