/*
 * Collects return-shipping details for a refund and submits them as a progress record. The refund
 * comes from the "key_intent" extra. The carrier is filled from the result of
 * LogisticsCompanyActivity, the tracking number is typed or returned by the scanner in
 * TCCodeActivity, and up to six photos come from the image gallery. On submit the fields are
 * checked and packed with their attachments into a RefundProgressBean, which is sent through
 * RefundFactory. On success a RefundUpdateEvent is posted and the screen closes.
 */
package com.zendaren.babymarket.activity.refund;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.system.LogisticsCompanyActivity;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.bean.RefundProgressBean;
import com.zendaren.babymarket.event.RefundUpdateEvent;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.app.TCCodeActivity;
import takecare.bean.TCBitmapBean;
import takecare.dialog.TCDialogManager;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.bean.TCRelevancyBean;
import takecare.widget.TCImgGallery;

/**
 * 退货物流信息
 */
public class RefundAddressActivity extends RefundBaseActivity {

    /**
     * The refund being shipped back; its id becomes the record's refund id, and its order and line
     * ids go into the update event.
     */
    private RefundBean refundBean;

    @BindView(R.id.logisticsCompanyEt)
    EditText logisticsCompanyEt;
    @BindView(R.id.logisticsNumberEt)
    EditText logisticsNumberEt;
    @BindView(R.id.remarkEt)
    EditText remarkEt;

    @BindView(R.id.addImgLayout)
    LinearLayout addImgLayout;
    @BindView(R.id.imgGallery)
    TCImgGallery imgGallery;

    @Override
    public int create() {
        return R.layout.activity_refund_address;
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("退换货信息");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        refundBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initLayout() {
        super.initLayout();

        imgGallery.setMaxPhoto(6);
        // Swaps between the add-photo button and the gallery so that after every change exactly
        // one is visible: one or more photos shows the gallery, and zero brings back the button.
        imgGallery.setOnGalleryChangeListener(new TCImgGallery.OnGalleryChangeListener() {
            @Override
            public void onChange(int size) {
                if (size > 0) {
                    imgGallery.setVisibility(View.VISIBLE);
                    addImgLayout.setVisibility(View.GONE);
                } else {
                    imgGallery.setVisibility(View.GONE);
                    addImgLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private String getLogisticsCompany() {
        return logisticsCompanyEt.getText().toString().trim();
    }

    private String getLogisticsNumber() {
        return logisticsNumberEt.getText().toString().trim();
    }

    private String getRemark() {
        return remarkEt.getText().toString().trim();
    }

    /**
     * Result codes 10 and 11 are this screen's own requests, the scanner and the carrier list, and
     * each returns its text in "key_intent". Every other code is handed to the gallery as a camera
     * result.
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                logisticsNumberEt.setText(data.getStringExtra("key_intent"));
                break;
            case 11:
                logisticsCompanyEt.setText(data.getStringExtra("key_intent"));
                break;
            default:
                imgGallery.notifyFromCamera(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 10 && granted) {
            imgGallery.startCamera();
        } else if (requestCode == 11 && granted) {
            goNextForResult(TCCodeActivity.class, null, 10);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.logisticsCompanyLayout, R.id.logisticsCompanyEt})
    void onLogisticsCompanyClick() {
        goNextForResult(LogisticsCompanyActivity.class, null, 11);
    }

    @OnClick(R.id.scanCodeBtn)
    void onScanCodeClick() {
        // Without camera permission the scan is deferred to onRequestPermissionsResult under code
        // 11; otherwise the scanner opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
        } else {
            goNextForResult(TCCodeActivity.class, null, 10);
        }
    }

    @OnClick(R.id.addImgLayout)
    void onAddImgClick() {
        imgGallery.showSelect();
    }

    @OnClick(R.id.sumbitBt)
    void onSubmitClick() {
        // The record id is generated before validation, so a rejected submit simply discards it;
        // the same id links every attachment below.
        RefundProgressBean requestBean = new RefundProgressBean();
        requestBean.setId(StringUtil.getUUID());
        requestBean.setRefoundId(refundBean.getId());    //  退换详单ID

        String logisticsCompany = getLogisticsCompany();
        // The carrier is checked before the tracking number, so an empty form only reports the
        // missing carrier; the remark may stay empty.
        if (TextUtils.isEmpty(logisticsCompany)) {
            TCDialogManager.showTips(this, "请选择物流公司");
            return;
        }
        requestBean.setLogistics(logisticsCompany);     //  物流公司

        String logisticsNumber = getLogisticsNumber();
        if (TextUtils.isEmpty(logisticsNumber)) {
            TCDialogManager.showTips(this, "请输入物流单号");
            return;
        }
        requestBean.setLogisticsNo(logisticsNumber);    //  物流单号
        requestBean.setReturnExplain(getRemark());      //  退换说明
        // Process key "5" is the same stage number that the success handler posts in
        // RefundUpdateEvent.
        requestBean.setProcessKey("5");

        List<TCRelevancyBean> relevancyList = new ArrayList<>();
        ArrayList<TCBitmapBean> bitmaps = imgGallery.getData();
        TCRelevancyBean relevancyBean;
        // Each gallery image becomes one attachment tied to this record through relevancyId, with
        // its file path placed in the file-bytes field; an empty gallery sends an empty list.
        for (TCBitmapBean bitmapBean : bitmaps) {
            relevancyBean = new TCRelevancyBean();
            relevancyBean.setFileName(bitmapBean.getName());
            relevancyBean.setRelevancyId(requestBean.getId());
            relevancyBean.setRelevancyType("Refund");
            relevancyBean.setRelevancyBizElement("Attachments");
            relevancyBean.set$FILE_BYTES(bitmapBean.getPath());
            relevancyList.add(relevancyBean);
        }

        addProgress(requestBean, relevancyList);
    }

    private void addProgress(RefundProgressBean bean, List<TCRelevancyBean> relevancyList) {
        RefundFactory.addProgress(this, bean, relevancyList, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);

                // A refund without a line bean posts empty strings for both line ids.
                RefundLineBean lineBean = refundBean.getLineBean();
                String lineId = "", orderLineId = "";
                if (lineBean != null) {
                    lineId = lineBean.getId();
                    orderLineId = lineBean.getOrderDetailId();
                }

                EventBus.getDefault().post(new RefundUpdateEvent(5, refundBean.getOrderId(), orderLineId, refundBean.getId(), lineId));

                RefundAddressActivity.this.dismiss();
                ToastUtil.show("提交成功");
                RefundAddressActivity.this.finish();
            }
        });
    }

}
