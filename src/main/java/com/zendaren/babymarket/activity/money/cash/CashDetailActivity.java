/*
 * Shows one withdrawal record. From initEnd it reads the record id from the intent extra "key_id"
 * and queries it through CashFactory. On success it fills the amount, status, times, channel and
 * account labels from the returned CashBean, and keeps the amount for the share action.
 */
package com.zendaren.babymarket.activity.money.cash;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.CashBean;
import com.zendaren.babymarket.factory.CashFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

public class CashDetailActivity extends XActivity {

	@BindView(R.id.headerView)
	ViewMoneyDetailHeader headerView;
	@BindView(R.id.totalAmountTv)
	TextView totalAmountTv;
	@BindView(R.id.statusTv)
	TextView statusTv;
	@BindView(R.id.applyTimeTv)
	TextView applyTimeTv;
	@BindView(R.id.arrivedTimeTv)
	TextView arrivedTimeTv;
	@BindView(R.id.cashTypeTv)
	TextView cashTypeTv;
	@BindView(R.id.cashAcountTv)
	TextView cashAcountTv;

	/**
	 * Stays null until the detail query succeeds, so onShareAction does nothing before then.
	 */
	private String shareAmount;

	@Override
	public int create() {
		return R.layout.activity_cash_detail;
	}

	@Override
	public void initBar() {
		super.initBar();
		setToolbarTitle("码头提现");
	}

	@Override
	public void initLayout() {
		super.initLayout();

		headerView.setInfo(R.mipmap.ic_type_cash_small, "码头提现", null);
	}

	@Override
	public void initEnd() {
		super.initEnd();
		queryDetail();
	}

	public void onShareAction(View view) {
		if(!TextUtils.isEmpty(shareAmount)) GlobalUtil.onMoneyShareAction(this, shareAmount, 3);
	}

	private void queryDetail() {
		String id = getIntent().getStringExtra("key_id");
		CashFactory.queryDetail(this, id, new TCDefaultCallback<CashBean, String>(this) {
			@Override
			public void success(CashBean body) {
				super.success(body);

				shareAmount = body.getCashMoney();

				// A cash money of "12.50" shows as ¥12.50.
				totalAmountTv.setText("¥" + body.getCashMoney());
				// Both the status text and the arrival time depend on isSuccess. While the record
				// is not successful, the arrival time shows a fixed placeholder instead of
				// getPostTime.
				statusTv.setText(body.isSuccess() ? "提现已到帐" : "转账中（1-2工作日到账）");
				applyTimeTv.setText(body.getCreateTime());
				arrivedTimeTv.setText(body.isSuccess() ? body.getPostTime() : "未到账");
				// Only a way key of exactly "1" gets the Alipay label. Any other value, null
				// included because TextUtils.equals is null-safe, falls through to the WeChat
				// label.
				if(TextUtils.equals("1", body.getCashWayKey())){
					cashTypeTv.setText("支付宝");
				}else{
					cashTypeTv.setText("微信");
				}
				cashAcountTv.setText(body.getAlipay() + "（" + body.getAlipayName() + "）");
			}
		});
	}
}
