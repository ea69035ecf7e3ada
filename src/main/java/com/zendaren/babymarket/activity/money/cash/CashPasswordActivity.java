/*
 * Sets the withdrawal password. The user requests a verification code for the stored user's mobile
 * number, types the code and the password twice, and submits. Text watchers copy each field into
 * one shared PayCodeBean and re-evaluate whether submit is enabled; submit checks length and match
 * before calling PayFactory. On success the member is re-fetched and stored in XAppData before the
 * screen closes. A 60-second countdown throttles code requests through the isTime flag.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.os.CountDownTimer;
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
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.PayCodeBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.AccentButton;

import takecare.dialog.TCDialogManager;
import takecare.lib.util.ToastUtil;

public class CashPasswordActivity extends XActivity {

	@BindView(R.id.mobileTv)
	TextView mobileTv;
	@BindView(R.id.getCodeBtn)
	TextView getCodeBtn;
	@BindView(R.id.codeEt)
	EditText codeEt;
	@BindView(R.id.passwordEt)
	EditText passwordEt;
	@BindView(R.id.passwordSureEt)
	EditText passwordSureEt;
	@BindView(R.id.submitBtn)
	AccentButton submitBtn;

	private String mobile;
	/**
	 * True while the countdown runs: set on every tick, cleared on finish, and checked before
	 * another code is requested.
	 */
	private boolean isTime;

	/**
	 * Shared request payload. The watchers fill the code and both password entries, and
	 * onSubmitClick adds the member id and mobile just before sending.
	 */
	private PayCodeBean requestBean = new PayCodeBean();
	private TimeCount timeCount;

	@Override
	public int create() {
		return R.layout.activity_cash_password;
	}

	@Override
	public void initBar() {
		super.initBar();
		setToolbarTitle("设置提现密码");
	}

	@Override
	public void initData() {
		super.initData();

		mobile = XAppData.getInstance().getUser().getMobile();
		timeCount = new TimeCount(60 * 1000, 1000);
	}

	@Override
	public boolean isShowProgress() {
		return false;
	}

	@Override
	public void initText() {
		// Starts disabled; only updateView, driven by the watchers below, turns it on.
		submitBtn.setEnabled(false);

		mobileTv.setText("手机号码：" + mobile);

		codeEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				requestBean.setCheckCode(editable.toString());
				updateView();
			}
		});

		passwordEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				requestBean.setNewCode(editable.toString());
				updateView();
			}
		});

		passwordSureEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				requestBean.setCheckPassword(editable.toString());
				updateView();
			}
		});
	}

	/**
	 * Enables submit only when all three bean fields are non-empty. Length and match are not
	 * checked here but on click.
	 */
	public void updateView() {
		submitBtn.setEnabled(!TextUtils.isEmpty(requestBean.getCheckCode())
				&& !TextUtils.isEmpty(requestBean.getNewCode())
				&& !TextUtils.isEmpty(requestBean.getCheckPassword()));
	}

	@OnClick(R.id.getCodeBtn)
	void onGetCodeClick() {
		// Ignored while the countdown runs. The countdown starts only after the code request
		// succeeds, so a failed request leaves the button usable.
		if (!isTime) addCodeTask();
	}

	@OnClick(R.id.submitBtn)
	void onSubmitClick() {
		requestBean.setMemberId(XAppData.getInstance().getId());
		requestBean.setMobile(mobile);

		// Both entries need at least 6 characters before the match is tested. "12345"/"12345" gets
		// the length tip, "123456"/"123457" gets the mismatch tip, and only equal entries of 6 or
		// more characters reach addPayPassword.
		if (requestBean.getNewCode().length() >= 6 && requestBean.getCheckPassword().length() >= 6) {
			if (!TextUtils.equals(requestBean.getNewCode(), requestBean.getCheckPassword())) {
				TCDialogManager.showTips(this, "两次输入的密码不一致，请重新输入");
			} else {
				addPayPassword();
			}
		} else {
			TCDialogManager.showTips(this, "密码不能小于6位");
		}
	}

	private void addCodeTask() {
		SystemFactory.addCode(this, mobile, 2, new TCDefaultCallback<Object, String>(this) {
			@Override
			public void success(String body) {
				super.success(body);
				timeCount.start();
				ToastUtil.show("验证码已发送");
			}
		});
	}

	private void addPayPassword() {
		PayFactory.addPayPassword(this, requestBean, new TCDefaultCallback<Object, String>(this) {
			// complete() is overridden with an empty body, so the base callback's completion
			// handling does not run when this request ends.
			@Override
			public void complete() {

			}

			@Override
			public void success(String body) {
				super.success(body);
				queryUser();
			}
		});
	}

	private void queryUser() {
		String memberId = XAppData.getInstance().getId();
		MemberFactory.queryById(this, memberId, new TCDefaultCallback<MemberBean, String>(this) {
			// start() is likewise emptied, so the base callback's start handling does not run for
			// this follow-up request.
			@Override
			public void start() {

			}

			@Override
			public void success(MemberBean body) {
				super.success(body);

				// The stored user is replaced with the fresh copy so later screens read the
				// re-fetched member before this one finishes.
				XAppData.getInstance().setUser(body);
				XAppData.getInstance().setId(body.getId());
				XAppData.getInstance().setNickName(body.getRemarkShow());

				ToastUtil.show("支付密码设置成功");
				finish();
			}
		});
	}

	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isTime = false;
			getCodeBtn.setEnabled(true);
			getCodeBtn.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			isTime = true;
			getCodeBtn.setEnabled(false);
			// Shows whole seconds left; 42000 ms remaining shows "42".
			getCodeBtn.setText(String.valueOf(millisUntilFinished / 1000));
		}
	}
}
