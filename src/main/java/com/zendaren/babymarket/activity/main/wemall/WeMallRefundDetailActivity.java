/*
 * Shows one refund request passed in as a parcelable under "key_intent". initText fills the order,
 * buyer and amount fields, initList lists the refund's lines, and initLayout wires the two bottom
 * buttons according to "key_door". With door 0 the buttons refuse or approve the refund through
 * RefundFactory, post a RefundNoticeEvent and close the screen; with door 2 they are relabelled to
 * open the order's logistics and the refund progress. Any other door value gives a different
 * background and disables both buttons.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderLogisticsActivity;
import com.zendaren.babymarket.activity.refund.RefundProgressActivity;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.event.RefundNoticeEvent;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

public class WeMallRefundDetailActivity extends XListActivity {

    @BindView(R.id.refuseRefundTv)
    TextView refuseRefundTv;
    @BindView(R.id.agressRefundTv)
    TextView agressRefundTv;
    @BindView(R.id.refundTerminalLayout)
    LinearLayout refundTerminalLayout;


    @BindView(R.id.save_money_tv)
    TextView saveMoneyTv;
    @BindView(R.id.tax_tv)
    TextView taxTv;
    @BindView(R.id.product_coupon_tv)
    TextView couponTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.sameFreightTv)
    TextView sameFreightTv;
    @BindView(R.id.product_sum_price_tv)
    TextView sumPriceTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.price_qnty_tv)
    TextView priceQntyTv;

    @BindView(R.id.idNumberTv)
    TextView idNumberTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.buyerIDTv)
    TextView buyerIDTv;
    @BindView(R.id.refundCodeTv)
    TextView refundCodeTv;
    @BindView(R.id.refundStatusTv)
    TextView refundStatusTv;
    @BindView(R.id.refundTypeTv)
    TextView refundTypeTv;
    @BindView(R.id.refundValueTv)
    TextView refundValueTv;
    @BindView(R.id.refundReasonTv)
    TextView refundReasonTv;


    private RefundBean refundBean;

    /**
     * 0 enables refuse and approve, 2 enables logistics and refund history, other values disable
     * both buttons; a missing extra defaults to 0.
     */
    private int door;

    @Override
    public int create() {
        return R.layout.activity_wemall_refund_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        door = intent.getIntExtra("key_door", 0);
        // Null if the extra is missing; initText and initLayout then leave their views untouched.
        refundBean = intent.getParcelableExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("退款详情");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        if (refundBean != null) {
            idNumberTv.setText(refundBean.getOrderNumber());
            createTimeTv.setText(refundBean.getTime());
            buyerIDTv.setText(refundBean.getMobile());
            refundCodeTv.setText(refundBean.getSerialNumber());
            refundStatusTv.setText(refundBean.getLineStatusName());
            refundTypeTv.setText(refundBean.getTypeName());
            // Amount fields get a "¥" prefix; the count and sameFreightTv show the raw values
            // without it.
            refundValueTv.setText("¥" + refundBean.getMoney2());
            refundReasonTv.setText(refundBean.getReasonText());


            countTv.setText(refundBean.getQuantity());
            sameFreightTv.setText(refundBean.getExpressFee());
            freightTv.setText("¥" + refundBean.getExpressFee());
            sumPriceTv.setText("¥" + refundBean.getMoney());
            priceQntyTv.setText("¥" + refundBean.getMoney());
            taxTv.setText("¥" + refundBean.getTax());
            // The coupon is shown as a deduction with a leading minus sign.
            couponTv.setText("-¥" + refundBean.getCoupon());
            saveMoneyTv.setText("¥" + refundBean.getSavedMoney());
            // Only door 2 relabels; for any other door the refuse and approve labels stay, and
            // initLayout decides whether they are enabled.
            if (door == 2) {
                refuseRefundTv.setText(R.string.wemall_order_success_logistic_details);
                agressRefundTv.setText(R.string.order_btn_refund_history);
            } else {
                refuseRefundTv.setText(R.string.wemall_return_refuse_refund);
                agressRefundTv.setText(R.string.wemall_return_agress_refund);
            }
        }
    }


    @Override
    public void initLayout() {
        super.initLayout();

        if (refundBean != null) {
            // Carries the refund to RefundProgressActivity in the door 2 branch; the door 0 branch
            // does not use it.
            final Intent intent = new Intent();
            intent.putExtra("key_intent", refundBean);
            if (door == 0) {
                refundTerminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color8));
                refuseRefundTv.setEnabled(true);
                agressRefundTv.setEnabled(true);

                refuseRefundTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseRefund(refundBean.getId());
                    }
                });
                agressRefundTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: refund type key 1 sends status key "4"; any other type key
                        // sends "2". Either way agressRefund posts notice "4".
                        if (1 == refundBean.getRefundTypeKey()) {
                            agressRefund(refundBean.getId(), "4");
                        } else {
                            agressRefund(refundBean.getId(), "2");
                        }
                    }
                });

            } else if (2 == door) {
                refundTerminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color8));
                refuseRefundTv.setEnabled(true);
                agressRefundTv.setEnabled(true);
                refuseRefundTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The refuse button shows the logistics label in door 2; it first fetches
                        // the full OrderBean by order id, because the logistics screen receives an
                        // order rather than the refund.
                        OrderFactory.queryDetail(self(), refundBean.getOrderId(), new TCDefaultCallback<OrderBean, String>(self()) {
                            @Override
                            public void success(OrderBean body) {
                                super.success(body);
                                // This inner intent shadows the outer one and carries the order,
                                // not the refund.
                                Intent intent = new Intent();
                                intent.putExtra("key_intent", body);
                                goNext(OrderLogisticsActivity.class, intent);
                            }
                        });


                    }
                });
                agressRefundTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goNext(RefundProgressActivity.class, intent);
                    }
                });
            } else {
                // Neither button gets a click listener in this branch, only the disabled state and
                // the other background colour.
                refundTerminalLayout.setBackground(ResourceUtil.getDrawable(R.color.color3));
                refuseRefundTv.setEnabled(false);
                agressRefundTv.setEnabled(false);
            }
        }
    }

    @Override
    public void initList() {
        super.initList();
        // Relies on refundBean set in initData; its lines feed RefundLineAdapter, and tapping a
        // line opens that line's product through GlobalUtil.
        List<RefundLineBean> refundLines = refundBean.getDetail();
        RefundLineAdapter refundLineAdapter = new RefundLineAdapter(this, refundLines);
        setAdapter(refundLineAdapter);
        setOnItemListener(new IClick<RefundLineBean>() {
            @Override
            public void onClick(View view, RefundLineBean data, int position, int index) {
                GlobalUtil.onProductDetailAction(self(), data.getProductId());
            }
        });
    }


    private void refuseRefund(String id) {
        RefundBean bean = new RefundBean();
        bean.setId(id);
        // Refusal always sends status key "3" and, on success, posts a notice with the same "3".
        bean.setStatusKey("3");
        RefundFactory.refuseRefund(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                EventBus.getDefault().post(new RefundNoticeEvent("3"));
                finish();
            }
        });
    }

    /**
     * key comes from the approve click, "4" or "2"; the notice posted on success is "4" whichever
     * was sent.
     */
    private void agressRefund(String id, String key) {
        RefundBean bean = new RefundBean();
        bean.setId(id);
        bean.setStatusKey(key);
        RefundFactory.agressRefund(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                EventBus.getDefault().post(new RefundNoticeEvent("4"));
                // The screen closes only after the server reports success, so a failed request
                // leaves the buttons usable.
                finish();
            }
        });
    }

}
