/*
 * Shows one shopping-order money record. It reads an order id from the launching Intent under
 * "key_id" and asks OrderFactory.queryMoney for the order, then writes its totals, status, time
 * and number into the bound text views. It then asks OrderFactory.queryLine for that order's
 * product lines, which fill the list adapter. The two requests run strictly one after the other,
 * because the line query needs the id returned by the first. The share action does nothing until
 * the first request has stored the order total.
 */
package com.zendaren.babymarket.activity.money.property;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyProductAdapter;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class PropertyDetailBuyActivity extends XListActivity {

    @BindView(R.id.headerView)
    ViewMoneyDetailHeader headerView;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.orderNumberTv)
    TextView orderNumberTv;

    /**
     * Order total kept for sharing; it stays null until queryOrderMoney succeeds.
     */
    private String shareAmount;
    /**
     * Backing rows for MoneyProductAdapter. queryOrderLine clears and refills this same object
     * rather than assigning a new list, so the instance handed to the adapter in initList keeps
     * holding the rows.
     */
    private List<OrderLineBean> orderLineList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_property_detail_buy;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("码头购物");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        headerView.setInfo(R.mipmap.ic_type_buy_small, "码头购物", null);
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new MoneyProductAdapter(this, orderLineList));
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryOrderMoney();
    }

    public void onShareAction(View view) {
        // Skips sharing while the total is null or empty; otherwise it hands the total to
        // GlobalUtil with the fixed code 4.
        if (!TextUtils.isEmpty(shareAmount)) {
            GlobalUtil.onMoneyShareAction(this, shareAmount, 4);
        }
    }

    private void queryOrderMoney() {
        String id = getIntent().getStringExtra("key_id");

        OrderFactory.queryMoney(this, id, new TCDefaultCallback<OrderBean, String>(this) {
            @Override
            public void success(OrderBean body) {
                super.success(body);

                shareAmount = body.getTotal();

                totalTv.setText("(订单金额：¥" + body.getTotal() + ")");
                amountTv.setText("¥" + body.getMoney2());
                statusTv.setText(body.getStatusName());
                payTimeTv.setText(body.getCreateTime());
                orderNumberTv.setText(body.getOrderNo());

                // Uses the id from the returned order, not the Intent's key_id, to fetch the
                // product lines.
                queryOrderLine(body.getId());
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
