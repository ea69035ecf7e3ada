/*
 * Runs checkout end to end. checkOut picks cart lines and opens the confirm screen. Each test then
 * changes the address, coupon, delivery or payment there and reads the server's Order row back to
 * see what the order carries. confirmOrder gives the order the confirm screen works on, so its row
 * can be looked up even when submitting was refused. Screens opened from the confirm screen return
 * to it through user.back, which must come after the choice made on them.
 */
package com.zendaren.babymarket.activity.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.address.AddressAddActivity;
import com.zendaren.babymarket.activity.address.AddressListActivity;
import com.zendaren.babymarket.activity.address.AreaListActivity;
import com.zendaren.babymarket.activity.coupon.CouponSelectActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.order.delivery.ModifyLiftActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checking out the carts of stubs/server/data/orders.json: confirm and submit, the address
 * (13811000003 has none), a coupon, self-pickup (also through the delivery sheet), the meal
 * card of 13811000002 and the checks of imported goods.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    private MainActivity main;

    /**
     * Logs in, chooses the cart lines that show the names and goes to the confirm screen.
     */
    private OrderConfirmActivity checkOut(String mobile, String... names) throws Exception {
        user.logIn(mobile, "123456");
        main = user.open(MainActivity.class, null);
        user.tap(main, "购物车");
        for (String name : names) {
            // Each line is waited for because the cart fills in after the tab opens. Only the
            // named lines get their checkbox ticked, so the order holds just those lines.
            server.waitFor(() -> user.shows(main, name));
            user.click(user.row(main, name).findViewById(R.id.childCb));
        }
        // With lines chosen, the cart's submit button leads to the confirm screen, which the
        // helper returns.
        user.click(main, R.id.bt_submit);
        return user.next(main, OrderConfirmActivity.class);
    }

    @Test
    public void confirmingTheDraftSubmitsItForPayment() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "每日坚果礼盒");
        assertTrue(user.shows(confirm, "浙江省杭州市西湖区 天目山路3号"));
        assertTrue(user.shows(confirm, "您有1张可用优惠券"));
        assertTrue(user.shows(confirm, "¥88.00"));
        // The credit option is not offered to this member.
        assertFalse(user.shows(confirm, "使用授信（余额：¥0.00）"));
        user.type(confirm, R.id.remarkEt, "周末送货");
        user.click(confirm, R.id.submitBtn);
        PayMethodActivity pay = user.next(confirm, PayMethodActivity.class);
        // The pay screen receives the submitted order under "key_intent", and its id points at the
        // Order row.
        OrderBean order = pay.getIntent().getParcelableExtra("key_intent");
        JsonObject row = server.row("Order", order.getId());
        // Formal is True after a successful submit. The imported-goods test shows a refused order
        // that stays False.
        assertEquals("True", row.get("Formal").getAsString());
        assertEquals("周末送货", row.get("Remark").getAsString());
        // Every line of this order must carry the member's id.
        for (JsonObject line : server.rows("Order_Line")) {
            if (order.getId().equals(line.get("OrderId").getAsString())) {
                assertEquals("11000000-0000-4000-8000-000000000001", line.get("MemberId").getAsString());
            }
        }
        // Submitting takes the ordered line out of the cart.
        assertEquals(null, server.row("Shopping_Cart", CartJobsTest.NUTS_LINE));
    }

    @Test
    public void theOrderTakesAnotherAddress() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "每日坚果礼盒");
        user.click(confirm, R.id.viewAddress);
        AddressListActivity list = user.next(confirm, AddressListActivity.class);
        // Picking a row on the list sends that address back. user.back then returns to the confirm
        // screen, which must show the address before the order is checked.
        user.tapRow(list, "北京市 长安街8号");
        user.back(confirm, list);
        assertTrue(user.shows(confirm, "北京市 长安街8号"));
        OrderBean order = confirmOrder(confirm);
        // The order's address id must be that of the address picked on the list.
        assertEquals("11200000-0000-4000-8000-000000000002", server.row("Order", order.getId()).get("Delivery_AddressId").getAsString());
    }

    @Test
    public void anOrderWithoutAddressTakesTheOneAddedForIt() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000003", "每日坚果礼盒");
        user.click(confirm, R.id.submitBtn);
        // Submitting without an address is stopped with a dialog.
        assertEquals("请选择收货地址！", user.dialog());
        user.confirm();
        // Confirming the dialog starts the next screen with key_door set to 1. The test then
        // carries on through viewAddress itself.
        assertEquals(1, shadowOf(confirm).getNextStartedActivity().getIntExtra("key_door", 0));
        user.click(confirm, R.id.viewAddress);
        AddressAddActivity add = user.next(confirm, AddressAddActivity.class);
        user.type(add, R.id.nameEt, "吴九");
        user.type(add, R.id.mobileEt, "13811000003");
        user.type(add, R.id.addressEt, "长安街9号");
        // The area comes from its own list screen, which is closed with user.back to the add
        // screen before saving.
        user.click(add, R.id.areaEt);
        AreaListActivity area = user.next(add, AreaListActivity.class);
        user.tapRow(area, "北京市");
        user.back(add, area);
        user.tap(add, "保存");
        // Saving returns to the confirm screen, which must take the new address for the order.
        user.back(confirm, add);
        assertTrue(user.shows(confirm, "北京市 长安街9号"));
        String id = server.row("Order", confirmOrder(confirm).getId()).get("Delivery_AddressId").getAsString();
        // The order points at a newly created Delivery_Address row that holds the street typed on
        // the add screen.
        assertEquals("长安街9号", server.row("Delivery_Address", id).get("Address1").getAsString());
    }

    @Test
    public void aCouponTakesItsDiscountOff() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "每日坚果礼盒");
        user.click(confirm, R.id.couponLayout);
        CouponSelectActivity select = user.next(confirm, CouponSelectActivity.class);
        // The coupon is picked on the list and sent back with 确定.
        user.tapRow(select, "满减券");
        user.tap(select, "确定");
        user.back(confirm, select);
        assertTrue(user.shows(confirm, "-¥8"));
        // The coupon takes 8 off the 88 of the nuts: 88 − 8 = 80. The server stores the same 80 as
        // Due.
        assertTrue(user.shows(confirm, "¥80.00"));
        OrderBean order = confirmOrder(confirm);
        assertEquals("11300000-0000-4000-8000-000000000001", server.row("Order", order.getId()).get("CouponId").getAsString());
        assertEquals("80", server.row("Order", order.getId()).get("Due").getAsString());
    }

    @Test
    public void selfPickupTakesAPickupPointOfTheShop() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "百花蜂蜜");
        // Express is the delivery this order starts with.
        assertTrue(user.shows(confirm, "快递配送"));
        // Choosing self-pickup opens ModifyLiftActivity to pick one of the shop's points.
        user.tap(confirm, "上门自提");
        ModifyLiftActivity lift = user.next(confirm, ModifyLiftActivity.class);
        user.tapRow(lift, "西湖自提点");
        user.click(lift, R.id.ensureBtn);
        user.back(confirm, lift);
        assertTrue(user.shows(confirm, "西湖自提点"));
        assertTrue(user.shows(confirm, "浙江省杭州市西湖区文三路2号"));
        OrderBean order = confirmOrder(confirm);
        JsonObject row = server.row("Order", order.getId());
        // Self-pickup is stored as IsMemberLifting together with the id of the point chosen.
        assertEquals("True", row.get("IsMemberLifting").getAsString());
        assertEquals("44000000-0000-4000-8000-000000000001", row.get("LiftingAddressId").getAsString());
    }

    @Test
    public void theDeliverySheetChoosesAPickupPoint() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "百花蜂蜜");
        user.click(confirm, R.id.deliveryLayout);
        DeliveryActivity sheet = user.next(confirm, DeliveryActivity.class);
        // The sheet first shows the express address.
        assertTrue(user.shows(sheet, "浙江省杭州市西湖区天目山路3号"));
        // Switching to self-pickup shows the shop's pickup points on the sheet.
        user.click(sheet.findViewById(R.id.self_lifting_tv));
        user.tapRow(sheet, "西湖自提点");
        // Index 1 of the sheet's fragments is taken to be the self-pickup page that holds
        // ensureBtn. If the pages were added in another order, this lookup would find the wrong
        // fragment.
        android.support.v4.app.Fragment self = sheet.getSupportFragmentManager().getFragments().get(1);
        user.click(self.getView().findViewById(R.id.ensureBtn));
        user.back(confirm, sheet);
        assertTrue(user.shows(confirm, "西湖自提点"));
        JsonObject row = server.row("Order", confirmOrder(confirm).getId());
        assertEquals("True", row.get("IsMemberLifting").getAsString());
        assertEquals("44000000-0000-4000-8000-000000000001", row.get("LiftingAddressId").getAsString());
    }

    @Test
    public void theDeliverySheetOfAShopWithoutPickupPointsStillOffersExpress() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000001", "每日坚果礼盒");
        user.click(confirm, R.id.deliveryLayout);
        DeliveryActivity sheet = user.next(confirm, DeliveryActivity.class);
        // Lets the sheet finish loading before the pages are counted.
        user.settle();
        // Both pages exist even when the shop has no pickup points, so express stays selectable.
        assertEquals(2, ((ViewPager) sheet.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void theMealCardPaysPartOfTheOrderUpToItsBalance() throws Exception {
        OrderConfirmActivity confirm = checkOut("13811000002", "每日坚果礼盒");
        // This member's meal card holds 40.
        assertTrue(user.shows(confirm, "（余额：¥40.00）"));
        user.click(confirm, R.id.thirdBalanceSwitch);
        // 50 is more than the 40 on the card, so submitting is refused with a dialog.
        user.type(confirm, R.id.thirdBalanceValueEt, "50");
        user.click(confirm, R.id.submitBtn);
        assertEquals("您没有这么多饭卡余额，请重新输入!", user.dialog());
        // 30 fits within the balance. 88 − 30 = 58 is left for the pay screen and stored as the
        // order's Due.
        user.type(confirm, R.id.thirdBalanceValueEt, "30");
        user.click(confirm, R.id.submitBtn);
        PayMethodActivity pay = user.next(confirm, PayMethodActivity.class);
        assertTrue(user.shows(pay, "饭卡支付"));
        assertTrue(user.shows(pay, "¥58"));
        JsonObject row = server.row("Order", confirmOrder(confirm).getId());
        assertEquals("58", row.get("Due").getAsString());
    }

    /**
     * The lines of buying one of the product now, as ProductFormActivity hands them on.
     */
    private static ArrayList<OrderLineBean> buyNow(String product, String price) {
        // The product and stock ids are formed by appending product to fixed prefixes. A
        // one-character product keeps them at full length.
        OrderLineBean line = new OrderLineBean();
        line.setProductId("30000000-0000-4000-8000-00000000000" + product);
        line.setProduct_SId("31000000-0000-4000-8000-00000000000" + product);
        line.setPrice(price);
        // One piece at the given price, as a single line.
        line.setQnty("1");
        ArrayList<OrderLineBean> lines = new ArrayList<>();
        lines.add(line);
        return lines;
    }

    @Test
    public void anImportedOrderWantsARealNameAddressAndNoWallet() throws Exception {
        user.logIn("13811000001", "123456");
        // The confirm screen is opened directly with the lines under "key_intent", without going
        // through the cart. Product "1" at 25 is the imported one.
        OrderConfirmActivity confirm = user.open(OrderConfirmActivity.class, new Intent().putExtra("key_intent", buyNow("1", "25")));
        // The imported-goods check already runs when the screen opens.
        assertEquals("跨境订单请选择实名认证的地址！", user.dialog());
        // The wallet switch is disabled for this order.
        assertFalse(confirm.findViewById(R.id.balanceSwitch).isEnabled());
        // Cleared so the next check sees a dialog raised by submitting, not the one shown on
        // opening.
        ShadowAlertDialog.reset();
        user.click(confirm, R.id.submitBtn);
        assertEquals("跨境订单请选择实名认证的地址！", user.dialog());
        // Submitting was refused, so the order's Formal is still False.
        assertEquals("False", server.row("Order", confirmOrder(confirm).getId()).get("Formal").getAsString());
    }

    /**
     * Reads the private orderBean field of the confirm screen by reflection. The field holds the
     * order the screen works on, and its id is used to look up the server's Order row.
     */
    private OrderBean confirmOrder(OrderConfirmActivity confirm) throws Exception {
        java.lang.reflect.Field field = OrderConfirmActivity.class.getDeclaredField("orderBean");
        field.setAccessible(true);
        return (OrderBean) field.get(confirm);
    }

}
