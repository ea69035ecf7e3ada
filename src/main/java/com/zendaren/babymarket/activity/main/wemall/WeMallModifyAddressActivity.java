/*
 * Lets the user edit the shipping address of an order received in the intent under "key_intent".
 * initText fills the fields from that order. Tapping the area field opens AreaListActivity with
 * request code 10, and onResultOk shows the chosen area's full name. Submitting checks that the
 * street and area are non-empty, then sends a new OrderBean to OrderFactory.modify. On success it
 * posts an OrderEventUpdate on EventBus and closes the screen.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.address.AreaListActivity;
import com.zendaren.babymarket.activity.order.OrderEventUpdate;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.util.ToastUtil;

public class WeMallModifyAddressActivity extends XActivity {

    @BindView(R.id.consigneeEt)
    EditText consigneeEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.areaEt)
    EditText areaEt;
    @BindView(R.id.addressEt)
    EditText addressEt;

    private OrderBean orderBean;
    private AreaBean selectArea;

    @Override
    public int create() {
        return R.layout.activity_wemall_modify_address;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.wemall_order_modify_address_title);
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        // Without an order the fields stay empty.
        if (orderBean != null) {
            consigneeEt.setText(orderBean.getConsignee());
            mobileEt.setText(orderBean.getMobile());
            areaEt.setText(orderBean.getAreaName());
            addressEt.setText(orderBean.getAddress());
            // Puts the cursor after the existing address text and focuses that field, so typing
            // continues the address.
            addressEt.setSelection(addressEt.getText().length());
            addressEt.requestFocus();
        }
    }

    @OnClick(R.id.areaEt)
    void onAreaClick() {
        // The request code 10 must match the case in onResultOk, or the chosen area is never
        // shown.
        goNextForResult(AreaListActivity.class, null, 10);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                // selectArea is used only to fill the field; the area that is submitted is the
                // field's text, read back through getArea.
                selectArea = data.getParcelableExtra("key_intent");
                areaEt.setText(selectArea.getFullName());
                break;
        }
    }

    @OnClick(R.id.modify_tv)
    void modifyAddress() {
        String address = getAddress();
        String area = getArea();
        // The street is checked first, so when both are empty only the street message appears.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入街道地址");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtil.show("请输入省市区");
            return;
        }
        modifyAddressValue(area, address);
    }

    private void modifyAddressValue(String area, String address) {
        // The id, consignee, mobile, area name and address are sent.
        OrderBean bean = new OrderBean();
        bean.setId(orderBean.getId());
        bean.setConsignee(consigneeEt.getText().toString().trim());
        bean.setMobile(mobileEt.getText().toString().trim());
        bean.setAreaName(area);
        bean.setAddress(address);
        // On success the event is posted before finish, so screens listening for OrderEventUpdate
        // learn of the change. Failures fall to TCDefaultCallback's own handling, and the screen
        // stays open.
        OrderFactory.modify(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
                finish();
            }
        });
    }

    /**
     * The text is trimmed, so an area of only spaces counts as empty in modifyAddress.
     */
    private String getArea() {
        return areaEt.getText().toString().trim();
    }

    private String getAddress() {
        return addressEt.getText().toString().trim();
    }
}
