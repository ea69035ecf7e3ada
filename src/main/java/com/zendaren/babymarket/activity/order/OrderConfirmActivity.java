/*
 * Drives the order confirmation screen: it builds a draft order from the lines passed in the
 * intent, registers it with the server through OrderAddFactory in initEnd, and renders what the
 * server sends back. Every later user change (address, coupon, delivery mode, pickup point,
 * payment switches) is sent as a small OrderBean holding only the order id and the changed field.
 * modify posts it, and the server's full reply replaces orderBean before updateInfo redraws fees,
 * switches, sum and pickup details. Submitting checks the address and the third-balance amount,
 * then posts OrderSubmitFactory and moves to the payment screen.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.address.AddressAddActivity;
import com.zendaren.babymarket.activity.address.AddressListActivity;
import com.zendaren.babymarket.activity.coupon.CouponSelectActivity;
import com.zendaren.babymarket.activity.order.delivery.ModifyLiftActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderCouponsBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.factory.CouponFactory;
import com.zendaren.babymarket.factory.OrderAddFactory;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.OrderModifyFactory;
import com.zendaren.babymarket.factory.OrderSubmitFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.DeliveryModeChoosedView;

import java.util.ArrayList;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.interfaces.ISuccess;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;

/**
 * Registered as the checked-change listener of viewSwitch in initLayout, so the credit, balance
 * and third-balance toggles all arrive in onCheckedChanged.
 */
public class OrderConfirmActivity extends XListActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Null until the add call returns an address or the address screen hands one back.
     * onSubmitAction relies on it being non-null when getDoor() is 0.
     */
    private AddressBean addressBean;

    /**
     * Replaced wholesale by server replies in the add callback, modify, queryDetail and the submit
     * callback, and by the pickup screen result. No caller should keep a reference to an older
     * instance.
     */
    private OrderBean orderBean;

    /**
     * Read from the intent in initData and iterated there without a null check, so the caller must
     * always pass the "key_intent" list.
     */
    private ArrayList<OrderLineBean> orderLineData;

    /**
     * Only read in submitOrderAction for a group order that is not the first one, which then needs
     * it non-null.
     */
    private CollageBillBean collageBillBean;

    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;

    @BindView(R.id.payHintLayout)
    LinearLayout payHintLayout;

    @BindView(R.id.viewAddress)
    OrderAddressView viewAddress;

    @BindView(R.id.orderFeeView)
    OrderFeeView orderFeeView;

    @BindView(R.id.viewSwitch)
    OrderSwitchView viewSwitch;

    @BindView(R.id.remarkEt)
    EditText remarkEt;

    @BindView(R.id.sumTv)
    TextView sumTv;

    @BindView(R.id.couponTv)
    TextView couponTv;

    @BindView(R.id.delivery_content_layout)
    LinearLayout deliveryContentLayout;

    @BindView(R.id.shopNameTv)
    TextView shopNameTv;

    @BindView(R.id.shopPhoneTv)
    TextView shopPhoneTv;

    @BindView(R.id.shopAddressTv)
    TextView shopAddressTv;

    /**
     * Null means no coupon is chosen. It is sent to the coupon screen as the current choice and
     * replaced by whatever that screen returns.
     */
    private OrderCouponsBean couponsBean;

    /**
     * 1 when the order is marked member-lifting, 0 otherwise. updateSelfLiftInfo resets it from
     * each server reply, so a local choice the server does not confirm is undone on the next
     * redraw.
     */
    private int selectPos = 0;

    //判断拼团订单
    private boolean isCollage = false;

    //判断是第一个拼团
    private boolean isFirstCollage = false;

    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;

    @BindView(R.id.mode_choose_ll)
    DeliveryModeChoosedView modeChoosedView;

    @Override
    public int create() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initData() {
        super.initData();
        // Extras: "key_intent" holds the order lines, "key_intent2" the group bill, and
        // "key_value"/"key_value2" tell whether this is a group order and whether it is the first
        // one.
        orderLineData = getIntent().getParcelableArrayListExtra("key_intent");
        collageBillBean = getIntent().getParcelableExtra("key_intent2");
        isCollage = getIntent().getBooleanExtra("key_value", false);
        isFirstCollage = getIntent().getBooleanExtra("key_value2", false);

        orderBean = new OrderBean();
        // The id is made on the client with a fresh UUID. Every later partial update, coupon query
        // and submit refers to the order by this id.
        orderBean.setId(StringUtil.getUUID());
        orderBean.setFormal("False");
        orderBean.setMemberId(XAppData.getInstance().getId());
        // Each line is stamped with the member and the new order id before the lines go to
        // OrderAddFactory in initEnd.
        for (OrderLineBean e : orderLineData) {
            e.setMemberId(orderBean.getMemberId());
            e.setOrderId(orderBean.getId());
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("确认订单");
    }

    @Override
    public void initList() {
        super.initList();
        // Depends on initData having built orderBean and orderLineData. updateFeeInfo here draws
        // the local draft values until a server reply arrives.
        setAdapter(new OrderLineAdapter(this, orderLineData));
        updateFeeInfo();
    }

    @Override
    public void initLayout() {
        // With door 2 the address block is hidden. onSubmitAction only demands an address when the
        // door is 0.
        if (getDoor() == 2) {
            viewAddress.setVisibility(View.GONE);
        }

        viewAddress.setData("请添加地址", "", "小主人，您还没有添加收货地址呦，赶紧加一个！");
        viewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Most handlers below do nothing after a failed add call, because the server then
                // has no order for the partial updates to modify.
                if (!orderAddFactory.isError()) {
                    // With no address yet, the add screen opens; otherwise the address list opens
                    // with door 1. Both use request code 10, so onResultOk handles them the same
                    // way.
                    if (addressBean == null) {
                        goNextForResult(AddressAddActivity.class, null, 10);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("key_door", 1);
                        goNextForResult(AddressListActivity.class, intent, 10);
                    }
                }
            }
        });

        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current coupon and the order id, so the coupon screen can list
                // coupons for this order. The result comes back under code 11.
                if (!orderAddFactory.isError()) {
                    Intent intent = new Intent();
                    intent.putExtra("key_intent", couponsBean);
                    intent.putExtra("key_value", orderBean.getId());
                    goNextForResult(CouponSelectActivity.class, intent, 11);
                }
            }
        });

        // The mode view is drawn before the listener reacts, and the server reply later corrects
        // it through updateSelfLiftInfo.
        modeChoosedView.setChooseMode(selectPos);
        modeChoosedView.setModeChoosedListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int subPosition) {
                modeChoosedView.setChooseMode(position);
                selectPos = position;
                if (null != orderBean) {
                    // Choosing mode 1 with no supply shop (null or the all-zero id) sends the
                    // current pickup point with member-lifting false instead of opening the pickup
                    // screen. Otherwise ModifyLiftActivity gets the whole order and returns it
                    // under code 12.
                    if (selectPos == 1) {
                        if (null == orderBean.getSupplyShopId() ||
                                "00000000-0000-0000-0000-000000000000".equals(orderBean.getSupplyShopId())) {
                            String _lifting = TextUtils.isEmpty(orderBean.getLiftingAddressId()) ? "00000000-0000-0000-0000-000000000000" : orderBean.getLiftingAddressId();
                            updateOrderInfo(_lifting, false);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("key_intent", orderBean);
                        goNextForResult(ModifyLiftActivity.class, intent, 12);
                    } else {
                        String _lifting = TextUtils.isEmpty(orderBean.getLiftingAddressId()) ? "00000000-0000-0000-0000-000000000000" : orderBean.getLiftingAddressId();
                        updateOrderInfo(_lifting, false);
                    }
                }
            }
        });

        // The delivery section opens the delivery sheet (express or a pickup point of the shop).
        deliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!orderAddFactory.isError()) {
                    Intent intent = new Intent();
                    intent.putExtra("key_intent", orderBean);
                    goNextForResult(DeliveryActivity.class, intent, 13);
                }
            }
        });

        viewSwitch.setOnCheckedChangeListener(this);

        // Typing a third-balance amount only changes the local order and the shown sum. The server
        // gets the amount with the next third-balance toggle, and onSubmitAction reads the field
        // again.
        viewSwitch.addTextChangedListener(new ISuccess() {
            @Override
            public void onSuccess(Object... objects) {
                if (!orderAddFactory.isError()) {
                    orderBean.setThirdDue((String) objects[0]);
                    updateSunMoneyInfo(orderBean.getTrueMoney() + "");
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!orderAddFactory.isError()) {
            // The request carries just the id and the toggled flag, so the server leaves other
            // fields untouched.
            OrderBean requestBean = new OrderBean();
            requestBean.setId(orderBean.getId());

            switch (buttonView.getId()) {
                case R.id.creditSwitch:
                    requestBean.setUseCredit(String.valueOf(isChecked));
                    orderBean.setUseCredit(String.valueOf(isChecked));
                    // Local state and the switch display change at once, before the server
                    // replies. The reply then overwrites them through modify and updateInfo.
                    viewSwitch.setCredit(orderBean.getCredit(), orderBean.getMoney1Value() + "", isChecked);
                    viewSwitch.setBalance(orderBean.getBalance(), orderBean.getMoney2Value() + "", orderBean.isBalance());
                    break;

                case R.id.balanceSwitch:
                    requestBean.setUseBalance(String.valueOf(isChecked));
                    orderBean.setUseBalance(String.valueOf(isChecked));
                    viewSwitch.setCredit(orderBean.getCredit(), orderBean.getMoney1Value() + "", orderBean.isCredit());
                    viewSwitch.setBalance(orderBean.getBalance(), orderBean.getMoney2Value() + "", isChecked);
                    break;

                case R.id.thirdBalanceSwitch:
                    requestBean.setIsUseThirdBalance(String.valueOf(isChecked));
                    // Besides the flag, the third-balance toggle also sends the amount typed so
                    // far, because that amount is never sent on its own.
                    requestBean.setThirdDue(orderBean.getThirdDue());

                    orderBean.setIsUseThirdBalance(String.valueOf(isChecked));
                    viewSwitch.setThirdBalance(orderBean.getThirdBalance(), "" + orderBean.getThirdDue(), isChecked);
                    break;
            }
            // The sum first shows the local true money, then the server's due after modify
            // replies.
            updateSunMoneyInfo(orderBean.getTrueMoney() + "");
            modify(requestBean);
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Request codes: 10 is address, 11 is coupon, 12 is pickup, 13 is delivery. Each screen
        // must return data, because it is read without a null check.
        switch (requestCode) {
            case 10:
                addressBean = data.getParcelableExtra("key_intent");
                updateAddressInfo();
                break;

            case 11:
                couponsBean = data.getParcelableExtra("key_intent");
                updateCouponInfo();
                break;
            case 12:
                // The pickup screen returns the whole order, which replaces orderBean with no
                // server call. The screen is shown from its due amount.
                orderBean = data.getParcelableExtra("key_value");
                updateInfo(orderBean.getDue());
                break;
            case 13:
                // The express page hands back the order's own pickup point (as ShopId), the pickup
                // page the point chosen.
                LiftingAddressBean lifting = data.getParcelableExtra("key_intent");
                // A non-empty lifting id means a pickup point was picked. Its id goes out with
                // member-lifting true; otherwise the ShopId goes out with member-lifting false.
                boolean isLifting = !TextUtils.isEmpty(lifting.getId());
                updateOrderInfo(isLifting ? lifting.getId() : lifting.getShopId(), isLifting);
                break;
        }
    }

    @Override
    public void initEnd() {
        //判断是否是拼团订单
        if (isCollage) {
            orderBean.setCollageOrder("True");
            if (isFirstCollage) {
                //第一个拼团订单
                orderBean.setFirstCollage("True");
                // A first group order points at itself as the group's first order. A later
                // member's link is only set at submit, from collageBillBean.
                orderBean.setObjectFirstOrderId(orderBean.getId());
            } else {
                orderBean.setFirstCollage("False");
            }
        }

        // This is the first server call for the order. Handlers check orderAddFactory.isError(),
        // so they depend on its outcome.
        orderAddFactory.setOrder(orderBean);
        orderAddFactory.setOrderLine(orderLineData);
        orderAddFactory.post();
    }

    /**
     * Created as a field initializer with this activity, so it exists before any lifecycle method
     * runs and can be checked in every handler.
     */
    OrderAddFactory orderAddFactory = new OrderAddFactory(this, new OrderAddFactory.OrderAddCallback() {
        @Override
        public void onSuccess(OrderBean order, AddressBean address) {
            // A returned order replaces the draft and triggers the coupon count query. If the
            // order is null, the local draft stays on screen.
            if (order != null) {
                orderBean = order;
                updateInfo(String.valueOf(order.getDue()));
                // 查询优惠券
                queryCounpon();
            }
            if (address != null) {
                addressBean = address;
                viewAddress.setData(address.getConsignee(), address.getMobile(), address.getAddress());
                // An address that is not a true card on an order whose isAirProduct is true opens
                // a tip that leads to the address list (code 10).
                if (!addressBean.isTrueCard() && orderBean.isAirProduct()) {
                    TCDialogManager.showTips(self(), "跨境订单请选择实名认证的地址！", new IClick() {
                        @Override
                        public void onClick(View view, Object data, int position, int subPosition) {
                            Intent intent = new Intent();
                            intent.putExtra("key_door", 1);
                            goNextForResult(AddressListActivity.class, intent, 10);
                        }
                    });
                }
            } else {
                viewAddress.setData("请添加地址", "", "小主人，您还没有添加收货地址呦，赶紧加一个！");
            }
        }
    });


    @OnClick({R.id.submitBtn})
    void onSubmitAction() {
        if (!orderAddFactory.isError()) {
            // Checks run in this order: missing address, then an unverified address on an
            // isAirProduct order. Because of the first check, addressBean is never null when the
            // second runs for door 0.
            if (getDoor() == 0 && addressBean == null) {
                TCDialogManager.showTips(this, "请选择收货地址！", new IClick() {
                    @Override
                    public void onClick(View view, Object data, int position, int subPosition) {
                        Intent intent = new Intent();
                        intent.putExtra("key_door", 1);
                        goNextForResult(AddressListActivity.class, intent, 10);
                    }
                });
                return;
            }
            if (getDoor() == 0 && orderBean.isAirProduct() && !addressBean.isTrueCard()) {
                TCDialogManager.showTips(this, "跨境订单请选择实名认证的地址！", new IClick() {
                    @Override
                    public void onClick(View view, Object data, int position, int subPosition) {
                        Intent intent = new Intent();
                        intent.putExtra("key_door", 1);
                        goNextForResult(AddressListActivity.class, intent, 10);
                    }
                });
                return;
            }

            // Formal is switched to "True" here, while the draft from initData was "False".
            orderBean.setFormal("True");

            // The amount comes from the switch view again, so text typed after the last toggle is
            // included.
            if (viewSwitch.isThirdBalance()) {
                orderBean.setThirdDue(viewSwitch.getThirdBalance());
                // Example: third balance 50 and 60 typed gives the first tip. With 40 typed
                // against a total of 30, the second tip shows. Either way nothing is submitted.
                if (orderBean.getThirdDueValue() > orderBean.getThirdBalanceValue()) {
                    TCDialogManager.showTips(this, "您没有这么多饭卡余额，请重新输入!");
                    return;
                }
                if (orderBean.getThirdDueValue() > orderBean.getTotalValue()) {
                    TCDialogManager.showTips(this, "饭卡支付金额不得大于实付金额，请重新输入!");
                    return;
                }
            }
            orderBean.setRemark(remarkEt.getText().toString().trim());
            submitOrderAction();
        }
    }

    /**
     * Builds a partial order with only the id, the pickup point (all-zero id when empty) and the
     * member-lifting flag as "True"/"False", then sends it through modify.
     */
    private void updateOrderInfo(String LiftingAddressId, boolean IsMemberLifting) {
        OrderBean orderBean = new OrderBean();
        orderBean.setId(this.orderBean.getId());
        // An empty id is swapped for the all-zero id string, and the same substitution is used in
        // the address and coupon tasks below.
        orderBean.setLiftingAddressId(TextUtils.isEmpty(LiftingAddressId) ? "00000000-0000-0000-0000-000000000000" : LiftingAddressId);
        if (IsMemberLifting) {
            orderBean.setIsMemberLifting("True");
        } else {
            orderBean.setIsMemberLifting("False");
        }
        modify(orderBean);
    }

    private void modifyAddressTask(String addressId) {
        OrderBean orderBean = new OrderBean();
        orderBean.setId(this.orderBean.getId());
        orderBean.setDelivery_AddressId(TextUtils.isEmpty(addressId) ? "00000000-0000-0000-0000-000000000000" : addressId);
        modify(orderBean);
    }

    private void modifyCouponTask(String couponId) {
        OrderBean orderBean = new OrderBean();
        orderBean.setId(this.orderBean.getId());
        orderBean.setCouponId(TextUtils.isEmpty(couponId) ? "00000000-0000-0000-0000-000000000000" : couponId);
        modify(orderBean);
    }

    /**
     * Updates the local order and the address view at once, then sends the same address id to the
     * server. A null address clears both sides.
     */
    private void updateAddressInfo() {
        if (addressBean == null) {
            orderBean.setDelivery_AddressId("00000000-0000-0000-0000-000000000000");
            viewAddress.setData("请添加地址", "", "小主人，您还没有添加收货地址呦，赶紧加一个！");
            modifyAddressTask(null);
        } else {
            orderBean.setDelivery_AddressId(addressBean.getId());
            viewAddress.setData(addressBean.getConsignee(), addressBean.getMobile(), addressBean.getAddress());
            modifyAddressTask(addressBean.getId());
        }
    }

    private void updateCouponInfo() {
        // Clearing the coupon resets the text to the hint colour and queries the count again, so
        // the row shows the number of usable coupons instead of staying blank.
        if (couponsBean == null) {
            orderBean.setCouponId("00000000-0000-0000-0000-000000000000");
            couponTv.setTextColor(ResourceUtil.getColor(R.color.colorHint));
            couponTv.setText("");
            modifyCouponTask(null);
            // If that query finds no coupons, it removes the row's click listener, and nothing in
            // this class adds it back.
            queryCounpon();
        } else {
            orderBean.setCouponId(couponsBean.getCouponsId());
            couponTv.setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            couponTv.setText("-¥" + couponsBean.getDiscount());
            modifyCouponTask(couponsBean.getCouponsId());
        }
    }

    private void updateFeeInfo() {
        // Rows are due, goods total, coupon discount, freight, then tax only when isAirProduct is
        // true, then the saved amount. Each is prefixed with ¥, or -¥ for the discount.
        List<TypeBean> list = new ArrayList<TypeBean>();

        TypeBean bean = new TypeBean();
        bean.setTitle("应付总额");
        bean.setValue("¥" + orderBean.getDue());
        list.add(bean);

        bean = new TypeBean();
        bean.setTitle("商品总价");
        bean.setValue("¥" + orderBean.getMoney());
        list.add(bean);

        bean = new TypeBean();
        bean.setTitle("优惠券");
        bean.setValue("-¥" + orderBean.getDiscount());
        list.add(bean);

        bean = new TypeBean();
        bean.setTitle("运费");
        bean.setValue("¥" + orderBean.getFreight());
        list.add(bean);

        // The tax row is only added for isAirProduct orders, so the number of rows can change
        // between server replies.
        if (orderBean.isAirProduct()) {
            bean = new TypeBean();
            bean.setTitle("关税");
            bean.setValue("¥" + orderBean.getTax());
            list.add(bean);
        }

        bean = new TypeBean();
        bean.setTitle("已省金额");
        bean.setValue("¥" + orderBean.getBuyerCommission());
        list.add(bean);

        orderFeeView.setInfo(list);
    }

    private void updateSwitchInfo() {
        // A user with third balance only gets the third-balance switch filled. Otherwise, an
        // isAirProduct order disables credit and balance and shows the pay hint, which this class
        // never hides again.
        if (XAppData.getInstance().getUser().isThirdBalance()) {
            viewSwitch.setThirdBalance(orderBean.getThirdBalance(), orderBean.getThirdDue(), orderBean.isThirdBalance());
        } else {
            if (orderBean.isAirProduct()) {
                viewSwitch.setCreditEnabled(false);
                viewSwitch.setBalanceEnabled(false);
                payHintLayout.setVisibility(View.VISIBLE);
            }
            viewSwitch.setCredit(orderBean.getCredit(), orderBean.getMoney1(), orderBean.isCredit());
            viewSwitch.setBalance(orderBean.getBalance(), orderBean.getMoney2(), orderBean.isBalance());
        }
    }

    private void updateSunMoneyInfo(String sum) {
        // The argument must parse as a double. An empty or non-numeric due string makes
        // Double.parseDouble throw NumberFormatException.
        sumTv.setText("¥" + StringUtil.parseMoney(Double.parseDouble(sum)));
    }

    private void updateSelfLiftInfo() {
        // When the order is member-lifting, the shop name, phone in brackets and area plus address
        // are shown, and the mode view is forced to 1. Otherwise the block is hidden and the mode
        // goes back to 0.
        if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
            deliveryContentLayout.setVisibility(View.VISIBLE);
            shopNameTv.setText(orderBean.getShopName());
            shopPhoneTv.setText("(" + orderBean.getShopPhone() + ")");
            shopAddressTv.setText(orderBean.getAreaName() + orderBean.getShopAddress());
            selectPos = 1;
        } else {
            deliveryContentLayout.setVisibility(View.GONE);
            selectPos = 0;
        }

        modeChoosedView.setChooseMode(selectPos);
    }

    /**
     * Every server reply goes through here. The pickup step runs last and sets selectPos from the
     * reply.
     */
    private void updateInfo(String sum) {
        updateFeeInfo();
        updateSwitchInfo();
        updateSunMoneyInfo(sum);
        updateSelfLiftInfo();
    }

    private void queryCounpon() {
        // 查询优惠券
        CouponFactory.queryUsingOrderCoupons(self(), orderBean.getId(),
                new TCDefaultCallback<OrderCouponsBean, String>(self(), false) {
                    @Override
                    public void success(int total, int count, List<OrderCouponsBean> bodyList) {
                        super.success(total, count, bodyList);
                        // 没有可用优惠券时取消点击
                        if (total <= 0) {
                            couponLayout.setOnClickListener(null);
                        }
                        couponTv.setText("您有" + total + "张可用优惠券");
                    }
                });
    }

    private void submitOrderAction() {
        OrderSubmitFactory orderSubmitFactory = new OrderSubmitFactory(this,
                new OrderSubmitFactory.OrderSubmitCallback() {

                    @Override
                    public void onSuccess(OrderBean body, int type) {
                        dismiss();
                        // Only type 1 replaces the local order with the reply. For other types the
                        // local order, already marked formal, is used for payment.
                        if (type == 1) {
                            orderBean = body;
                        }
                        // Moves on to payment only when the order has a due value. It then returns
                        // RESULT_OK to the caller and closes this screen; otherwise the screen
                        // stays.
                        if (!TextUtils.isEmpty(orderBean.getDue())){
                            Intent intent = new Intent();
                            intent.putExtra("key_intent", orderBean);
                            goNext(PayMethodActivity.class, intent);
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                });
        // The group fields are set again at submit. A non-group order is marked "False" here,
        // which initEnd never sets.
        if (isCollage) {
            orderBean.setCollageOrder("True");
            if (isFirstCollage) {
                //第一个拼团订单
                orderBean.setFirstCollage("True");
                orderBean.setObjectFirstOrderId(orderBean.getId());
            } else {
                orderBean.setFirstCollage("False");
                // A later group member links to the group's first order through collageBillBean,
                // which must be non-null in this case.
                orderBean.setObjectFirstOrderId(collageBillBean.getObjectFirstOrderId());
            }
        } else {
            orderBean.setCollageOrder("False");
        }
        orderSubmitFactory.setOrder(orderBean);
        orderSubmitFactory.post();
    }

    private void modify(OrderBean bean) {
        // Shows the loading state, then posts the partial order. A successful reply becomes the
        // whole local order and redraws the screen.
        show();
        OrderModifyFactory orderModifyFactory = new OrderModifyFactory(this, new TCDefaultCallback<OrderBean, String>(this) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                orderBean = body;
                updateInfo(orderBean.getDue());
            }
        });
        orderModifyFactory.setOrder(bean);
        orderModifyFactory.post();
    }

    /**
     * Looks the order up by id and, like modify, replaces orderBean with the reply and redraws the
     * screen through updateInfo.
     */
    private void queryDetail(OrderBean bean) {
        show();
        OrderFactory.queryDetail(this, bean.getId(), new TCDefaultCallback<OrderBean, String>(this) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                orderBean = body;
                updateInfo(orderBean.getDue());
            }
        });
    }

}
