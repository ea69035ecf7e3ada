package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.PaymentBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import takecare.net.bean.TCAlipayResponseBean;
import takecare.net.bean.TCWeChatPayResponseBean;
import takecare.net.callback.TCAlipayCallback;
import takecare.net.callback.TCWeChatPayCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFactoryTest {

    private static final String NUTS = "30000000-0000-4000-8000-000000000002";
    private static final String COUPON = "45000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A draft order of two nut boxes with the member's 10 off coupon, as the server totals it.
     */
    private OrderBean draft() throws Exception {
        server.logIn("13800000001", "123456");
        OrderBean order = new OrderBean();
        order.setId("order-1");
        order.setFormal("False");
        Call<Object> added = new Call<>();
        OrderFactory.add(app, order, added);
        assertNull(server.await(added).error);
        OrderLineBean line = new OrderLineBean();
        line.setOrderId("order-1");
        line.setProductId(NUTS);
        line.setQnty("2");
        line.setPrice("88");
        Call<Object> lines = new Call<>();
        OrderFactory.addLine(app, Collections.singletonList(line), lines);
        assertNull(server.await(lines).error);
        OrderBean change = new OrderBean();
        change.setId("order-1");
        change.setCouponId(COUPON);
        Call<Object> modified = new Call<>();
        OrderFactory.modify(app, change, modified);
        assertNull(server.await(modified).error);
        Call<OrderBean> detail = new Call<OrderBean>() {
        };
        OrderFactory.queryDetail(app, "order-1", detail);
        return server.await(detail).row;
    }

    @Test
    public void aDraftOrderIsTotalledAndGetsAnUnpaidAlipayBill() throws Exception {
        OrderBean order = draft();
        assertEquals("176", order.getMoney());
        assertEquals("166", order.getTotal());
        assertEquals("166", order.getDue());

        PaymentBean payment = new PaymentBean();
        payment.setId("pay-1");
        payment.setOrderId(order.getId());
        payment.setMoney(order.getDue());
        payment.setPayway("1");
        Call<Object> paid = new Call<>();
        PayFactory.addPayment(app, payment, paid);
        assertNull(server.await(paid).error);
        final TCAlipayResponseBean[] bill = {null};
        PayFactory.alipay(app, "pay-1", order, new TCAlipayCallback() {
            @Override
            public void success(TCAlipayResponseBean body) {
                bill[0] = body;
            }
        });
        server.waitFor(() -> bill[0] != null);
        assertTrue(bill[0].getBillString(), bill[0].getBillString().contains("total_fee=\"166\""));
        assertEquals("RSA", bill[0].getBill().getSign_type());
    }

    @Test
    public void weChatPayPlacesAnOrderForTheNewPayment() throws Exception {
        OrderBean order = draft();
        final TCWeChatPayResponseBean[] prepay = {null};
        new WeChatPayFactory(app, order, new TCWeChatPayCallback() {
            @Override
            public void success(TCWeChatPayResponseBean body) {
                prepay[0] = body;
            }
        }).post();
        server.waitFor(() -> prepay[0] != null);
        assertTrue(prepay[0].getPrepay_id().startsWith("wx"));
    }

    @Test
    public void changingAnOrderThatIsNotThereIsRefused() throws Exception {
        OrderBean change = new OrderBean();
        change.setId("no-such-order");
        change.setStatusKey("6");
        Call<Object> call = new Call<>();
        OrderFactory.modify(app, change, call);
        assertEquals("记录不存在", server.await(call).error);
        assertNull(call.written);
    }
}
