/*
 * Edits one self-pickup point and saves it to the server, either creating a new one or updating an
 * existing one. initData picks the mode from the intent. A LiftingAddressBean under "key_intent"
 * means edit, and its absence means add, using the shop id from "key_value" and a fresh bean.
 * initLayout fills the fields from that bean, tapping the area field opens AreaListActivity, and
 * onResultOk stores the chosen area. The save menu validates the fields, copies them into the bean
 * and calls add or modify. A successful save posts a SelfLiftingEvent so listeners can reload,
 * then closes the screen.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.address.AreaListActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.event.SelfLiftingEvent;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

public class SelfLiftingAddressAddActivity extends XActivity {
    /**
     * 是否新增
     */
    private boolean isAdd = false;
    /**
     * 所属门店Id
     */
    private String SupplyShopId;
    @BindView(R.id.shopNameEt)
    EditText shopNameEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.areaEt)
    EditText areaEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    /**
     * 选中的地区
     */
    private AreaBean selectArea;
    private LiftingAddressBean addressBean;

    @Override
    public int create() {
        return R.layout.activity_self_lifting_address_add;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        // A null extra switches to add mode; otherwise isAdd stays false, so the shop id is only
        // read when creating.
        addressBean = this.getIntent().getParcelableExtra("key_intent");
        if (addressBean == null) {
            isAdd = true;
            SupplyShopId = this.getIntent().getStringExtra("key_value");
            addressBean = new LiftingAddressBean();
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("自提点管理");
        inflateMenu(R.menu.menu_save);
    }

    @Override
    public void menuClick(MenuItem item, int id, String title) {
        // Checks run in this order and stop at the first failure with a tips dialog: empty name,
        // empty phone, phone failing StringUtil.isMobile, empty area, empty detail address.
        String shopName = shopNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            TCDialogManager.showTips(this, "名称不能为空");
            return;
        }
        String phoneStr = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            TCDialogManager.showTips(this, "联系方式不能为空");
            return;
        }
        if (!StringUtil.isMobile(phoneStr)) {
            TCDialogManager.showTips(this, "电话格式错误");
            return;
        }
        String areaStr = areaEt.getText().toString().trim();
        if (TextUtils.isEmpty(areaStr)) {
            TCDialogManager.showTips(this, "地区不能为空");
            return;
        }
        String addressStr = addressEt.getText().toString().trim();
        if (TextUtils.isEmpty(addressStr)) {
            TCDialogManager.showTips(this, "详细地址应为5—120个字符");
            return;
        }

        // In edit mode the bean keeps the shop id it arrived with; only a new bean gets
        // SupplyShopId.
        if (isAdd) {
            addressBean.setShopId(SupplyShopId);
        }
        addressBean.setName(shopName);
        addressBean.setTelephone(phoneStr);
        addressBean.setAddress(addressStr);
        addressBean.setAreaAddress(areaStr);
        // The area id comes from selectArea, which initLayout seeds from the bean and onResultOk
        // replaces after a pick.
        addressBean.setAreaId(selectArea.getId());
        // Every save marks the point active with the string "False"; the list screen's delete sets
        // the same flag to "True".
        addressBean.setIsStop("False");

        if (isAdd) {
            // A new point gets a locally made UUID before it is sent.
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
            shopNameEt.setText(addressBean.getName());
            phoneEt.setText(addressBean.getTelephone());
            addressEt.setText(addressBean.getAddress());

            // Rebuilds an AreaBean from the stored area id, so saving without reopening the area
            // picker keeps the previous area id.
            selectArea = new AreaBean();
            selectArea.setId(addressBean.getAreaId());
            selectArea.setFullName(addressBean.getAddress());
            areaEt.setText(addressBean.getAreaAddress());
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case 10:
                // The picker returns the chosen AreaBean under "key_intent", and the area field
                // shows its full name.
                selectArea = data.getParcelableExtra("key_intent");
                areaEt.setText(selectArea.getFullName());
                break;
        }
    }

    /**
     * 新增自提点
     */
    private void add() {
        AddressFactory.addSelfLifting(this, addressBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("新增成功");
                EventBus.getDefault().post(new SelfLiftingEvent(addressBean));
                finish();
            }
        });
    }

    /**
     * 编辑自提点
     */
    private void modify() {
        AddressFactory.modifySelfLifting(this, addressBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("保存成功");
                EventBus.getDefault().post(new SelfLiftingEvent(addressBean));
                finish();
            }
        });
    }
}
