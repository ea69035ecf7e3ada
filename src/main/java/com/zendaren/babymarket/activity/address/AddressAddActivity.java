package com.zendaren.babymarket.activity.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

/**
 * Form that adds a new address, or edits the one passed in under "key_intent". Both paths post an
 * AddressEvent and close the screen on success.
 */
public class AddressAddActivity extends XActivity {

    @BindView(R.id.nameEt) EditText nameEt;
    @BindView(R.id.mobileEt) EditText mobileEt;
    @BindView(R.id.idNumberEt) EditText idNumberEt;
    @BindView(R.id.areaEt) EditText areaEt;
    @BindView(R.id.addressEt) EditText addressEt;

    private AddressBean addressBean;
    private AreaBean selectArea;
    private boolean isAdd;

    @Override
    public int create() {
        return R.layout.activity_address_add;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        // Null means adding. initBar, menuClick and initLayout all branch on this.
        addressBean = getIntent().getParcelableExtra("key_intent");
        isAdd = addressBean == null;
    }

    @Override
    public void initBar() {
        super.initBar();
        if (addressBean == null) {
            setToolbarTitle("添加收货地址");
        } else {
            setToolbarTitle("修改收货地址");
        }
        inflateMenu(R.menu.menu_save);
    }

    @Override
    public void menuClick(MenuItem item, int i, String s) {
        if (addressBean == null) {
            // A new bean is created only at save time and starts out not default, with a
            // placeholder name and the current member id.
            addressBean = new AddressBean();
            addressBean.setDefault("False");
            addressBean.setName("未指定");
            addressBean.setMemberId(XAppData.getInstance().getId());
        }
        // Checks run in field order and stop at the first failure, showing one tip. The bean is
        // not changed until every check passes.
        String consigneeStr = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(consigneeStr)) {
            TCDialogManager.showTips(this, "收货人姓名不能为空");
            return;
        }
        String mobileStr = mobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            TCDialogManager.showTips(this, "手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobile(mobileStr)) {
            TCDialogManager.showTips(this, "手机号格式错误");
            return;
        }
        // The ID number is optional, and an empty value is stored as an empty string.
        String identityStr = idNumberEt.getText().toString().trim();
        String fullNameStr = areaEt.getText().toString().trim();
        if (TextUtils.isEmpty(fullNameStr)) {
            TCDialogManager.showTips(this, "地区不能为空");
            return;
        }
        String detailStr = addressEt.getText().toString().trim();
        if (TextUtils.isEmpty(detailStr)) {
            TCDialogManager.showTips(this, "详细地址应为5—120个字符");
            return;
        }
        addressBean.setConsignee(consigneeStr);
        addressBean.setMobile(mobileStr);
        addressBean.setCard(identityStr);
        addressBean.setAddress1(detailStr);
        // The full address is the area and the detail joined by one space, e.g. "A B" and "No 5"
        // give "A B No 5".
        addressBean.setAddress(fullNameStr + " " + detailStr);
        addressBean.setFullName(fullNameStr);
        // selectArea comes either from initLayout, when editing, or from the area picker result.
        addressBean.setDistrictId(selectArea.getId());
        // Adding is decided when the screen loads, not by the id. A new record's UUID is
        // generated here, before add() sends it.
        if (isAdd) {
            addressBean.setId(StringUtil.getUUID());
            add();
        } else {
            modify();
        }
    }

    @OnClick(R.id.areaEt)
    void onAreaClick() {
        // Request code 10 is the one matched in onResultOk.
        goNextForResult(AreaListActivity.class, null, 10);
    }

    @Override
    public void initLayout() {
        if (addressBean != null) {
            nameEt.setText(addressBean.getConsignee());
            mobileEt.setText(addressBean.getMobile());
            idNumberEt.setText(addressBean.getCard());
            addressEt.setText(addressBean.getAddress1());
            // Rebuilds the stored area from the bean, so saving without picking again keeps the
            // same district id.
            selectArea = new AreaBean();
            selectArea.setId(addressBean.getDistrictId());
            selectArea.setFullName(addressBean.getFullName());
            areaEt.setText(addressBean.getFullName());
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                // The picker returns the chosen AreaBean under "key_intent".
                selectArea = data.getParcelableExtra("key_intent");
                areaEt.setText(selectArea.getFullName());
                break;
        }
    }

    private void add() {
        AddressFactory.add(this, addressBean, new TCDefaultCallback(this) {

            @Override
            public void success(String data) {
                super.success(data);
                ToastUtil.show("新增成功");
                // AddressListActivity subscribes to this event and queries again.
                EventBus.getDefault().post(new AddressEvent(addressBean));
                // An order without an address (OrderConfirmActivity) takes the new one.
                setResult(RESULT_OK, new Intent().putExtra("key_intent", addressBean));
                finish();
            }
        });
    }

    private void modify() {
        AddressFactory.modify(this, addressBean, new TCDefaultCallback(this) {

            @Override
            public void success(String data) {
                super.success(data);
                ToastUtil.show("保存成功");
                EventBus.getDefault().post(new AddressEvent(addressBean));
                finish();
            }
        });
    }
}
