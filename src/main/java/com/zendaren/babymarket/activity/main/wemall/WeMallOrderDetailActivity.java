/*
 * Shows one mall order handed in through the launching Intent, fills its header, address and money
 * rows, and offers actions that depend on the order's status key. The order held in orderBean is
 * read in initData, and initText, initLayout, initList and initEnd all read it. initEnd asks
 * OrderFactory for a fresh copy, whose success callback replaces orderBean and redraws the text
 * rows. Price and freight edits are opened for a result, and onResultOk repeats the same query.
 * Two copy buttons place order details on the system clipboard.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderLineAdapter;
import com.zendaren.babymarket.activity.order.OrderLogisticsActivity;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;

/**
 * 微商城订单详情
 */

public class WeMallOrderDetailActivity extends XListActivity {

    /**
     * Read from the key_door extra, which defaults to 0 when absent.
     */
    private int door;
    /**
     * Starts as the parcel under key_intent and is replaced by the queried order after each
     * successful detail request, so redrawn text and the copy actions use the latest copy.
     */
    private OrderBean orderBean;


    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.idNumberTv)
    TextView idNumberTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.buyerIDTv)
    TextView buyerIDTv;
    @BindView(R.id.buyMessageTv)
    TextView buyMessageTv;
    @BindView(R.id.saleMessageTv)
    TextView saleMessageTv;
    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.count_tv)
    TextView countTv;

    @BindView(R.id.sameFreightTv)
    TextView sameFreightTv;
    @BindView(R.id.price_qnty_tv)
    TextView priceQntyTv;
    @BindView(R.id.product_sum_price_tv)
    TextView sumPriceTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.tax_tv)
    TextView taxTv;
    @BindView(R.id.product_coupon_tv)
    TextView couponTv;
    @BindView(R.id.save_money_tv)
    TextView saveMoneyTv;


    @BindView(R.id.orderModifyLayout)
    LinearLayout orderModifyLayout;
    @BindView(R.id.orderViewLayout)
    LinearLayout orderViewLayout;
    @BindView(R.id.buyMessageLayout)
    LinearLayout buyMessageLayout;
    @BindView(R.id.saleMessageLayout)
    LinearLayout saleMessageLayout;
    @BindView(R.id.modifyPriceTv)
    TextView modifyPriceTv;
    @BindView(R.id.modifyFreightTv)
    TextView modifyFreightTv;
    @BindView(R.id.viewMessageTv)
    TextView viewMessageTv;
    @BindView(R.id.logisticsInfoTv)
    TextView logisticsInfoTv;
    @BindView(R.id.partitionView)
    View partitionView;


    /**
     * Fetched once in initData; both copy actions write through it.
     */
    private ClipboardManager mClipboard;


    @Override
    public int create() {
        return R.layout.activity_wemall_order_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        door = intent.getIntExtra("key_door", 0);
        orderBean = intent.getParcelableExtra("key_intent");
        mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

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
        // With no order in the Intent, every row keeps its layout default.
        if (orderBean != null) {
            statusTv.setText(orderBean.getStatusValue());
            idNumberTv.setText(orderBean.getOrderNo());
            createTimeTv.setText(orderBean.getCreateTime());
            buyerIDTv.setText(orderBean.getMobile());

            // Each remark row is hidden when its text is null or empty, so a blank remark leaves
            // no empty label behind.
            if (TextUtils.isEmpty(orderBean.getBuyRemark())) {
                buyMessageLayout.setVisibility(View.GONE);
            } else {
                buyMessageLayout.setVisibility(View.VISIBLE);
                buyMessageTv.setText(orderBean.getBuyRemark());
            }

            if (TextUtils.isEmpty(orderBean.getSaleRemark())) {
                saleMessageLayout.setVisibility(View.GONE);
            } else {
                saleMessageLayout.setVisibility(View.VISIBLE);
                saleMessageTv.setText(orderBean.getSaleRemark());
            }

            // Pickup orders show the shop's name, phone, and area plus street; other orders show
            // consignee, phone and full address. Area and shop address are joined with no
            // separator, e.g. area "North" and address "1 Main St" become "North1 Main St".
            if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                addressTv.setText(orderBean.getShopName() + "，" + orderBean.getShopPhone() + "，" +
                        orderBean.getAreaName() + orderBean.getShopAddress());
            } else {
                addressTv.setText(orderBean.getConsignee() + "，" + orderBean.getMobile() + "，" +
                        orderBean.getFullAddress());
            }

            countTv.setText(orderBean.getQnty());
            sameFreightTv.setText(orderBean.getFreight());
            // Freight appears twice: plain in sameFreightTv and with the currency sign here.
            freightTv.setText("¥" + orderBean.getFreight());

            sumPriceTv.setText("¥" + orderBean.getMoney());
            priceQntyTv.setText("¥" + orderBean.getDue());

            taxTv.setText("¥" + orderBean.getTax());
            // The discount is shown with a leading minus, e.g. a discount of 5 reads "-¥5".
            couponTv.setText("-¥" + orderBean.getDiscount());
            saveMoneyTv.setText("¥" + orderBean.getBuyerCommission());

        }


    }


    @Override
    public void initLayout() {
        super.initLayout();

        if (orderBean != null) {
            // One Intent carrying the order is shared by every listener set below. Each price or
            // freight click rewrites key_door and key_value on it just before launching.
            final Intent intent = new Intent();
            intent.putExtra("key_intent", orderBean);

            // Status key 0 shows only the modify row, keys 3, 4 and 5 show the view row, and any
            // other key hides both rows.
            if (orderBean.getStatusKey() == 0) {
                orderViewLayout.setVisibility(View.GONE);
                orderModifyLayout.setVisibility(View.VISIBLE);

                modifyPriceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra("key_door", getDoor());
                        // key_value 1 sets this launch apart from the freight launch, which sends
                        // 2. Both use request code 10, and onResultOk handles them the same way.
                        intent.putExtra("key_value", 1);
                        goNextForResult(WeMallFixPriceActivity.class, intent, 10);
                    }
                });

                modifyFreightTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.putExtra("key_door", getDoor());
                        intent.putExtra("key_value", 2);
                        goNextForResult(WeMallFixPriceActivity.class, intent, 10);
                    }
                });
            } else if (3 == orderBean.getStatusKey() ||
                    4 == orderBean.getStatusKey() ||
                    5 == orderBean.getStatusKey()) {
                orderModifyLayout.setVisibility(View.GONE);
                orderViewLayout.setVisibility(View.VISIBLE);

                viewMessageTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goNext(WeMallViewReviewActivity.class, intent);
                    }
                });

                // Only send type 1 keeps the logistics entry. Otherwise the entry and its divider
                // are hidden, while the review entry stays.
                if (orderBean.getSendTypeKey() == 1) {
                    orderModifyLayout.setVisibility(View.GONE);
                    orderViewLayout.setVisibility(View.VISIBLE);
                    logisticsInfoTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goNext(OrderLogisticsActivity.class, intent);
                        }
                    });
                } else {
                    partitionView.setVisibility(View.GONE);
                    logisticsInfoTv.setVisibility(View.GONE);
                }

            } else {
                orderModifyLayout.setVisibility(View.GONE);
                orderViewLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initList() {
        super.initList();
        // The line list is built once from the order passed in, and a later detail query does not
        // rebuild the adapter.
        ArrayList<OrderLineBean> orderLines = orderBean.getLine();
        OrderLineAdapter orderLineAdapter = new OrderLineAdapter(this, orderLines);
        setAdapter(orderLineAdapter);

        setOnItemListener(new IClick() {
            @Override
            public void onClick(View view, Object object, int position, int viewId) {
                // Each row's object is an OrderLineBean, and tapping it opens that product's
                // detail by its id.
                OrderLineBean table = (OrderLineBean) object;
                GlobalUtil.onProductDetailAction(getActivity(), table.getProductId());
            }
        });


    }

    /**
     * Any OK result, whatever its request code, re-runs initEnd to query the order again.
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        initEnd();
    }

    @Override
    public void initEnd() {
        super.initEnd();

        // Fetches the order again by the id of the current orderBean.
        queryDetailOrder(orderBean.getId());
    }


    /*
    * 订单详情
    * */

    private void queryDetailOrder(String orderId) {
        OrderFactory.queryDetail(this, orderId, new TCDefaultCallback<OrderBean, String>(self()) {
            @Override
            public void success(OrderBean result) {
                super.success(result);
                // Only the text rows are redrawn; the status-dependent buttons and the line list
                // keep the state from the first layout pass.
                orderBean = result;
                initText();
            }
        });

    }


    /**
     * 复制信息
     */

    @OnClick(R.id.part_copy_tv)
    void partCopyAction() {
        // Shows four copy options; the tapped position picks which field goes to the clipboard.
        TCDialogManager.showList(getActivity(), new String[]{"复制旺旺", "复制收件人", "复制手机号码", "复制收件地址"},
                new IClick() {
                    @Override
                    public void onClick(View view, Object object, int position, int viewId) {
                        // Position indexes follow the order of the option array above. Each case
                        // checks the order and its field first, so a null or empty field copies
                        // nothing, and otherwise it writes a plain-text clip with no label.
                        switch (position) {
                            case 0:
                                if (orderBean != null && !TextUtils.isEmpty(orderBean.getMobile())) {
                                    mClipboard.setPrimaryClip(ClipData.newPlainText(null, orderBean.getMobile()));
                                }
                                break;

                            case 1:
                                if (orderBean != null && !TextUtils.isEmpty(orderBean.getConsignee())) {
                                    mClipboard.setPrimaryClip(ClipData.newPlainText(null, orderBean.getConsignee()));
                                }
                                break;

                            case 2:
                                if (orderBean != null && !TextUtils.isEmpty(orderBean.getMobile())) {
                                    mClipboard.setPrimaryClip(ClipData.newPlainText(null, orderBean.getMobile()));
                                }
                                break;

                            case 3:
                                if (orderBean != null && !TextUtils.isEmpty(orderBean.getFullAddress())) {
                                    mClipboard.setPrimaryClip(ClipData.newPlainText(null, orderBean.getFullAddress()));
                                }
                                break;
                        }

                    }
                });

    }

    @OnClick(R.id.all_copy_tv)
    void allCopyAction() {
        if (orderBean != null) {
            // The clipboard is written only inside the tips dialog's click callback. It joins
            // consignee, mobile and full address with full-width commas, e.g. "A", "B", "C" become
            // "A，B，C".
            TCDialogManager.showTips(this, "复制成功", new IClick() {
                @Override
                public void onClick(View view, Object object, int position, int viewId) {
                    mClipboard.setPrimaryClip(ClipData.newPlainText(null,
                            orderBean.getConsignee() + "，"
                                    + orderBean.getMobile() + "，"
                                    + orderBean.getFullAddress()));

                }
            });
        }
    }


}
