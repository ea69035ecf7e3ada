/*
 * Final step of a withdrawal: the user enters an amount capped at the balance plus a withdrawal
 * password, and the activity submits requestBean through CashFactory.add. Balance and requestBean
 * both come from the starting Intent, which CashAccountActivity fills. On success it returns
 * RESULT_OK, which CashAccountActivity's request 11 turns into its own exit.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CashBean;
import com.zendaren.babymarket.factory.CashFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.AccentButton;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.MoneyEditText;

public class CashAlipayActivity extends XActivity {
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.moneyEt)
    MoneyEditText moneyEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.submitBtn)
    AccentButton submitBtn;

    /**
     * Balance passed in as key_value; it is shown in moneyTv and used as moneyEt's upper limit.
     */
    private double balance;

    private CashBean requestBean;

    @Override
    public int create() {
        return R.layout.activity_cash_alipay;
    }

    @Override
    public void initBar() {
        super.initBar();
        // Door 0 gets its own title; every other door, not only door 1, gets the second title.
        if (getDoor() == 0) {
            setToolbarTitle("提现到支付宝");
        } else {
            setToolbarTitle("提现到微信");
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        balance = getIntent().getDoubleExtra("key_value", 0);
        // requestBean comes only from key_intent and the watchers and add use it directly, so
        // callers must supply that extra.
        requestBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initText() {
        submitBtn.setEnabled(false);
        moneyTv.setText(StringUtil.parseMoney(balance));

        moneyEt.setMaxMoney(balance);
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is stored as cashMoney; keeping it within balance is left to
                // MoneyEditText's max setting.
                requestBean.setCashMoney(s.toString());
                updateView();
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestBean.setPassword(s.toString());
                updateView();
            }
        });
    }

    public void updateView() {
        // Submit needs both an amount and a password that are non-empty.
        submitBtn.setEnabled(!TextUtils.isEmpty(requestBean.getCashMoney()) && !TextUtils.isEmpty(requestBean.getPassword()));
    }

    @OnClick(R.id.payPasswordBtn)
    void onPayPasswordClick() {
        // Opens CashPasswordActivity with plain goNext rather than goNextForResult, so this screen
        // handles no result from it.
        goNext(CashPasswordActivity.class, null);
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // Only the exact string "False" on the cached user blocks submission with a tips dialog;
        // null or any other value goes on to add.
        if (TextUtils.equals(XAppData.getInstance().getUser().getSetPayCode(), "False")) {
            TCDialogManager.showTips(this, "您还没有设置提现密码，请先设置");
        } else {
            add();
        }
    }

    private void add() {
        // memberId is filled from XAppData right before the call, not when the bean was built
        // upstream.
        requestBean.setMemberId(XAppData.getInstance().getId());
        CashFactory.add(this, requestBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);

                ToastUtil.show("申请成功");
                // This RESULT_OK is what triggers request 11 in CashAccountActivity.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
