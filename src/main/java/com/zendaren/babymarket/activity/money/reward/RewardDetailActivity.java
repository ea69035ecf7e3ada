/*
 * Shows the detail of one reward line, identified by the launching Intent's key_id. Three requests
 * run in a fixed chain, each started from the previous one's success. First
 * RewardFactory.queryMonthLine returns the line, whose result fills the amount, buyer, order time,
 * refund and arrival status. Next RewardFactory.queryLog loads the order's money log into the flow
 * layout, and last OrderFactory.queryLine loads the order's products into the list. The stored
 * line is shared state read by the share action and the last request, and it stays null until the
 * first request succeeds.
 */
package com.zendaren.babymarket.activity.money.reward;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyLineAdapter;
import com.zendaren.babymarket.activity.money.MoneyLineBean;
import com.zendaren.babymarket.activity.money.MoneyProductAdapter;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.RewardFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.StringUtil;
import takecare.lib.widget.FlowLayout;

public class RewardDetailActivity extends XListActivity {
    @BindView(R.id.headerView)
    ViewMoneyDetailHeader headerView;
    @BindView(R.id.lineFlow)
    FlowLayout lineFlow;
    @BindView(R.id.detailAmountTv)
    TextView detailAmountTv;
    @BindView(R.id.returnMoneyLayout)
    LinearLayout returnMoneyLayout;
    @BindView(R.id.returnMoneyTv)
    TextView returnMoneyTv;
    @BindView(R.id.buyerNameTv)
    TextView buyerNameTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;

    /**
     * Kept as a field so queryLog can call notifyDataSetChanged on it after refilling lineList,
     * the list this adapter wraps.
     */
    private MoneyLineAdapter moneyLineAdapter;
    private RewardBean.RewardLineBean rewardLineBean;
    /**
     * Both lists are refilled in place by the queries, keeping the objects handed to the adapters
     * in initLayout and initList.
     */
    private List<MoneyLineBean> lineList = new ArrayList<>();
    private List<OrderLineBean> orderLineList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_reward_detail;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("码头奖励");
    }

    @Override
    public void initLayout() {
        super.initLayout();

        headerView.setInfo(R.mipmap.ic_type_reward_small, "码头奖励", null);
        moneyLineAdapter = new MoneyLineAdapter<>
                (this, lineList);
        lineFlow.setAdapter(moneyLineAdapter);
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new MoneyProductAdapter(this, orderLineList));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryMonthLine();
    }

    public void onShareAction(View view) {
        // Does nothing until queryMonthLine succeeds; then it shares the line's money, formatted
        // by StringUtil.parseMoney, with the fixed code 1.
        if (rewardLineBean != null) {
            GlobalUtil.onMoneyShareAction(this,
                    StringUtil.parseMoney(rewardLineBean.getMoney()), 1);
        }
    }

    private void queryMonthLine() {
        String id = getIntent().getStringExtra("key_id");

        RewardFactory.queryMonthLine(this, id, new
                TCDefaultCallback<RewardBean.RewardLineBean, String>(this) {
                    @Override
                    public void success(RewardBean.RewardLineBean body) {
                        super.success(body);

                        rewardLineBean = body;

                        detailAmountTv.setText("¥" + StringUtil.parseMoney(rewardLineBean.getMoney()));
                        buyerNameTv.setText(rewardLineBean.getBuyerName());
                        createTimeTv.setText(rewardLineBean.getOrderDate());

                        double refundMoney = rewardLineBean.getRefundMoney();
                        // Only a positive refund changes the view: the amount is recoloured and
                        // the refund row is shown. returnMoneyLayout is never hidden here, so
                        // otherwise it keeps the visibility its layout defines.
                        if (refundMoney > 0) {
                            detailAmountTv.setTextColor(Color.parseColor("#979797"));
                            returnMoneyLayout.setVisibility(View.VISIBLE);
                            returnMoneyTv.setText("已退款¥" + StringUtil.parseMoney(refundMoney));
                        }

                        // An unconfirmed line shows the not-arrived text in a fixed colour instead
                        // of a confirmation date.
                        if (rewardLineBean.isConfirm()) {
                            payTimeTv.setText(rewardLineBean.getConfirmDate());
                        } else {
                            payTimeTv.setText("未到账");
                            payTimeTv.setTextColor(Color.parseColor("#96661B"));
                        }

                        queryLog(rewardLineBean.getOrderId());
                    }
                });
    }

    private void queryLog(String orderId) {
        RewardFactory.queryLog(this, orderId, new
                TCDefaultCallback<MoneyLineBean, String>(this) {
                    @Override
                    public void success(int total, int count, List<MoneyLineBean> bodyList) {
                        super.success(total, count, bodyList);

                        lineList.clear();
                        lineList.addAll(bodyList);
                        moneyLineAdapter.notifyDataSetChanged();

                        // Reads the order id from the stored rewardLineBean rather than from
                        // queryLog's orderId parameter; both come from the same line, so the
                        // values match.
                        queryOrderLine(rewardLineBean.getOrderId());
                    }
                });
    }

    private void queryOrderLine(String orderId) {
        OrderFactory.queryLine(this, orderId, new TCDefaultCallback<OrderLineBean, String>(this) {
            @Override
            public void success(int total, int count, List<OrderLineBean> bodyList) {
                super.success(total, count, bodyList);

                orderLineList.clear();
                orderLineList.addAll(bodyList);
                stopRefresh(0);
            }
        });
    }
}
