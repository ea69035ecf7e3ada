/*
 * Shows the detail of one earning line received under "key_intent". initText fills the amount,
 * buyer and time from that line, and initEnd starts a chain of two requests. queryMoney loads the
 * breakdown lines into lineList for the FlowLayout adapter. Only after it succeeds does
 * queryOrderLine load the order's first line to show product name and quantity. initText, initEnd
 * and queryMoney all dereference parentBean, so they depend on initData having set it.
 */
package com.zendaren.babymarket.activity.money.crowdfunding;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyLineAdapter;
import com.zendaren.babymarket.activity.money.MoneyLineBean;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.CrowdfundingFactory;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.StringUtil;
import takecare.lib.widget.FlowLayout;

public class CrowdfundingRevenueActivity extends XActivity {

    @BindView(R.id.headerView)
    ViewMoneyDetailHeader headerView;
    @BindView(R.id.lineFlow)
    FlowLayout lineFlow;
    @BindView(R.id.detailAmountTv)
    TextView detailAmountTv;
    @BindView(R.id.buyerNameTv)
    TextView buyerNameTv;
    @BindView(R.id.productNameTv)
    TextView productNameTv;
    @BindView(R.id.productQntyTv)
    TextView productQntyTv;
    @BindView(R.id.timeTv)
    TextView timeTv;

    private CrowdfundingProgressBean.CrowdfundingProgressLineBean parentBean;
    /**
     * List owned here and shared with moneyLineAdapter; it is cleared and refilled in place so
     * that notifyDataSetChanged shows the new rows.
     */
    private List<MoneyLineBean> lineList = new ArrayList<>();
    private MoneyLineAdapter moneyLineAdapter;

    @Override
    public int create() {
        return R.layout.activity_crowdfunding_revenue;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("回报明细");
    }

    @Override
    public void initData() {
        super.initData();
        parentBean = getIntent().getParcelableExtra("key_intent");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The header gets the small crowdfunding icon and a title, and null as its third value.
        headerView.setInfo(R.mipmap.ic_type_crowdfund_small, "回报明细", null);
        moneyLineAdapter = new MoneyLineAdapter(this, lineList);
        lineFlow.setAdapter(moneyLineAdapter);
    }

    @Override
    public void initText() {
        super.initText();
        // The amount is Commissioin formatted by StringUtil.parseMoney behind a yuan sign. The
        // time is the raw Date string, not the reformatted getTime value.
        detailAmountTv.setText("¥" + StringUtil.parseMoney(parentBean.getCommissioin()));
        buyerNameTv.setText(parentBean.getBuyerName());
        timeTv.setText(parentBean.getDate());
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryMoney();
    }

    /**
     * Does nothing when no line was passed in; otherwise it hands the formatted amount and the
     * constant 5 to GlobalUtil.onMoneyShareAction.
     */
    public void onShareAction(View view) {
        if (parentBean != null) {
            GlobalUtil.onMoneyShareAction(this, StringUtil.parseMoney(parentBean.getCommissioin()), 5);
        }
    }

    private void queryMoney() {
        CrowdfundingFactory.queryMoney(this, parentBean.getOrderId(), parentBean.getRaiseId(), new TCDefaultCallback<MoneyLineBean, String>(this) {
            @Override
            public void success(int total, int qnty, List<MoneyLineBean> result) {
                super.success(total, qnty, result);
                lineList.clear();
                lineList.addAll(result);
                moneyLineAdapter.notifyDataSetChanged();
                // The order lookup starts only from this success callback, so if the breakdown
                // request fails, product name and quantity are never filled.
                queryOrderLine(parentBean.getOrderId());
            }
        });
    }

    private void queryOrderLine(String orderId) {
        OrderFactory.queryLine(this, orderId, new TCDefaultCallback<OrderLineBean, String>(this) {
            @Override
            public void success(int total, int qnty, List<OrderLineBean> result) {
                super.success(total, qnty, result);
                // Only the first order line is used; an empty result leaves both product fields as
                // the layout defined them.
                if (result.size() > 0) {
                    OrderLineBean line = result.get(0);
                    productNameTv.setText(line.getProduct_ShowName());
                    productQntyTv.setText("数量:" + line.getQnty() + "件");
                }
            }
        });
    }
}
