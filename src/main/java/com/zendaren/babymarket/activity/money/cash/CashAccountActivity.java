/*
 * Collects the payout account for a cash withdrawal, using getDoor to choose between two account
 * kinds (door 0 and door 1). It prefills name and account from a PayFactory query, keeps
 * requestBean in step with the two text fields through watchers, and enables submit only when both
 * are filled. Submitting forwards requestBean, the door and the key_value amount to
 * CashAlipayActivity with request code 11, and a successful result there closes this screen with
 * RESULT_OK as well. The bind button opens CashBindAlipayActivity with request code 10 and copies
 * the returned account into the form.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.AlipayBindBean;
import com.zendaren.babymarket.bean.CashBean;
import com.zendaren.babymarket.bean.WeChatMemberBean;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.AccentButton;

public class CashAccountActivity extends XActivity {
    @BindView(R.id.submitBtn)
    AccentButton submitBtn;
    @BindView(R.id.bingAccountTv)
    TextView bingAccountTv;
    @BindView(R.id.bindAlipayBtn)
    TextView bindAlipayBtn;
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.accountEt)
    EditText accountEt;

    /**
     * Shared request state: the watchers, onResultOk and both query callbacks write into it, and
     * onSubmitClick passes it on as the key_intent extra.
     */
    private CashBean requestBean = new CashBean();

    @Override
    public int create() {
        return R.layout.activity_cash_account;
    }

    @Override
    public void initBar() {
        super.initBar();
    }

    @Override
    public void initText() {
        // Any door other than 0 or 1 keeps the layout's own labels and, in query, skips the lookup
        // entirely.
        if (getDoor() == 0) {
            userTv.setText("支付宝用户名：");
            accountEt.setHint("支付宝账号/手机号码");
            bingAccountTv.setText("请确保支付宝账号正确，");
            bindAlipayBtn.setText("绑定支付宝");
        } else if (getDoor() == 1) {
            userTv.setText("微信用户名：");
            accountEt.setHint("微信账号/手机号码");
            bingAccountTv.setText("请确保微信账号正确，");
            bindAlipayBtn.setText("绑定微信");
        }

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
                // For both doors nameEt feeds alipayName and accountEt feeds alipay; these two
                // values alone decide whether submit is enabled.
                requestBean.setAlipayName(s.toString());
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
                requestBean.setAlipay(s.toString());
                updateView();
            }
        });
    }

    public void updateView() {
        // TextUtils.isEmpty treats null and a zero-length string alike, so a field never typed in
        // or later cleared keeps submit disabled.
        submitBtn.setEnabled(!TextUtils.isEmpty(requestBean.getAlipay()) && !TextUtils.isEmpty(requestBean.getAlipayName()));
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        switch (requestCode) {
            case 10:
                // Request 10 carries the AlipayBindBean that CashBindAlipayActivity put under
                // key_intent; its name and account replace whatever the form held.
                AlipayBindBean bean = data.getParcelableExtra("key_intent");
                requestBean.setAlipayName(bean.getName());
                requestBean.setAlipay(bean.getAplipayAccount());

                // setText also fires the watchers, which write the same text back into requestBean
                // and call updateView.
                nameEt.setText(requestBean.getAlipayName());
                accountEt.setText(requestBean.getAlipay());
                updateView();
                break;
            case 11:
                // Request 11 means CashAlipayActivity finished its submission, so this screen
                // passes RESULT_OK on to its own caller and closes.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initEnd() {
        query();
    }

    @OnClick(R.id.bindAlipayBtn)
    void onBindAlipayClick() {
        goNextForResult(CashBindAlipayActivity.class, null, 10);
    }

    @OnClick(R.id.submitBtn)
    void onSubmitClick() {
        Intent intent = new Intent();
        intent.putExtra("key_door", getDoor());
        // The amount this screen was started with under key_value is forwarded unchanged,
        // defaulting to 0.0 when the extra is absent.
        intent.putExtra("key_value", getIntent().getDoubleExtra("key_value", 0.0d));
        intent.putExtra("key_intent", requestBean);

        goNextForResult(CashAlipayActivity.class, intent, 11);
    }

    private void query() {
        if (getDoor() == 0) {
            PayFactory.queryAlipay(this, new TCDefaultCallback<AlipayBindBean, String>(this) {
                @Override
                public void success(AlipayBindBean body) {
                    super.success(body);
                    requestBean.setAlipayName(body.getName());
                    requestBean.setAlipay(body.getAplipayAccount());
                    // Both doors set the same cashWayKey and platformTypeKey values, and only
                    // inside these success callbacks, so they stay unset when the query does not
                    // succeed.
                    requestBean.setCashWayKey("1");
                    requestBean.setPlatformTypeKey("2");

                    nameEt.setText(requestBean.getAlipayName());
                    accountEt.setText(requestBean.getAlipay());

                    updateView();
                }
            });
        } else if (getDoor() == 1) {
            // For door 1 only the open id goes into requestBean directly; nickname and mobile
            // reach alipayName and alipay through the watchers fired by setText, which is what
            // lets submit become enabled.
            PayFactory.queryWeChatMember(this, new TCDefaultCallback<WeChatMemberBean, String>(this) {
                @Override
                public void success(WeChatMemberBean body) {
                    super.success(body);
                    requestBean.setWXOpenId(body.getWeChatOpendId());
                    requestBean.setCashWayKey("1");
                    requestBean.setPlatformTypeKey("2");

                    nameEt.setText(body.getNickName());
                    accountEt.setText(body.getMobile());

                    updateView();
                }
            });
        }
    }
}
