/*
 * Collects an after-sales refund request for one order line and submits it to the server in two
 * steps. initData reads the order and order-line beans from the intent, and initLayout fills the
 * screen from them. Dialogs and form fields fill the shared requestBean, and queryReason loads the
 * reason choices in the background. onSubmitClick validates the form and asks the user to confirm
 * the Alipay account. Then addAction creates the refund header with any photo attachments, and
 * only its success triggers addLineAction, which posts a RefundUpdateEvent and closes the screen.
 */
package com.zendaren.babymarket.activity.refund;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderProductView;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.bean.RefundReasonBean;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.ItemQuantitySelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.bean.TCBitmapBean;
import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.MoneyEditText;
import takecare.net.bean.TCRelevancyBean;
import takecare.widget.TCImgGallery;

/**
 * Title: 申请售后 <br/>
 */
public class RefundApplyActivity extends RefundBaseActivity {

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.productView)
    OrderProductView productView;
    @BindView(R.id.totalAmountTv)
    TextView totalAmountTv;
    @BindView(R.id.couponAmountTv)
    TextView couponAmountTv;
    @BindView(R.id.goodsStatusContainer)
    LinearLayout goodsStatusContainer;
    @BindView(R.id.goodStatusEt)
    EditText goodStatusEt;
    @BindView(R.id.reasonEt)
    EditText reasonEt;
    @BindView(R.id.quantityLayout)
    LinearLayout quantityLayout;
    @BindView(R.id.quantitySelector)
    ItemQuantitySelector quantitySelector;
    @BindView(R.id.maxMoneyTv)
    TextView maxMoneyTv;
    @BindView(R.id.maxMoneyEt)
    MoneyEditText maxMoneyEt;
    @BindView(R.id.alipayAccountEt)
    EditText alipayAccountEt;
    @BindView(R.id.remarkEt)
    EditText remarkEt;
    @BindView(R.id.addImgLayout)
    LinearLayout addImgLayout;
    @BindView(R.id.imgGallery)
    TCImgGallery imgGallery;

    /**
     * Both beans come from intent extras and are dereferenced without null checks in initLayout
     * and onSubmitClick, so the caller must supply both.
     */
    private OrderBean orderBean;
    private OrderLineBean orderLineBean;
    /**
     * One instance lives for the whole activity, so the receive status and reason picked in
     * earlier dialogs stay set across repeated submit attempts.
     */
    private RefundBean requestBean = new RefundBean();
    /**
     * Sent only after the header request succeeds, because its primary id points at requestBean's
     * id.
     */
    private RefundLineBean requestLineBean = new RefundLineBean();

    @Override
    public int create() {
        return R.layout.activity_refund_apply;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("填写售后申请");
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // "key_intent" carries the order and "key_intent2" carries the specific line being
        // refunded.
        orderBean = intent.getParcelableExtra("key_intent");
        orderLineBean = intent.getParcelableExtra("key_intent2");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // An order with status key 1 shows neither the quantity nor the goods-status section, and
        // onSubmitClick then leaves the quantity unset to match.
        if (orderBean.getStatusKey() != 1) {
            if (getDoor() == 0) {
                // Door 0 lets the user pick how many units to refund, from 1 up to the line's
                // product quantity; for example, a line of 3 allows 1 to 3.
                quantityLayout.setVisibility(View.VISIBLE);
                quantitySelector.setQuantity(1);
                quantitySelector.setMaxCount(orderLineBean.getProductQnty());
            } else if (getDoor() == 1) {
                goodsStatusContainer.setVisibility(View.VISIBLE);
            }
        }
        timeTv.setText(orderBean.getCreateTime());
        statusTv.setText(orderBean.getStatusValue());
        productView.setInfo(orderLineBean.getProductImgId(), orderLineBean.getProductName(), orderLineBean.getProductSpec(), orderLineBean.getProductQnty(), orderLineBean.getProductPrice());
        totalAmountTv.setText("¥" + orderLineBean.getMoney());
        // The coupon note appears only when the line's coupon share is positive; otherwise it
        // keeps whatever visibility the layout gives it.
        if (orderLineBean.getCouponsShareValue() > 0) {
            couponAmountTv.setVisibility(View.VISIBLE);
            couponAmountTv.setText("(优惠券:-" + orderLineBean.getCouponsShare() + "元)");
        }
        // The label shows the refundable amount as text, while the numeric value is handed to the
        // money field as its maximum.
        maxMoneyTv.setText("最多" + orderLineBean.getRefundableMoney() + "元");
        maxMoneyEt.setMaxMoney(orderLineBean.getRefundableMoneyValue());

        // Up to 6 photos can be attached. The listener swaps the gallery and the add-photo button
        // so that only one of them is visible, depending on whether any photo exists.
        imgGallery.setMaxPhoto(6);
        imgGallery.setOnGalleryChangeListener(new TCImgGallery.OnGalleryChangeListener() {
            @Override
            public void onChange(int count) {
                if (count > 0) {
                    imgGallery.setVisibility(View.VISIBLE);
                    addImgLayout.setVisibility(View.GONE);
                } else {
                    imgGallery.setVisibility(View.GONE);
                    addImgLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // Reasons are loaded after layout, so onReasonClick stays inert until this query succeeds.
        queryReason();
    }

    /**
     * Only the request code reaches the gallery; the result intent itself is ignored here.
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        imgGallery.notifyFromCamera(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 10 restarts the gallery camera, once granted, before the base class handles
        // the permission result.
        if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imgGallery.startCamera();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * All three getters trim the text, so input made only of whitespace counts as empty in the
     * submit checks.
     */
    private String getAlipayAccount() {
        return alipayAccountEt.getText().toString().trim();
    }

    private String getRefundMoney() {
        return maxMoneyEt.getText().toString().trim();
    }

    private String getRemark() {
        return remarkEt.getText().toString().trim();
    }

    @OnClick({R.id.goodsStatusLayout, R.id.goodStatusEt})
    void onGoodsStatusClick() {
        // The chosen position becomes the receive-status key as position + 1, so "已收到货" (received)
        // gives "1" and "未收到货" (not received) gives "2".
        TCDialogManager.showList(self(), new String[]{"已收到货", "未收到货"}, new IClick() {
            @Override
            public void onClick(View view, Object bean, int position1, int position2) {
                requestBean.setReceiveStatusKey(String.valueOf(position1 + 1));
                goodStatusEt.setText((String) bean);
            }
        });
    }

    /**
     * reasonArray holds the names of reasonList in the same order, so a dialog position indexes
     * straight back into reasonList. Both stay null until queryReason succeeds.
     */
    private List<RefundReasonBean> reasonList;
    private String[] reasonArray;

    @OnClick({R.id.reasonLayout, R.id.reasonEt})
    void onReasonClick() {
        // If a tap arrives before the reasons have loaded, it shows nothing instead of an empty
        // dialog.
        if (reasonArray != null) {
            TCDialogManager.showList(self(), reasonArray, new IClick() {
                @Override
                public void onClick(View view, Object bean, int position1, int position2) {
                    RefundReasonBean selectReason = reasonList.get(position1);
                    reasonEt.setText(selectReason.getName());
                    requestBean.setReasonId(selectReason.getId());
                }
            });
        }
    }

    @OnClick({R.id.addImgLayout})
    void onAddImgClick() {
        imgGallery.showSelect();
    }

    @OnClick(R.id.sumbitBt)
    void onSubmitClick() {
        // Each tap on submit assigns a fresh id, and the attachments and the refund line below are
        // tied to that id.
        requestBean.setId(StringUtil.getUUID());
        requestBean.setOrderId(orderBean.getId());
        // Door 0 becomes refund type "1" and door 1 becomes "2". A new request always starts with
        // status "1".
        requestBean.setRefundTypeKey(String.valueOf(getDoor() + 1));
        requestBean.setStatusKey("1");
        if (orderBean.getStatusKey() != 1) {
            if (getDoor() == 0) {
                requestBean.setQuantity(quantitySelector.getCount());
            } else if (getDoor() == 1) {
                // The return-goods path takes the quantity from the order line instead of from the
                // selector.
                requestBean.setQuantity(orderLineBean.getQnty());
            }
        }
        String refundMoney = getRefundMoney();
        // Validation stops at the first empty required field and shows a tip. Fields set before
        // the failure stay on requestBean.
        if (TextUtils.isEmpty(refundMoney)) {
            TCDialogManager.showTips(this, "请输入退款金额");
            return;
        } else {
            requestBean.setMoney2(refundMoney);
        }
        String alipayAccount = getAlipayAccount();
        if (TextUtils.isEmpty(alipayAccount)) {
            TCDialogManager.showTips(this, "请输入您的支付宝账号");
            return;
        } else {
            requestBean.setAlipay(alipayAccount);
        }
        requestBean.setRemark(getRemark());

        // Each gallery image becomes an attachment record linked to the request id, with type
        // "Refund" and element "Attachments". The file path goes into the file-bytes field.
        final List<TCRelevancyBean> relevancyList = new ArrayList<>();
        ArrayList<TCBitmapBean> bitmaps = imgGallery.getData();
        for (TCBitmapBean bitmapBean : bitmaps) {
            TCRelevancyBean relevancyBean = new TCRelevancyBean();
            relevancyBean.setFileName(bitmapBean.getName());
            relevancyBean.setRelevancyId(requestBean.getId());
            relevancyBean.setRelevancyType("Refund");
            relevancyBean.setRelevancyBizElement("Attachments");
            relevancyBean.set$FILE_BYTES(bitmapBean.getPath());
            relevancyList.add(relevancyBean);
        }
        // The left button "修改" (edit) only closes the dialog so the form can be corrected. The
        // right button "确认" (confirm) closes it and starts the upload with the list built above.
        TCDialogManager.showMessage(this, "请确认支付宝账号\n" + alipayAccount, "修改", "确认", new IClick() {
            @Override
            public void onClick(View v, Object bean, int position1, int position2) {
                TCDialogManager.dismiss();
            }
        }, new IClick() {
            @Override
            public void onClick(View v, Object bean, int position1, int position2) {
                TCDialogManager.dismiss();
                addAction(requestBean, relevancyList);
            }
        });
    }

    private void addAction(RefundBean bean, List<TCRelevancyBean> relevancyList) {
        // The header and its attachments go first. The line request is chained inside the success
        // callback, so a failed header never produces an orphan line.
        RefundFactory.add(this, bean, relevancyList, new TCDefaultCallback(this) {
            @Override
            public void success(String message) {
                super.success(message);
                addLineAction();
            }
        });
    }

    private void addLineAction() {
        requestLineBean.setId(StringUtil.getUUID());
        // The line links to the header through the request id and to the order through the
        // order-line id.
        requestLineBean.setPrimaryId(requestBean.getId());
        requestLineBean.setOrderDetailId(orderLineBean.getId());
        RefundFactory.addLine(self(), requestLineBean, new TCDefaultCallback(this) {
            @Override
            public void success(String message) {
                super.success(message);
                dismiss();
                ToastUtil.show("申请成功");
                // Event type 1 carries the order, line, request and refund-line ids so other
                // screens can refresh before this one finishes.
                EventBus.getDefault().post(new RefundUpdateEvent(1, orderBean.getId(), orderLineBean.getId(), requestBean.getId(), requestLineBean.getId()));
                finish();
            }
        });
    }

    private void queryReason() {
        // The callback receives the full list of reasons. The total and page arguments are passed
        // to the base callback but not used here.
        RefundFactory.queryReason(this, new TCDefaultCallback<RefundReasonBean, String>(this) {
            @Override
            public void success(int all, int page, List<RefundReasonBean> list) {
                super.success(all, page, list);
                reasonList = list;
                reasonArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    reasonArray[i] = list.get(i).getName();
                }
            }
        });
    }

}
