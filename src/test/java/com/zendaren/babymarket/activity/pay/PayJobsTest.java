package com.zendaren.babymarket.activity.pay;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.order.OrderConfirmActivity;
import com.zendaren.babymarket.activity.order.OrderListActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying the orders of 13811000001 (stubs/server/data/orders.json): Alipay and WeChat, which
 * end unpaid through their stand-in and SDK, an order the wallet pays, the result screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayJobsTest {

    private static final String UNPAID = "11400000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    /**
     * The pay screen of the unpaid order made at the time, from its 付款 on my unpaid orders.
     */
    private PayMethodActivity pay(String time) throws Exception {
        user.logIn("13811000001", "123456");
        OrderListActivity list = user.open(OrderListActivity.class, new Intent().putExtra("key_door", 1));
        View page = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        user.tap(user.row(page, time), "付款");
        return user.next(list, PayMethodActivity.class);
    }

    private JsonObject last(String table, String orderId) throws ReflectiveOperationException {
        JsonObject found = null;
        for (JsonObject row : new ArrayList<>(server.rows(table))) {
            if (orderId.equals(row.has("OrderId") ? row.get("OrderId").getAsString() : row.get("Id").getAsString())) {
                found = row;
            }
        }
        return found;
    }

    @Test
    public void alipayEndsUnpaidThroughItsStandIn() throws Exception {
        PayMethodActivity pay = pay("2024-05-01 09:00:00");
        user.tap(pay, "立即支付");
        server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("支付取消", user.dialog());
        assertEquals("1", last("Payment", UNPAID).get("Payway").getAsString());
        assertEquals("88", last("Bill", UNPAID).get("Money").getAsString());
        assertEquals("False", last("Bill", UNPAID).get("Paid").getAsString());
        assertEquals("0", last("Order", UNPAID).get("StatusKey").getAsString());

        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pay.isFinishing());
        assertEquals("是否放弃付款?", user.dialog());
        user.confirm();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatPayPlacesTheOrderAndTakesWeChatsAnswer() throws Exception {
        PayMethodActivity pay = pay("2024-05-01 09:00:00");
        user.tapRow(pay, "微信支付");
        user.tap(pay, "立即支付");
        server.waitFor(() -> {
            try {
                return last("Bill", UNPAID) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("2", last("Payment", UNPAID).get("Payway").getAsString());
        assertEquals("False", last("Bill", UNPAID).get("Paid").getAsString());

        weChatAnswers(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        weChatAnswers(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        user.next(pay, PayResultActivity.class);
    }

    /**
     * WeChat's answer to a pay request.
     */
    private void weChatAnswers(int code) throws InterruptedException {
        PayResp resp = new PayResp();
        resp.errCode = code;
        user.weChatAnswers(WXPayEntryActivity.class, resp);
    }

    @Test
    public void anOrderTheWalletCoversNeedsNoPayment() throws Exception {
        user.logIn("13811000001", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        user.tap(main, "购物车");
        server.waitFor(() -> user.shows(main, "每日坚果礼盒"));
        user.click(user.row(main, "每日坚果礼盒").findViewById(R.id.childCb));
        user.click(main, R.id.bt_submit);
        OrderConfirmActivity confirm = user.next(main, OrderConfirmActivity.class);
        user.click(confirm, R.id.balanceSwitch);
        assertTrue(user.shows(confirm, "¥0.00"));
        user.click(confirm, R.id.submitBtn);
        PayMethodActivity pay = user.next(confirm, PayMethodActivity.class);
        user.tap(pay, "立即支付");
        PayResultActivity result = user.next(pay, PayResultActivity.class);
        List<String> texts = user.texts(result);
        assertEquals("88", texts.get(texts.indexOf("钱包余额") + 1));
        OrderBean order = pay.getIntent().getParcelableExtra("key_intent");
        assertEquals("1", last("Order", order.getId()).get("StatusKey").getAsString());
        // The balance the order used is taken from the member, once.
        assertEquals("12", last("Member", order.getMemberId()).get("Balance").getAsString());
    }

    @Test
    public void aPaidOrderShowsHowItWasPaidAndLeadsToMyOrders() throws Exception {
        PayMethodActivity pay = pay("2024-05-01 09:00:00");
        PayTask.setPaid(true);
        user.tap(pay, "立即支付");
        PayResultActivity result = user.next(pay, PayResultActivity.class);
        assertTrue(user.shows(result, "202405010001"));
        assertTrue(user.shows(result, "支付宝"));
        user.tap(result, "查看订单");
        user.next(result, OrderListActivity.class);
    }

    @Test
    public void aFirstGroupBuyOrderAsksToShareTheGroup() throws Exception {
        PayMethodActivity pay = pay("2024-04-30 09:00:00");
        // the group opened an hour ago has 23 hours left
        server.row("Collage", "11700000-0000-4000-8000-000000000001").addProperty("CollageTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600 * 1000)));
        PayTask.setPaid(true);
        user.tap(pay, "立即支付");
        PayCollageResultActivity result = user.next(pay, PayCollageResultActivity.class);
        String share = ((TextView) result.findViewById(R.id.shareCollageTv)).getText().toString();
        assertTrue(share, share.contains(" 22:59:"));
        user.click(result, R.id.shareCollageTv);
        user.next(result, TrendShareActivity.class);
    }
}
