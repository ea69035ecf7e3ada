/*
 * Shows the payment-success screen for a group-buy order and counts down the group's remaining
 * time on the share button. initData reads the paid order from the intent. initEnd asks
 * CollageDemandFactory for the group bills tied to the order's first-order ID and keeps the first
 * one. That callback sets the countdown, starts the Handler loop and requests the product details.
 * The network callbacks, the Handler and the click handlers share collageBillBean, productId,
 * productBean and collSYTime, so each button does nothing until the data it needs has arrived.
 */
package com.zendaren.babymarket.activity.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductCollageDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.factory.CollageDemandFactory;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.List;

import takecare.lib.util.ResourceUtil;
import takecare.lib.util.TimeUtil;
import takecare.widget.TCNetworkRoundImageView;

public class PayCollageResultActivity extends XActivity {

    @BindView(R.id.shareCollageTv)
    TextView shareCollageTv;

    @BindView(R.id.collageMasterIv)
    TCNetworkRoundImageView collageMasterIv;

    private MemberBean memberBean;

    private Handler timeHandler;

    /**
     * Seconds left in the countdown. It is set once from the first bill, then each handler tick
     * takes off one second until it reaches zero.
     */
    private long collSYTime;

    private OrderBean orderBean;

    private CollageBillBean collageBillBean;

    private String productId;

    private ProductBean productBean;

    @Override
    public int create() {
        return R.layout.activity_pay_collage_result;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        // Only this order's first-order ID is used later, as the key for the group bill lookup in
        // initEnd.
        orderBean = getIntent().getParcelableExtra("key_intent");
        memberBean = XAppData.getInstance().getUser();
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle("支付成功");
    }

    @Override
    public void initText() {
        collageMasterIv.setImage(memberBean.getPictureId(), R.mipmap.ic_default_head);
    }

    @OnClick(R.id.shareCollageTv)
    void goShare() {
        // Sharing needs the product that queryDetail loads, so a tap does nothing until that
        // request has succeeded.
        if (productBean != null) {
            Intent intent = new Intent();
            intent.putExtra("key_intent", productBean);
            goNext(TrendShareActivity.class, intent);
        }
    }

    @OnClick(R.id.returnProductDetailTv)
    void goProductDetail() {
        // Both values come from the first group bill, so taps are ignored until it arrives, or
        // when it has no product ID; finish() then drops this result screen once the detail opens.
        if (collageBillBean != null && productId != null) {
            Intent intent = new Intent();
            intent.putExtra("key_id", productId);
            intent.putExtra("key_intent", collageBillBean);
            goNext(ProductCollageDetailActivity.class, intent);
            finish();
        }
    }

    @OnClick(R.id.returnHomeTv)
    void goHome() {
        goNext(MainActivity.class, null);
        finish();
    }

    @Override
    public void initEnd() {
        super.initEnd();
        CollageDemandFactory factory = new CollageDemandFactory(this, new CollageDemandFactory.CollageDemandCallBack() {
            @Override
            public void onSuccess(List<CollageBillBean> collageBillBeanList) {
                // An empty list leaves the bill null, so the countdown never starts and the detail
                // and share taps stay inert.
                if (collageBillBeanList.size() > 0) {
                    //只取第一条拼团单
                    collageBillBean = collageBillBeanList.get(0);
                    productId = collageBillBean.getProductId();
                    // A group stays open for a day from its start, as on the product screen.
                    collSYTime = TimeUtil.getTwoSecond(collageBillBean.getCollageTime(), TimeUtil.getYYYYMMddHHmmss()) + 86400L;
                    // This runs after collSYTime is set, and sendMessageAction skips the countdown
                    // when the computed time is zero or negative.
                    sendMessageAction();
                    if (productId != null) {
                        queryDetail();
                    }
                }
            }

            @Override
            public void onFailure() {
                collageBillBean = null;
            }
        });
        //仅在有首单ID时查询拼团单
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getObjectFirstOrderId())) {
            factory.setObjectFirstOrderId(orderBean.getObjectFirstOrderId());
            factory.postOrderCollage();
        }

    }

    private void sendMessageAction() {
        if (collSYTime > 0) {
            // Clearing any queued tick first keeps a single once-a-second chain, even if this is
            // called again.
            timeHandler.removeMessages(4);
            Message message = new Message();
            message.what = 4;
            timeHandler.sendMessage(message);
        }
    }

    @Override
    public void initHandler() {
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 4: //倒计时刷新
                        if (collageBillBean != null) {
                            // For example, 3600 becomes 3599 and shows 00:59:59. At zero the label
                            // stays at 00:00:00, but ticks keep being scheduled.
                            if (collSYTime > 0) {
                                collSYTime--;
                                collageBillBean.setLimitTime(getTime(collSYTime));
                            } else {
                                collageBillBean.setLimitTime("00:00:00");

                            }
                            shareCollageTv.setText(ResourceUtil.getString(R.string.collage_share_collage) + " " +
                                    collageBillBean.getLimitTime() + ResourceUtil.getString(R.string.collage_share_collage_time));
                            // The message reposts itself, so the loop runs for as long as a bill
                            // exists, until onDestroy empties the queue.
                            timeHandler.sendEmptyMessageDelayed(4, 1000);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

    }

    private void queryDetail() {
        ProductFactory.queryDetail(self(), productId, new TCDefaultCallback<ProductBean, String>(self(), false) {
            @Override
            public void success(ProductBean body) {
                super.success(body);
                // The product is kept only for goShare, and a failed request leaves it null.
                productBean = body;
            }
        });
    }

    /**
     * Formats a count of seconds as HH:MM:SS with zero padding, without wrapping hours: 3725 gives
     * 01:02:05 and 90000 gives 25:00:00.
     */
    private String getTime(long time) {
        StringBuilder sb = new StringBuilder();
        long hour = time / 3600;
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour);
        sb.append(":");
        long minute = (time % 3600) / 60;
        if (minute < 10) {
            sb.append(0);
        }
        sb.append(minute);
        sb.append(":");
        long s = (time % 3600) % 60;
        if (s < 10) {
            sb.append(0);
        }
        sb.append(s);
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // Removing the queued tick ends the self-reposting loop, so it stops writing to the views
        // of a destroyed activity.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
