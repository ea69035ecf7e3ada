/*
 * Ships an order passed in under "key_intent". It shows the order lines, the receiver and the
 * address, and lets the seller choose a delivery mode in a bottom wheel dialog and a logistics
 * company in another screen. The tracking number can be typed or scanned with the camera.
 * queryShipType fills sendTypeList and sendTypeValueList in the same order, so the single
 * selectedItem index is valid in both. allExpressList is filled by queryLogisticsCompany and later
 * searched by name when shipping. sendShip checks the inputs, builds an OrderBean with status "2",
 * posts OrderEventUpdate on success and finishes.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderEventUpdate;
import com.zendaren.babymarket.activity.order.OrderLineAdapter;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.LogisticsCompanyBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.SendTypeBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.app.TCCodeActivity;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.widget.wheel.WheelView;

public class WeMallShipActivity extends XListActivity {

    private OrderBean orderBean;
    private CollectExpressBean expressBean;

    /*物流模式选择*/
    private List<SendTypeBean> sendTypeList = new ArrayList<>();
    /**
     * Display names parallel to sendTypeList; index i here is the name of sendTypeList.get(i).
     */
    private List<String> sendTypeValueList = new ArrayList<>();
    private List<LogisticsCompanyBean> allExpressList = new ArrayList<>();

    @BindView(R.id.fold_tv)
    TextView foldTv;
    @BindView(R.id.receiveTv)
    TextView receiveTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.orderCodeTv)
    TextView orderCodeTv;
    @BindView(R.id.spaceLayout)
    LinearLayout spaceLayout;
    @BindView(R.id.logisticsNoEt)
    EditText logisticsNoEt;
    @BindView(R.id.logisticsModeValTv)
    TextView logisticsModeValTv;
    @BindView(R.id.logisticsExpressValTv)
    TextView logisticsExpressValTv;
    /**
     * True while the order lines are shown; fold toggles it.
     */
    private boolean isFold = true;
    /**
     * -1 means no delivery mode has been confirmed in the dialog, so sendShip falls back to a
     * default from the order.
     */
    private int selectedItem = -1;
    BottomDialog bottomDialog;

    @Override
    public int create() {
        return R.layout.activity_wemall_ship;
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("key_intent");
        // The initial mode label and the visibility of spaceLayout follow the order's
        // member-lifting flag, matching the default sendShip picks when nothing is selected.
        if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
            logisticsModeValTv.setText("客户自提");
            spaceLayout.setVisibility(View.GONE);
        } else {
            logisticsModeValTv.setText("自己联系物流");
            spaceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.wemall_order_ship);
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();

        ArrayList<OrderLineBean> line = orderBean.getLine();
        OrderLineAdapter orderLineAdapter = new OrderLineAdapter(self(), line);
        setAdapter(orderLineAdapter);
    }

    @Override
    public void initText() {
        super.initText();

        orderCodeTv.setText(orderBean.getOrderNo());
        receiveTv.setText(orderBean.getConsignee() + "，" + orderBean.getMobile());
        addressTv.setText(orderBean.getAreaName() + orderBean.getAddress());
    }

    @Override
    public void initLayout() {
        super.initLayout();
        getListView().setAnimation(new ViewExpandAnimation(getListView()));

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_send_type, null);
        WheelView wheelView = dialogView.findViewById(R.id.wheelView);
        wheelView.setItems(sendTypeValueList, 0);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
            }
        });
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // With no delivery types loaded there is nothing to pick, so the dialog just
                // closes and selectedItem keeps its previous value.
                if (sendTypeValueList.isEmpty()) {
                    return;
                }
                // The wheel position is used as an index into both parallel lists.
                selectedItem = wheelView.getSelectedPosition();
                logisticsModeValTv.setText(sendTypeValueList.get(selectedItem));

                // Value "1" is the mode that sendShip treats as needing a logistics company and
                // tracking number, so spaceLayout is shown only for it.
                if ("1".equals(sendTypeList.get(selectedItem).getValue())) {
                    spaceLayout.setVisibility(View.VISIBLE);
                } else {
                    spaceLayout.setVisibility(View.GONE);
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog = new BottomDialog(this, R.style.ActionSheetDialogStyle);
        bottomDialog.setContentView(dialogView);
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryShipType();
        queryLogisticsCompany();

    }

    @OnClick(R.id.fold_tv)
    void fold() {
        if (isFold) {
            hiddenView();
        } else {
            showView();
        }
    }

    @OnClick(R.id.ship_btn)
    void ship() {
        sendShip();
    }

    /**
     * 物流方式选择
     */
    @OnClick(R.id.mode_rl)
    void setLogisticsMode() {
        // Opens the dialog only when it is not already showing.
        if (bottomDialog != null && bottomDialog.isShowing()) {
        } else {
            bottomDialog.show();
        }

    }

    /**
     * 物流公司选择
     */
    @OnClick(R.id.express_rl)
    void setLogisticsExpress() {
        goNextForResult(WeMallCooperativeLogisticsActivity.class, null, 11);
    }

    /**
     * 扫描物流单号
     */
    @OnClick(R.id.scan_btn)
    void scanCode() {
        // Permission request code 11 is handled in onRequestPermissionsResult and is separate from
        // the activity result code 11 used for the company picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
        } else {
            goNextForResult(TCCodeActivity.class, null, 10);
        }
    }

    /**
     * 配置默认物流公司
     */
    @OnClick(R.id.tv_set_default_logistics_cop)
    void setDefaulLogisticsCop() {
        goNext(WeMallDefaultLogisticsActivity.class, null);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Result code 10 comes from the scanner and 11 from the logistics company picker; both
        // read their value from "key_intent".
        switch (requestCode) {
            case 10:
                logisticsNoEt.setText(data.getStringExtra("key_intent"));
                // Moves the cursor to the end of the scanned number.
                logisticsNoEt.setSelection(logisticsNoEt.getText().toString().length());
                break;

            case 11:
                expressBean = (CollectExpressBean) data.getSerializableExtra("key_intent");
                if (expressBean != null) {

                }
                logisticsExpressValTv.setText(expressBean.getExpressName());
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 11:
                // The scanner opens only when the camera permission is granted; a denial does
                // nothing further.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goNextForResult(TCCodeActivity.class, null, 10);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 配送方式
     */
    private void queryShipType() {
        SystemFactory.queryLogisticsType(this, new TCDefaultCallback<SendTypeBean, String>(this) {
            @Override
            public void success(int total, int count, List<SendTypeBean> list) {
                super.success(total, count, list);

                // Both lists are cleared and refilled together so their indexes stay aligned.
                sendTypeList.clear();
                sendTypeValueList.clear();

                sendTypeList.addAll(list);
                for (SendTypeBean sendTypeBean : list) {
                    sendTypeValueList.add(sendTypeBean.getName());
                }
            }
        });
    }

    /**
     * 查询 物流公司
     */
    private void queryLogisticsCompany() {
        SystemFactory.queryLogisticsCompany(this, new TCDefaultCallback<LogisticsCompanyBean, String>(this, false) {
            @Override
            public void success(int total, int count, List<LogisticsCompanyBean> list) {
                super.success(total, count, list);
                allExpressList.clear();
                // Rows are copied only when the reported count is positive, so a zero count leaves
                // the list empty.
                if (count > 0) {
                    allExpressList.addAll(list);
                }
            }
        });
    }

    private void showView() {
        getListView().setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);

        isFold = true;
        foldTv.setText("收起");
    }

    private void hiddenView() {
        getListView().setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);

        isFold = false;
        foldTv.setText("展示");
    }

    private void sendShip() {
        OrderBean bean = new OrderBean();

        bean.setId(orderBean.getId());
        String type;
        /*配送方式*/
        if (selectedItem == -1) {
            if (StringUtil.isTrue(orderBean.getIsMemberLifting())) {
                type = "3";
            } else {
                type = "1";
            }

        } else {
            type = sendTypeList.get(selectedItem).getValue();
        }

        // Type can only be null here when the selected SendTypeBean has no value.
        if (type == null) {
            ToastUtil.show("请选择发货方式");
        } else {
            bean.setSendTypeKey(type);

            if ("1".equals(type)) {
                bean.setIsMemberLifting("False");
                if (expressBean == null) {
                    ToastUtil.show("请选择物流公司");
                    return;
                }

                String trackingNumberStr = logisticsNoEt.getText().toString().trim();
                if (TextUtils.isEmpty(trackingNumberStr)) {
                    ToastUtil.show("请扫码输入运单号");
                    return;
                }

                // The chosen company is matched by name against the loaded list. Only on a match
                // are the express id, code, name, image id and tracking number set; with no match
                // the request goes out without them.
                LogisticsCompanyBean logisticsCompanyBean = checkExpressCode(expressBean.getExpressName());
                if (logisticsCompanyBean != null) {
                    bean.setExpressId(logisticsCompanyBean.getId());
                    bean.setExpress_Code(logisticsCompanyBean.getCode());
                    bean.setExpress_Name(logisticsCompanyBean.getName());
                    if (!TextUtils.isEmpty(logisticsCompanyBean.getExpress_imgId())) {
                        bean.setExpress_imgId(logisticsCompanyBean.getExpress_imgId());
                    }
                    bean.setExpress_No(trackingNumberStr);
                }
            } else {
                // Any type other than "1" is sent as member lifting.
                bean.setIsMemberLifting("True");
            }
            // Every ship request sets status key "2", whatever the delivery type.
            bean.setStatusKey("2");
            OrderFactory.modify(this, bean, new TCDefaultCallback(this) {
                @Override
                public void success(String bean) {
                    super.success(bean);
                    EventBus.getDefault().post(new OrderEventUpdate(getDoor()));
                    ToastUtil.show("发货成功");
                    finish();
                }
            });
        }
    }

    /**
     * Linear search returning the first company whose name equals expressName, or null when the
     * list is empty or nothing matches.
     */
    private LogisticsCompanyBean checkExpressCode(String expressName) {
        int length = allExpressList.size();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                LogisticsCompanyBean expressBean = allExpressList.get(i);
                if (expressBean.getName().equals(expressName)) {
                    return expressBean;
                }
            }
        }
        return null;
    }
}
