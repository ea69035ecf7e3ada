/*
 * Shows one refund request's status, product, fee breakdown and order details, and routes taps on
 * the action buttons beneath them. The refund either arrives as a Parcelable extra or, when
 * absent, is fetched by id; initEnd picks which, and both paths end in updateView, which fills
 * every bound view from refundBean. Buttons report a label string that onRefundBtnClickAction
 * matches against string resources to open another screen or confirm a cancellation. A successful
 * cancellation posts a RefundUpdateEvent, and this activity also subscribes to that event, writing
 * its ids and status onto its own bean before redrawing.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderBtnView;
import com.zendaren.babymarket.activity.order.OrderFeeView;
import com.zendaren.babymarket.activity.order.OrderInfoView;
import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.bean.RefundProgressBean;
import com.zendaren.babymarket.bean.TypeBean;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.TimeUtil;
import takecare.lib.util.ToastUtil;

public class RefundDetailActivity extends XActivity {
    @BindView(R.id.addressView)
    LinearLayout addressView;
    @BindView(R.id.refundStatusTv)
    TextView refundStatusTv;
    @BindView(R.id.refundInfoTv)
    TextView refundInfoTv;
    @BindView(R.id.productView)
    OrderProductView productView;
    @BindView(R.id.orderFeeView)
    OrderFeeView orderFeeView;
    @BindView(R.id.orderInfoView)
    OrderInfoView orderInfoView;
    @BindView(R.id.btnView)
    OrderBtnView btnView;

    /**
     * Read from the "key_id" extra and used only by query, which runs only when no bean was
     * passed.
     */
    private String refundId;
    /**
     * Shared by every render path: null until the intent or query supplies it, then changed in
     * place by onEventUpdate.
     */
    private RefundBean refundBean;

    @Override
    public int create() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("退款详情");
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        refundBean = (RefundBean) intent.getParcelableExtra("key_intent");
        refundId = intent.getStringExtra("key_id");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();

        // Gives the top layout the initial focus, so a focusable child lower in the layout does
        // not take it when the screen opens.
        addressView.setFocusable(true);
        addressView.setFocusableInTouchMode(true);
        addressView.requestFocus();

        // The button view passes back the tapped button's label and the bean it received through
        // setRefundInfo, so the cast holds because updateView hands it a RefundBean.
        btnView.setOnOrderBtnClick(new OrderBtnView.OrderBtnClick() {
            @Override
            public void onClick(String type, Object bean) {
                onRefundBtnClickAction(type, (RefundBean) bean);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // A passed bean is drawn immediately with no network call; otherwise query loads it by
        // refundId and draws from its success callback.
        if (refundBean == null) {
            query();
        } else {
            updateView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that pairing the bus would keep
        // delivering events to a closed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventUpdate(RefundUpdateEvent event) {
        // Events missing either id are ignored. The event's ids are written onto the bean rather
        // than compared with it, and the numeric type becomes the status key on both the refund
        // and its line, e.g. type 6 is stored as "6".
        if (!TextUtils.isEmpty(event.refundId) && !TextUtils.isEmpty(event.refundLineId)) {
            RefundLineBean lineBean = refundBean.getLineBean();
            if (lineBean != null) {
                lineBean.setId(event.refundLineId);
            }

            refundBean.setId(event.refundId);
            refundBean.setStatusKey(String.valueOf(event.type));
            refundBean.setApprovalTime(TimeUtil.getYYYYMMddHHmmss());
            if (lineBean != null) {
                lineBean.setReturnStatusKey(String.valueOf(event.type));
            }

            updateView();
        }
    }

    /**
     * The null check lets this run before any data exists; it also pushes the whole bean to
     * btnView, which decides the buttons and returns the bean in its click callback.
     */
    private void updateView() {
        if (refundBean != null) {
            refundStatusTv.setText(refundBean.getLineStatusName());
            refundInfoTv.setText(refundBean.getLineStatusContent());
            productView.setInfo(refundBean.getProductImgId(), refundBean.getProductName(), refundBean.getProductSpec(), refundBean.getProductQnty(), refundBean.getProductPrice());
            initOrderFee();
            initOrderInfo();

            btnView.setRefundInfo(refundBean);
        }
    }

    /**
     * A missing line bean is replaced by a new empty one, so the four fee rows still render from
     * its default values instead of throwing.
     */
    private void initOrderFee() {
        RefundLineBean lineBean = refundBean.getLineBean();
        if (lineBean == null) {
            lineBean = new RefundLineBean();
        }
        // Rows appear in insertion order: total refund, Alipay part, coupon, tax. Each value is
        // "¥" concatenated with the getter's result, e.g. a result of 12.5 shows as ¥12.5.
        List<TypeBean> list = new ArrayList<>();
        TypeBean typeBean = new TypeBean();
        typeBean.setTitle("退款总金额");
        typeBean.setValue("¥" + lineBean.getRefundMoney());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("支付宝");
        typeBean.setValue("¥" + lineBean.getAlipayBalance());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("优惠券");
        typeBean.setValue("¥" + lineBean.getCoupon());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("税费");
        typeBean.setValue("¥" + lineBean.getTaxBalance());
        list.add(typeBean);

        orderFeeView.setInfo(list);
    }

    private void initOrderInfo() {
        List<TypeBean> list = new ArrayList<>();
        TypeBean typeBean = new TypeBean();
        typeBean.setTitle("退款原因：");
        // Values are taken from refundBean as they are, with no formatting or null substitution.
        typeBean.setValue(refundBean.getReasonText());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("订单编号：");
        typeBean.setValue(refundBean.getOrderNumber());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("申请时间：");
        typeBean.setValue(refundBean.getTime());
        list.add(typeBean);

        typeBean = new TypeBean();
        typeBean.setTitle("退款编号：");
        typeBean.setValue(refundBean.getSerialNumber());
        list.add(typeBean);

        orderInfoView.setInfo(list);

    }

    /**
     * The same intent, carrying the bean, goes to whichever screen is opened; the cancel branch
     * does not use it. Labels are compared with string resources, so a type matching none of the
     * four does nothing, and both the progress and history buttons open RefundProgressActivity.
     */
    private void onRefundBtnClickAction(String type, final RefundBean bean) {
        Intent intent = new Intent();
        intent.putExtra("key_intent", bean);

        if (TextUtils.equals(type, getString(R.string.order_btn_refund_progress))) {
            //去售后进度
            goNext(RefundProgressActivity.class, intent);
        } else if (TextUtils.equals(type, getString(R.string.order_btn_refund_undo))) {
            //撤销申请
            TCDialogManager.showMessage(this, "确定撤销退款申请么？", new IClick() {
                @Override
                public void onClick(View view, Object data, int position, int position2) {
                    // The request is built only after the user confirms the dialog: the refund's
                    // id plus a process key of "6".
                    RefundProgressBean requestBean = new RefundProgressBean();
                    requestBean.setRefoundId(bean.getId());
                    requestBean.setProcessKey("6");
                    addProgress(requestBean);
                }
            });
        } else if (TextUtils.equals(type, getString(R.string.order_btn_refund_addinfo))) {
            //补充收货信息
            goNext(RefundAddressActivity.class, intent);
        } else if (TextUtils.equals(type, getString(R.string.order_btn_refund_history))) {
            //全部售后记录
            goNext(RefundProgressActivity.class, intent);
        }
    }

    /**
     * Failure handling is left to TCDefaultCallback; only success replaces refundBean and redraws.
     */
    private void query() {
        RefundFactory.queryById(this, refundId, new TCDefaultCallback<RefundBean, String>(this) {
            @Override
            public void success(RefundBean body) {
                super.success(body);
                refundBean = body;
                updateView();
            }
        });
    }

    private void addProgress(RefundProgressBean bean) {
        RefundFactory.addProgress(this, bean, null, new TCDefaultCallback(this) {
            @Override
            public void success(String body) {
                super.success(body);
                // Line ids default to empty strings when the refund has no line bean, so the event
                // can still be built.
                RefundLineBean lineBean = refundBean.getLineBean();
                String refundLineId = "";
                String orderLineId = "";
                if (lineBean != null) {
                    refundLineId = lineBean.getId();
                    orderLineId = lineBean.getOrderDetailId();
                }
                // The event reaches this activity's own onEventUpdate, which applies it only when
                // refundLineId is non-empty, and also reaches RefundListActivity, which updates
                // its matching row, and RefundEntranceActivity, which finishes on any event.
                EventBus.getDefault().post(new RefundUpdateEvent(6, refundBean.getOrderId(), orderLineId, refundBean.getId(), refundLineId));
                RefundDetailActivity.this.dismiss();
                ToastUtil.show("撤销成功");
            }
        });
    }
}
