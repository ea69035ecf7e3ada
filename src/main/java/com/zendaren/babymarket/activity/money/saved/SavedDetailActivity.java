/*
 * Shows one saved-money order: the amount, status, order number and time, an optional refund line,
 * and the products of that order. The record id comes from the "key_id" extra. Its detail request
 * fills the header fields and then starts a second request for the order's lines by order id,
 * whose result refills the list the adapter holds. Sharing uses the amount stored from the detail
 * response.
 */
package com.zendaren.babymarket.activity.money.saved;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.money.MoneyProductAdapter;
import com.zendaren.babymarket.activity.money.ViewMoneyDetailHeader;
import com.zendaren.babymarket.app.XListActivity;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.SavedFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.StringUtil;

public class SavedDetailActivity extends XListActivity {
    @BindView(R.id.headerView)
    ViewMoneyDetailHeader headerView;
    @BindView(R.id.amountTv)
    TextView              amountTv;
    @BindView(R.id.statusTv)
    TextView              statusTv;
    @BindView(R.id.payTimeTv)
    TextView              payTimeTv;
    @BindView(R.id.orderNumberTv)
    TextView              orderNumberTv;
    @BindView(R.id.returnMoneyLayout)
    LinearLayout          returnMoneyLayout;
    @BindView(R.id.returnMoneyTv)
    TextView              returnMoneyTv;

    /**
     * Stays null until the detail request succeeds, so onShareAction does nothing before then.
     */
    private String shareAmount;
    private List<OrderLineBean> orderLineList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_saved_detail;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("已省详情");
    }

    @Override
    public void initLayout() {
        super.initLayout();
        headerView.setInfo(R.mipmap.ic_type_save_small, "已省金额", null);
    }

    @Override
    public void initEnd() {
        super.initEnd();
        queryDetail();
    }

    @Override
    public void initList() {
        super.initList();
        // The adapter keeps orderLineList, which queryOrderLine clears and refills in place.
        setAdapter(new MoneyProductAdapter(this, orderLineList));
    }

    public void onShareAction(View view) {
        if (!TextUtils.isEmpty(shareAmount)) {
            GlobalUtil.onMoneyShareAction(this, shareAmount, 2);
        }
    }

    private void queryDetail() {
        // A missing extra gives a null id, which is passed to the request as is.
        String id = getIntent().getStringExtra("key_id");
        SavedFactory.queryDetail(this, id, new TCDefaultCallback<SavedBean.SavedLineBean, String>(this) {
            @Override
            public void success(SavedBean.SavedLineBean bean) {
                super.success(bean);
                // Formatted once here and reused by onShareAction, so sharing sends the same
                // figure as the amount shown, without the currency sign.
                shareAmount = StringUtil.parseMoney(bean.getMoney());

                amountTv.setText("¥" + StringUtil.parseMoney(bean.getMoney()));
                orderNumberTv.setText(bean.getOrderNo());
                payTimeTv.setText(bean.getOrderCreateTime());
                double refundMoney = bean.getRefundMoney();
                // A refund of any positive amount greys the amount, reveals the refund row and
                // marks the status as refunded. Zero or a negative value sets the saved status and
                // leaves the refund row as the layout set it.
                if (refundMoney > 0) {
                    amountTv.setTextColor(Color.parseColor("#979797"));
                    returnMoneyLayout.setVisibility(View.VISIBLE);
                    returnMoneyTv.setText("已退款¥" + StringUtil.parseMoney(refundMoney));
                    statusTv.setText("已退款");
                }
                else {
                    statusTv.setText("已节省");
                }
                // Order lines are fetched only after the detail succeeds, because the order id
                // comes from this response.
                queryOrderLine(bean.getOrderId());
            }
        });
    }

    private void queryOrderLine(String orderId) {
        OrderFactory.queryLine(this, orderId, new TCDefaultCallback<OrderLineBean, String>(this) {
            @Override
            public void success(int result, int totalCount, List<OrderLineBean> dataList) {
                super.success(result, totalCount, dataList);
                orderLineList.clear();
                orderLineList.addAll(dataList);
                stopRefresh(0);
            }
        });
    }

}
