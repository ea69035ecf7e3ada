/*
 * Edits either the payable amount or the freight of an order and shows the seller's resulting
 * profit as the user types. The launching Intent supplies the order and a mode (1 for price,
 * anything else for freight); the mode picks the title and which field can be edited. initEnd
 * fetches the current figures, which fill both fields and fire the text watchers. The watchers
 * recompute profit as amount + freight + first commission − discount. priceModify validates the
 * edited field, asks for confirmation when profit is negative, and sends only the changed value. A
 * successful update is broadcast, returned to the caller as the result, and closes the screen.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderEventUpdate;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.OrderModifyFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ToastUtil;

/**
 * 新版微商城 订单 修改价格+修改运费
 */
public class WeMallFixPriceActivity extends XActivity {

    @BindView(R.id.symbolTv)
    TextView symbolTv;                  //收益标识
    @BindView(R.id.profitTv)
    TextView profitTv;                    //收益
    @BindView(R.id.pointTv)
    TextView pointTv;                        //收益小数
    @BindView(R.id.accMoneyTv)
    TextView accMoneyTv;                    //优惠金额
    @BindView(R.id.commissionTv)
    TextView commissionTv;                   //一级佣金
    @BindView(R.id.freightEt)
    EditText freightEt;                  //运费
    @BindView(R.id.moneyEt)
    EditText moneyEt;                    //实际价格
    /**
     * Last computed profit; the text watchers update it and priceModify reads it to decide whether
     * a confirmation is needed.
     */
    double profit;                          //收益
    String freightVal;                      //运费
    String moneyVal;                        //实际价格

    /**
     * Starts as the order from the Intent and is replaced by the server's copy in initEnd, so the
     * profit formula uses fresh figures.
     */
    private OrderBean orderBean;            //原始数据
    /**
     * 1 is price mode and any other value is freight mode; initData defaults it to 1 when the
     * extra is missing.
     */
    int enterValue;                         //区分改价 ||运费

    @Override
    public int create() {
        return R.layout.activity_wemall_fix_price;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        orderBean = intent.getParcelableExtra("key_intent");
        enterValue = intent.getIntExtra("key_value", 1);
    }

    @Override
    public void initBar() {
        super.initBar();
        if (enterValue == 1) {
            setToolbarTitle(R.string.wemall_order_modify_price_title);
            // Only the field for the current mode stays editable; the other still shows its value
            // and feeds the profit formula.
            freightEt.setEnabled(false);
        } else {
            setToolbarTitle(R.string.wemall_order_modify_freight_title);
            moneyEt.setEnabled(false);
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        freightEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // A leading "." or "00" loses its first character. Because the edit runs the
                // watcher again, "..5" becomes ".5" and then "5", and "005" becomes "05", which is
                // kept.
                if (value.startsWith(".") || value.startsWith("00")) {
                    s.delete(0, 1);
                }
                freightVal = s.toString().trim();
                //最终收益
                profit = parseString(orderBean.getMoney())
                        + parseString(freightVal)
                        + parseString(orderBean.getFirstCommission())
                        - parseString(orderBean.getAccMoney());
                loadProfit(profit);
            }
        });

        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (value.startsWith(".") || value.startsWith("00")) {
                    s.delete(0, 1);
                }
                moneyVal = s.toString().trim();
                //最终收益
                profit = parseString(moneyVal)
                        + parseString(orderBean.getFreight())
                        + parseString(orderBean.getFirstCommission())
                        - parseString(orderBean.getAccMoney());
                loadProfit(profit);
            }
        });
    }

    @Override
    public void initEnd() {
        super.initEnd();
        OrderFactory.queryPriceMoney(self(), orderBean.getId(), new TCDefaultCallback<OrderBean, String>(self()) {
            @Override
            public void success(OrderBean body) {
                super.success(body);
                // orderBean is replaced before the fields are filled, because each setText runs a
                // watcher that reads orderBean for the other terms.
                orderBean = body;
                accMoneyTv.setText("￥" + body.getAccMoney());
                commissionTv.setText("￥" + body.getFirstCommission());
                freightEt.setText(body.getFreight());
                moneyEt.setText(body.getMoney());

                // The cursor goes to the end of the editable field and that field takes focus.
                if (enterValue == 1) {
                    moneyEt.setSelection(body.getMoney().length());
                    moneyEt.requestFocus();
                } else {
                    freightEt.setSelection(body.getFreight().length());
                    freightEt.requestFocus();
                }
            }
        });
    }


    @OnClick(R.id.modifyPriceTv)
    void priceModify() {
        // Both fields are read, but only the one for the current mode must be non-empty.
        final String price = getFreightPrice();
        final String money = getMoneyPrice();

        if (enterValue == 1) {
            if (TextUtils.isEmpty(money)) {
                ToastUtil.show("请输入订单价格");
                return;
            }
        } else {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show("请输入运费");
                return;
            }
        }

        // A negative profit needs a "yes" in the dialog before the request is sent; "no" only
        // closes the dialog.
        if (profit < 0) {
            //收益小于0时弹出提示框
            TCDialogManager.showMessage(self(), "买利润已低于0元，是否继续修改", "是",
                    "否", new IClick() {
                        @Override
                        public void onClick(View v, Object data, int flag, int position) {
                            if (enterValue == 1) {
                                modifyPrice(money);
                            } else {
                                modifyFreightPrice(price);
                            }
                            TCDialogManager.dismiss();
                        }
                    }, new IClick() {
                        @Override
                        public void onClick(View v, Object data, int flag, int position) {
                            TCDialogManager.dismiss();
                        }
                    });
        } else {
            //判断入境是哪个接口
            if (enterValue == 1) {
                modifyPrice(money);
            } else {
                modifyFreightPrice(price);
            }
        }

    }

    //修改运费
    private void modifyFreightPrice(String price) {
        // The request bean carries only the order id, the new freight and the flag that marks the
        // freight as changed.
        OrderBean bean = new OrderBean();
        bean.setId(orderBean.getId());
        bean.setExpressSum(price);
        bean.setChangeExpressFee(true);
        modify(bean);
    }

    //修改金额
    private void modifyPrice(String price) {
        // The request bean carries only the order id, the new amount and the flag that marks the
        // payable amount as changed.
        OrderBean bean = new OrderBean();
        bean.setId(orderBean.getId());
        bean.setMoney(price);
        bean.setChangePayMoney(true);
        modify(bean);
    }

    //modify
    private void modify(OrderBean bean) {
        show();
        OrderModifyFactory factory = new OrderModifyFactory(this,
                new TCDefaultCallback<OrderBean, String>(this) {
                    @Override
                    public void success(OrderBean body) {
                        super.success(body);
                        // Only a non-null body broadcasts the update, returns the updated order
                        // under "key_value" with RESULT_OK, and closes the screen.
                        if (body != null) {
                            EventBus.getDefault().post(new OrderEventUpdate(WeMallFixPriceActivity.this.getDoor()));
                            Intent intent = new Intent();
                            intent.putExtra("key_value", body);
                            WeMallFixPriceActivity.this.setResult(RESULT_OK, intent);
                            WeMallFixPriceActivity.this.finish();
                        }
                    }
                });
        // The order must be set before post(), which sends it.
        factory.setOrder(bean);
        factory.post();
    }

    private String getFreightPrice() {
        return freightEt.getText().toString().trim();
    }

    private String getMoneyPrice() {
        return moneyEt.getText().toString().trim();
    }

    private double parseString(String value) {
        // Returns 0 for null, empty or unparsable text; otherwise rounds down to two decimals, so
        // "12.349" gives 12.34.
        double resultValue = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                resultValue = Double.parseDouble(value);
                //保留两位有效小数
                resultValue = BigDecimal.valueOf(resultValue).setScale(2, RoundingMode.FLOOR).doubleValue();
            } catch (NumberFormatException e) {

            }
        }
        return resultValue;
    }

    //收益分层
    private void loadProfit(double profit) {
        if (profit < 0) {
            symbolTv.setText("-");
        } else {
            symbolTv.setText("+");
        }
        // Splits the number at the decimal point into a whole part and a fraction part. Example:
        // 95.5 becomes "95.5", so profitTv shows "95" and pointTv shows ".5".
        String value = String.valueOf(profit);
        if (value.contains(".")) {

            int pointPosition = value.indexOf(".");
            profitTv.setText(value.substring(0, pointPosition));
            pointTv.setText(value.substring(pointPosition, value.length()));
        } else {
            profitTv.setText(value);
            pointTv.setText(".00");
        }
    }

}
