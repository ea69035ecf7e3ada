/*
 * Lets the user bind a payout account by typing a name, an account and the account again. Three
 * watchers keep requestBean in step with the fields and enable submit only when all three are
 * non-empty; submit then requires the two account entries to match before PayFactory.addAlipay is
 * called. On success the bean is returned under key_intent with RESULT_OK, which
 * CashAccountActivity's request 10 reads to fill its form.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AlipayBindBean;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.AccentButton;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ToastUtil;

public class CashBindAlipayActivity extends XActivity {
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.accountSureEt)
    EditText accountSureEt;

    @BindView(R.id.submitBtn)
    AccentButton submitBtn;

    /**
     * Single bean created with the activity and filled by the watchers; it is both the request
     * body and the result handed back.
     */
    private AlipayBindBean requestBean = new AlipayBindBean();

    @Override
    public int create() {
        return R.layout.activity_cash_bind_alipay;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("绑定支付宝账号");
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initText() {
        // Starts disabled because none of the three bean fields has been set yet.
        submitBtn.setEnabled(false);

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestBean.setName(s.toString());
                updateView();
            }
        });

        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                requestBean.setAplipayAccount(s.toString());
                updateView();
            }
        });

        accountSureEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirmation goes into checkAccount, which is compared with aplipayAccount
                // only on submit, not on each keystroke.
                requestBean.setCheckAccount(s.toString());
                updateView();
            }
        });
    }

    public void updateView() {
        submitBtn.setEnabled(!TextUtils.isEmpty(requestBean.getName()) && !TextUtils.isEmpty(requestBean.getAplipayAccount()) && !TextUtils.isEmpty(requestBean.getCheckAccount()));
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        // TextUtils.equals compares exactly, so for example "abc" and "ABC" differ and show the
        // mismatch tips dialog instead of calling add.
        if (TextUtils.equals(requestBean.getAplipayAccount(), requestBean.getCheckAccount())) {
            add();
        } else {
            TCDialogManager.showTips(this, "两次输入账号不一致，请重新输入");
        }
    }

    private void add() {
        // memberId is set from XAppData just before the request.
        requestBean.setMemberId(XAppData.getInstance().getId());
        PayFactory.addAlipay(this, requestBean, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);

                ToastUtil.show("绑定成功");
                // The same requestBean, now holding memberId and checkAccount too, is returned as
                // the parcelable key_intent extra for the caller's onResultOk.
                Intent intent = new Intent();
                intent.putExtra("key_intent", requestBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
