package com.zendaren.babymarket.activity.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.alibaba.mobileim.ChattingActivity;
import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.order.delivery.ModifyLiftActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders (sharing one is in TrendJobsTest) of 13811000001
 * (stubs/server/data/orders.json), each order known by its time: unpaid (09:00), paid for pickup
 * (08:00), shipped (07:00), received (06:00), closed (05:00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderJobsTest {

    private static final String UNPAID = "2024-05-01 09:00:00";
    private static final String PICKUP = "2024-05-01 08:00:00";
    private static final String SHIPPED = "2024-05-01 07:00:00";
    private static final String RECEIVED = "2024-05-01 06:00:00";
    private static final String CLOSED = "2024-05-01 05:00:00";

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    @Before
    public void logIn() throws Exception {
        user.logIn("13811000001", "123456");
    }

    private OrderListActivity orders(int door) throws Exception {
        return user.open(OrderListActivity.class, new Intent().putExtra("key_door", door));
    }

    private View page(OrderListActivity list, int tab) {
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    /**
     * The card of the order on the list's tab.
     */
    private View card(OrderListActivity list, int tab, String time) {
        return user.row(page(list, tab), time);
    }

    private OrderDetailActivity detail(OrderListActivity list, int tab, String time, String line) throws Exception {
        View row = user.row(card(list, tab, time), line);
        ((AbsListView) row.getParent()).performItemClick(row, 0, 0);
        return user.next(list, OrderDetailActivity.class);
    }

    @Test
    public void myOrdersShowByState() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        user.tap(main, "我的");
        user.tapRow(main, "待付款");
        OrderListActivity list = user.next(main, OrderListActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        View card = card(list, 1, UNPAID);
        user.tap(card, "付款");
        assertEquals(PayMethodActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        for (String time : new String[]{UNPAID, PICKUP, SHIPPED, RECEIVED, CLOSED}) {
            card(list, 0, time);
        }
        card(list, 2, PICKUP);
        card(list, 3, SHIPPED);
        card(list, 4, RECEIVED);
    }

    @Test
    public void anOrdersDetailShowsItsLinesAndMoney() throws Exception {
        OrderDetailActivity detail = detail(orders(3), 3, SHIPPED, "进口纯牛奶 1L");
        for (String text : new String[]{"卖家已发货", "浙江省杭州市西湖区天目山路3号", "进口纯牛奶 1L", "202405010003", "查看物流", "确认收货"}) {
            assertTrue(text, user.shows(detail, text));
        }
    }

    @Test
    public void cancellingAnUnpaidOrderClosesItWithTheReason() throws Exception {
        OrderListActivity list = orders(1);
        user.tap(card(list, 1, UNPAID), "取消订单");
        user.choose(1);
        JsonObject row = server.row("Order", "11400000-0000-4000-8000-000000000001");
        assertEquals("6", row.get("StatusKey").getAsString());
        assertEquals("信息填写错误", row.get("Reason").getAsString());
        assertTrue(user.shows(list, "交易关闭"));
        assertEquals(null, User.find(page(list, 1), UNPAID));
    }

    @Test
    public void deletingAClosedOrderHidesIt() throws Exception {
        OrderListActivity list = orders(0);
        user.tap(card(list, 0, CLOSED), "删除订单");
        assertEquals("是否删除订单?", user.dialog());
        user.confirm();
        assertEquals("True", server.row("Order", "11400000-0000-4000-8000-000000000005").get("Delete").getAsString());
        assertFalse(user.shows(list, CLOSED));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() throws Exception {
        OrderListActivity list = orders(3);
        user.tap(card(list, 3, SHIPPED), "确认收货");
        assertEquals("确认收货吗?", user.dialog());
        user.confirm();
        assertEquals("3", server.row("Order", "11400000-0000-4000-8000-000000000003").get("StatusKey").getAsString());
        card(list, 4, SHIPPED);
    }

    @Test
    public void theParcelsRouteShowsNewestFirst() throws Exception {
        OrderListActivity list = orders(3);
        user.tap(card(list, 3, SHIPPED), "查看物流");
        OrderLogisticsActivity track = user.next(list, OrderLogisticsActivity.class);
        java.util.List<String> texts = user.texts(track);
        assertTrue(texts.contains("运单号：YT1100000001"));
        assertTrue(texts.indexOf("包裹正在派送") < texts.indexOf("包裹已揽收"));
        user.click(track, R.id.copyTv);
        assertEquals("复制成功", user.dialog());
        user.confirm();
        ClipboardManager clipboard = (ClipboardManager) track.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YT1100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
        OrderDetailActivity detail = detail(orders(1), 1, UNPAID, "每日坚果礼盒");
        user.tap(detail, "付款");
        PayMethodActivity pay = user.next(detail, PayMethodActivity.class);
        assertTrue(user.shows(pay, "202405010001"));
        assertTrue(user.shows(pay, "¥88"));
    }

    @Test
    public void thePickupPointOfAPaidOrderChanges() throws Exception {
        OrderListActivity list = orders(2);
        user.tap(card(list, 2, PICKUP), "修改自提点");
        ModifyLiftActivity lift = user.next(list, ModifyLiftActivity.class);
        user.tapRow(lift, "西湖自提点");
        user.click(lift, R.id.ensureBtn);
        user.back(list, lift);
        JsonObject row = server.row("Order", "11400000-0000-4000-8000-000000000002");
        assertEquals("44000000-0000-4000-8000-000000000001", row.get("LiftingAddressId").getAsString());
        assertEquals("西湖自提点", row.get("ShopName").getAsString());
    }

    @Test
    public void customerServiceOpensTheChat() throws Exception {
        OrderListActivity list = orders(2);
        user.tap(card(list, 2, PICKUP), "联系客服");
        user.next(list, ChattingActivity.class);
        OrderDetailActivity detail = detail(list, 2, PICKUP, "百花蜂蜜");
        user.click(detail, R.id.onlineLayout);
        user.next(detail, ChattingActivity.class);
    }

}
