/*
 * Shows the payment-source toggles for an order: credit, wallet balance and a meal-card balance
 * with an editable amount. init() picks which rows are visible from the current user. The set
 * methods refresh the labels and checked state while the shared listener is detached, then
 * reattach it, so filling in data does not fire change callbacks. The is methods report a switch
 * as on only while it is actually on screen, and getThirdBalance() normalises the typed meal-card
 * amount into a number string.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;

import takecare.lib.interfaces.ISuccess;
import takecare.lib.util.StringUtil;

public class OrderSwitchView extends LinearLayout {

    @BindView(R.id.creditSwitch)
    Switch creditSwitch;
    @BindView(R.id.creditTv)
    TextView creditTv;
    @BindView(R.id.creditLayout)
    LinearLayout creditLayout;
    @BindView(R.id.thirdBalanceSwitch)
    Switch thirdBalanceSwitch;
    @BindView(R.id.thirdBalanceTitleTv)
    TextView thirdBalanceTitleTv;
    @BindView(R.id.thirdBalanceValueEt)
    EditText thirdBalanceValueEt;
    @BindView(R.id.thirdBalanceTv)
    TextView thirdBalanceTv;
    @BindView(R.id.thirdBalanceLayout)
    LinearLayout thirdBalanceLayout;
    @BindView(R.id.balanceSwitch)
    Switch balanceSwitch;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;

    /**
     * Remembered so that the set methods can reattach it after temporarily removing it.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public OrderSwitchView(Context context) {
        super(context);
        init();
    }

    public OrderSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Meal-card users see only that row, inside members see credit and wallet, and everyone else
     * sees only the wallet row. Rows not made visible here keep whatever visibility the layout
     * gives them.
     */
    private void init() {
        inflate(getContext(), R.layout.view_order_switch, this);
        ButterKnife.bind(this);

        if (XAppData.getInstance().getUser().isThirdBalance()) {
            thirdBalanceLayout.setVisibility(VISIBLE);
        } else if (XAppData.getInstance().isInsideMember()) {
            creditLayout.setVisibility(VISIBLE);
            balanceLayout.setVisibility(VISIBLE);
        } else {
            balanceLayout.setVisibility(VISIBLE);
        }
    }

    public void setCreditEnabled(boolean isEnabled) {
        // isShown() is true only when the row and all its ancestors are visible and the view is
        // attached, so before attachment this call does nothing.
        if (creditLayout.isShown()) {
            creditSwitch.setEnabled(isEnabled);
        }
    }

    public void setBalanceEnabled(boolean isEnabled) {
        if (balanceLayout.isShown()) {
            balanceSwitch.setEnabled(isEnabled);
        }
    }

    public void setThirdBalanceEnabled(boolean isEnabled) {
        if (thirdBalanceLayout.isShown()) {
            thirdBalanceSwitch.setEnabled(isEnabled);
        }
    }

    public void setCredit(String credit, String usedCredit, boolean isEnabled) {

        // Detaching first means the setChecked call below does not reach the listener.
        setCreditListener(null);

        if (isEnabled) {
            // Both amounts go through Double.parseDouble, so a null or non-numeric string throws
            // here.
            creditTv.setText("使用授信：" + "¥-" + StringUtil.parseMoney(Double.parseDouble(usedCredit)) + "（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(credit)) + "）");
        } else {
            creditTv.setText("使用授信（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(credit)) + "）");
        }

        // With zero or negative credit the switch is only disabled and its checked state is left
        // as it was; otherwise it is set to isEnabled.
        if (Double.parseDouble(credit) <= 0) {
            setCreditEnabled(false);
        } else {
            creditSwitch.setChecked(isEnabled);
        }

        setCreditListener(onCheckedChangeListener);
    }

    public void setBalance(String balance, String usedBalance, boolean isEnabled) {

        setBalanceListener(null);

        if (isEnabled) {
            balanceTv.setText("使用钱包：" + "¥-" + StringUtil.parseMoney(Double.parseDouble(usedBalance)) + "（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(balance)) + "）");
        } else {
            balanceTv.setText("使用钱包（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(balance)) + "）");
        }

        if (Double.parseDouble(balance) <= 0) {
            setBalanceEnabled(false);
        } else {
            balanceSwitch.setChecked(isEnabled);
        }

        setBalanceListener(onCheckedChangeListener);
    }

    public void setThirdBalance(String balance, String usedBalance, boolean isEnabled) {

        // Detached for the same reason as in setCredit, so the setChecked below is silent.
        setThirdBalanceListener(null);

        if (isEnabled) {
            thirdBalanceTitleTv.setText("使用饭卡：" + "¥-");
            thirdBalanceValueEt.setVisibility(VISIBLE);
            thirdBalanceValueEt.setText(StringUtil.parseMoney(Double.parseDouble(usedBalance)));
            thirdBalanceTv.setText("（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(balance)) + "）");
        } else {
            thirdBalanceTitleTv.setText("使用饭卡");
            thirdBalanceValueEt.setVisibility(GONE);
            // The used amount is written into the hidden field too, so getThirdBalance() still
            // returns it while the field is GONE.
            thirdBalanceValueEt.setText(StringUtil.parseMoney(Double.parseDouble(usedBalance)));
            thirdBalanceTv.setText("（余额：" + "¥" + StringUtil.parseMoney(Double.parseDouble(balance)) + "）");
        }

        // Unlike credit and wallet, the enabled state is set either way and the checked state is
        // always updated.
        setThirdBalanceEnabled(Double.parseDouble(balance) > 0 ? true : false);

        thirdBalanceSwitch.setChecked(isEnabled);
        setThirdBalanceListener(onCheckedChangeListener);
    }

    public boolean isCredit() {
        // A hidden row reports false even if its switch was left checked.
        return creditSwitch.isShown() ? creditSwitch.isChecked() : false;
    }

    public boolean isBalance() {
        return balanceSwitch.isShown() ? balanceSwitch.isChecked() : false;
    }

    public boolean isThirdBalance() {
        return thirdBalanceSwitch.isShown() ? thirdBalanceSwitch.isChecked() : false;
    }

    /**
     * Turns partial input into a parseable string: empty or "." become "0", ".5" becomes "0.5",
     * and "12." becomes "12.0".
     */
    public String getThirdBalance() {

        String thirdBalance = thirdBalanceValueEt.getText().toString();
        if (TextUtils.isEmpty(thirdBalance)) {
            thirdBalance = "0";
        } else if (TextUtils.equals(".", thirdBalance)) {
            thirdBalance = "0";
        } else if (thirdBalance.startsWith(".")) {
            thirdBalance = "0" + thirdBalance;
        } else if (thirdBalance.endsWith(".")) {
            thirdBalance = thirdBalance + "0";
        }
        return thirdBalance;
    }

    /**
     * Each call adds one more watcher, and every watcher receives the full text after each edit.
     */
    public void addTextChangedListener(final ISuccess listener) {
        thirdBalanceValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onSuccess(s.toString());
            }
        });
    }

    /**
     * One listener serves all three switches, so it must tell them apart by the button it is
     * given.
     */
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
        creditSwitch.setOnCheckedChangeListener(listener);
        balanceSwitch.setOnCheckedChangeListener(listener);
        thirdBalanceSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * These single-switch setters leave onCheckedChangeListener unchanged; the set methods use
     * them to detach and reattach it.
     */
    public void setCreditListener(final CompoundButton.OnCheckedChangeListener listener) {
        creditSwitch.setOnCheckedChangeListener(listener);
    }

    public void setBalanceListener(final CompoundButton.OnCheckedChangeListener listener) {
        balanceSwitch.setOnCheckedChangeListener(listener);
    }

    public void setThirdBalanceListener(final CompoundButton.OnCheckedChangeListener listener) {
        thirdBalanceSwitch.setOnCheckedChangeListener(listener);
    }

}
