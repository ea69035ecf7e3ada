/*
 * Robolectric tests that drive the refund screens end to end, logged in as one buyer, against the
 * stub server held by the ServerRule. Each test reaches its screen either through the order-detail
 * path (entrance, apply) or by opening RefundDetailActivity straight from a refund id (address).
 * The User helper then types, clicks and chooses, and the test asserts what the screens show. The
 * helpers refunds, refund and progress read the server's state back through RefundFactory queries.
 * Each query is a Call handed to server.await, so a test checks the stored result and not only the
 * screen. The orderDetail field is filled by entrance() and read later by the same test.
 */
package com.zendaren.babymarket.activity.refund;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.mobileim.ChattingActivity;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.trend.TrendJobsTest;
import com.zendaren.babymarket.activity.order.OrderDetailActivity;
import com.zendaren.babymarket.activity.system.LogisticsCompanyActivity;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundProgressBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.RefundFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import takecare.app.TCCodeActivity;
import takecare.lib.widget.photopicker.PhotoPickerActivity;
import takecare.net.image.TCImagePathManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The refund jobs, run by the buyer 13812000009 of stubs/server/data/refunds-friends.json: an order
 * that was shipped (…001), a return the seller agreed to (refund …001) and a refund applied for
 * (refund …002).
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {

    /**
     * Ids of the two refunds the buyer starts with; AGREED is the one with the agreed return,
     * APPLIED the one still pending.
     */
    private static final String AGREED = "12300000-0000-4000-8000-000000000001";
    private static final String APPLIED = "12300000-0000-4000-8000-000000000002";

    /**
     * Declared before user, so field initialisation builds the server rule before the User that
     * takes it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    /**
     * Set only by entrance(); stays null in tests that open a refund screen directly.
     */
    private OrderDetailActivity orderDetail;

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each one acts as this buyer from the seeded data.
        user.logIn("13812000009", "123456");
    }

    @Test
    public void appliesForAReturnWithAReasonAndAPhoto() throws Exception {
        // Registers TrendJobsTest.Device as the MediaStore content provider so the photo picker
        // has an image to list; the grid click below needs a child at index 0.
        Robolectric.setupContentProvider(TrendJobsTest.Device.class, MediaStore.AUTHORITY);
        RefundApplyActivity apply = apply("202405120001", R.id.refundGoodsLayout);
        // Guards the order detail page against any field rendered as the literal text "null".
        assertFalse(user.texts(orderDetail).toString().contains("null"));
        assertTrue(user.shows(apply, "最多50元"));
        user.click(apply, R.id.reasonEt);
        // Picks the option at index 1 of the reason list; that choice is the reason text asserted
        // on the stored refund below.
        user.choose(1);
        user.click(apply, R.id.addImgLayout);
        user.choose(1);
        PhotoPickerActivity picker = user.next(apply, PhotoPickerActivity.class);
        GridView grid = picker.findViewById(R.id.tc_photo_grid);
        // Selects the first photo directly through the grid's item click, as a tap on the cell
        // would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        user.click(picker, R.id.tc_photo_confirm);
        user.type(apply, R.id.maxMoneyEt, "40");
        user.type(apply, R.id.alipayAccountEt, "buyer@example.com");
        user.type(apply, R.id.remarkEt, "包装破损");
        user.click(apply, R.id.sumbitBt);
        // Submitting first asks to confirm the Alipay account, echoing the typed value on a second
        // line; the refund is only sent after confirm().
        assertEquals("请确认支付宝账号\nbuyer@example.com", user.dialog());
        user.confirm();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        assertTrue(user.shows(orderDetail, "退款中"));

        // Takes row 0 as the refund just created, so this relies on the query listing the newest
        // refund first.
        RefundBean refund = refunds().rows.get(0);
        assertEquals("发错货", refund.getReasonText());
        // Entered through refundGoodsLayout this is 1; the refund-only path in
        // aRefundOnlyKeepsWhetherTheGoodsCame stores 2.
        assertEquals(1, refund.getRefundTypeKey());
        assertEquals("40", refund.getLineBean().getRefundMoney());
        RefundProgressBean applied = progress(refund.getId()).rows.get(0);
        // The first progress entry is built from the form, one "label：value" line per field, with
        // money as ¥40; the photo is not in the text but counted in getRefoundDetail, hence the
        // size of 1.
        assertEquals("退款类型：退货退款\n货物状态：已收货\n原因：发错货\n金额：¥40\n退款说明：包装破损\n上传凭证：", applied.getContent());
        assertEquals(1, applied.getRefoundDetail().size());
    }

    @Test
    public void listMyRefundsAndShowOne() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        // Tab index 4 is where the refunds row is reached; settle() lets the tab's loading finish
        // before tapping.
        main.setCurrentTab(4);
        user.settle();
        user.tapRow(main, "退换货");
        RefundListActivity list = user.next(main, RefundListActivity.class);
        // The first argument prints every text on the screen if the product is missing, to help
        // when the list did not load.
        assertTrue(user.texts(list).toString(), user.shows(list, "有机燕麦片"));
        assertTrue(user.shows(list, "商家同意退款"));
        assertTrue(user.shows(list, "仅退款"));
        // Finds the list row by its product name and clicks that row's own detail button, so the
        // right refund opens.
        TextView more = user.row(list, "有机燕麦片").findViewById(R.id.detailBtn);
        user.click(more);
        RefundDetailActivity detail = user.next(list, RefundDetailActivity.class);
        assertTrue(user.shows(detail, "商家已同意，请退货至"));
        assertTrue(user.shows(detail, "退货地址：杭州市西湖区文三路1号\n收件人：码头售后\n退货说明：请保持包装完好"));
        assertTrue(user.shows(detail, "¥30"));
        assertTrue(user.shows(detail, "商品质量问题"));
        assertTrue(user.shows(detail, "TK202405110001"));
        assertTrue(user.shows(detail, "填写退货物流"));
    }

    @Test
    public void cancelsAnApplication() throws Exception {
        // Opens the detail straight from the refund id under "key_id", skipping the list.
        RefundDetailActivity detail = user.open(RefundDetailActivity.class, new Intent().putExtra("key_id", APPLIED));
        assertTrue(user.shows(detail, "申请中，请等待商家处理"));
        user.tap(detail, "撤销申请");
        assertEquals("确定撤销退款申请么？", user.dialog());
        user.confirm();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(user.shows(detail, "退款关闭"));
        assertTrue(user.shows(detail, "协商历史"));
        // Checks the server's stored status, not only the label, so the cancel must really reach
        // the server.
        assertEquals(6, refund(APPLIED).getStatusKey());
    }

    @Test
    public void sendsTheGoodsBackWithAScannedNumberAndAPhoto() throws Exception {
        RefundAddressActivity address = address();
        user.click(address, R.id.logisticsCompanyEt);
        LogisticsCompanyActivity companies = user.next(address, LogisticsCompanyActivity.class);
        // Typing into the search field filters the company list before the row is tapped.
        user.type(companies, R.id.searchEt, "圆通");
        user.tapRow(companies, "圆通速递");
        user.back(address, companies);

        // The camera permission is granted before the scan button is pressed, so the scan path
        // runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.click(address, R.id.scanCodeBtn);
        TCCodeActivity scanner = user.next(address, TCCodeActivity.class);
        Camera camera = Camera.open();
        // Feeds one preview frame built by User.barcode with the code in it; decoding it is what
        // closes the scanner and fills the number field checked below.
        scanner.onPreviewFrame(User.barcode(camera, "YT1234567890"), camera);
        user.back(address, scanner);
        assertEquals("YT1234567890", ((TextView) address.findViewById(R.id.logisticsNumberEt)).getText().toString());

        user.click(address, R.id.addImgLayout);
        // Option 0 of the image chooser starts a camera capture, which the assertions below
        // confirm.
        user.choose(0);
        Intent shot = shadowOf(address).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a photo under the app's original-image directory with the file name the capture
        // intent asked for, then reports RESULT_OK with null data, as a capture to EXTRA_OUTPUT
        // does.
        User.photo(new File(TCImagePathManager.getInstance().getOriginalPath(), photo.getLastPathSegment()));
        shadowOf(address).receiveResult(shot, Activity.RESULT_OK, null);
        user.type(address, R.id.remarkEt, "已寄回");
        user.click(address, R.id.sumbitBt);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the shipping details are submitted the status key is 5; returnShippingNeedsA…
        // shows it is still 4 while nothing has been submitted.
        assertEquals(5, refund(AGREED).getStatusKey());
        RefundProgressBean sent = progress(AGREED).rows.get(0);
        assertEquals("物流公司：圆通速递\n物流单号：YT1234567890\n退货说明：已寄回\n上传凭证：", sent.getContent());
        assertEquals(1, sent.getRefoundDetail().size());
    }

    @Test
    public void showsTheProgressAndOpensCustomerService() throws Exception {
        RefundDetailActivity detail = user.open(RefundDetailActivity.class, new Intent().putExtra("key_id", AGREED));
        user.tap(detail, "退款进度");
        RefundProgressActivity progress = user.next(detail, RefundProgressActivity.class);
        assertTrue(user.texts(progress).toString(), user.shows(progress, "商家同意退款"));
        assertTrue(user.shows(progress, "买家申请退款"));
        assertTrue(user.shows(progress, "退款类型：退货退款\n货物状态：未收货\n原因：商品质量问题\n金额：¥30\n退款说明：燕麦受潮\n"));
        user.click(progress, R.id.customerServiceBtn);
        // Only the class of the next started activity is checked; the chat screen itself is not
        // run.
        assertEquals(ChattingActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheRefundRules() throws Exception {
        RefundEntranceActivity entrance = entrance("202405120001");
        user.tap(entrance, "规则");
        XWebActivity web = user.next(entrance, XWebActivity.class);
        // Reads the URL the web view last loaded and then fetches it for real, so the test needs
        // that address to be reachable.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // A Scanner with the "\\A" delimiter returns the whole stream as one token, so the
            // check searches the full page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("退货说明"));
        }
    }

    @Test
    public void anUnshippedOrderOnlyRefundsAndNeedsAmountAndAccount() throws Exception {
        RefundEntranceActivity entrance = entrance("202405070001");
        // For the unshipped order the return-goods option is hidden, leaving refund only.
        assertFalse(entrance.findViewById(R.id.refundGoodsLayout).isShown());
        user.click(entrance, R.id.refundOnlyLayout);
        RefundApplyActivity apply = user.next(entrance, RefundApplyActivity.class);
        assertFalse(apply.findViewById(R.id.goodsStatusContainer).isShown());
        assertFalse(apply.findViewById(R.id.quantityLayout).isShown());
        // Validation checks the amount before the account: an empty form reports the amount, and
        // filling the amount then reports the account.
        user.click(apply, R.id.sumbitBt);
        assertEquals("请输入退款金额", user.dialog());
        user.type(apply, R.id.maxMoneyEt, "20");
        user.click(apply, R.id.sumbitBt);
        assertEquals("请输入您的支付宝账号", user.dialog());
        // The total stays at the buyer's two starting refunds, proving that neither rejected
        // submit created one.
        assertEquals(2, refunds().total);
    }

    @Test
    public void aRefundOnlyKeepsWhetherTheGoodsCame() throws Exception {
        RefundApplyActivity apply = apply("202405120001", R.id.refundOnlyLayout);
        assertFalse(apply.findViewById(R.id.quantityLayout).isShown());
        user.click(apply, R.id.goodStatusEt);
        // Option 1 of the goods-status list is the value the progress text below records.
        user.choose(1);
        user.type(apply, R.id.maxMoneyEt, "50");
        user.type(apply, R.id.alipayAccountEt, "buyer@example.com");
        user.click(apply, R.id.sumbitBt);
        user.confirm();
        RefundBean refund = refunds().rows.get(0);
        assertEquals(2, refund.getRefundTypeKey());
        // The order holds two lines; only this line's quantity is refunded.
        assertEquals("2", server.row("Refund", refund.getId()).get("Quantity").getAsString());
        // The goods status chosen on the form is kept in the first progress entry even though the
        // type is refund only.
        assertTrue(progress(refund.getId()).rows.get(0).getContent().startsWith("退款类型：仅退款\n货物状态：未收货\n"));
    }

    @Test
    public void returnShippingNeedsACompanyAndANumberAndScansUntilACodeIsSeen() throws Exception {
        RefundAddressActivity address = address();
        user.click(address, R.id.sumbitBt);
        assertEquals("请选择物流公司", user.dialog());
        user.click(address, R.id.logisticsCompanyEt);
        LogisticsCompanyActivity companies = user.next(address, LogisticsCompanyActivity.class);
        user.tapRow(companies, "顺丰速运");
        user.back(address, companies);
        user.click(address, R.id.sumbitBt);
        assertEquals("请输入物流单号", user.dialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.click(address, R.id.scanCodeBtn);
        TCCodeActivity scanner = user.next(address, TCCodeActivity.class);
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame of width×height×3/2 bytes, the size of one NV21 preview frame (a 640×480
        // preview gives 460800); it holds no code, so the scanner must stay open.
        scanner.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
        assertFalse(scanner.isFinishing());
        // Nothing was submitted, so the agreed refund keeps status key 4.
        assertEquals(4, refund(AGREED).getStatusKey());
    }

    // ---------------------------------------------------------------- the way there

    private RefundEntranceActivity entrance(String orderNo) throws Exception {
        // The empty anonymous subclass keeps OrderBean as a type argument in its generic
        // superclass, where it can be read at runtime.
        Call<OrderBean> orders = new Call<OrderBean>() {
        };
        OrderFactory.query(RuntimeEnvironment.getApplication(), 0, 0, orders);
        OrderBean order = null;
        // Keeps the last order whose number matches; if none matches, order stays null and null is
        // put in the intent.
        for (OrderBean one : server.await(orders).rows) {
            order = orderNo.equals(one.getOrderNo()) ? one : order;
        }
        // The order bean itself travels under "key_intent"; applying for after-sales from that
        // page opens the entrance.
        orderDetail = user.open(OrderDetailActivity.class, new Intent().putExtra("key_intent", order));
        user.tap(orderDetail, "申请售后");
        return user.next(orderDetail, RefundEntranceActivity.class);
    }

    private RefundApplyActivity apply(String orderNo, int type) throws Exception {
        RefundEntranceActivity entrance = entrance(orderNo);
        // type is the view id of the option to click, refundGoodsLayout or refundOnlyLayout.
        user.click(entrance, type);
        return user.next(entrance, RefundApplyActivity.class);
    }

    private RefundAddressActivity address() throws Exception {
        // The agreed refund is the one whose detail offers the return-shipping action.
        RefundDetailActivity detail = user.open(RefundDetailActivity.class, new Intent().putExtra("key_id", AGREED));
        user.tap(detail, "填写退货物流");
        return user.next(detail, RefundAddressActivity.class);
    }

    // ---------------------------------------------------------------- the server's data

    private Call<RefundBean> refunds() throws InterruptedException {
        Call<RefundBean> call = new Call<RefundBean>() {
        };
        RefundFactory.query(RuntimeEnvironment.getApplication(), 0, call);
        return server.await(call);
    }

    private RefundBean refund(String id) throws InterruptedException {
        Call<RefundBean> call = new Call<RefundBean>() {
        };
        RefundFactory.queryById(RuntimeEnvironment.getApplication(), id, call);
        // Reads the single row the by-id query returns.
        return server.await(call).row;
    }

    private Call<RefundProgressBean> progress(String id) throws InterruptedException {
        Call<RefundProgressBean> call = new Call<RefundProgressBean>() {
        };
        RefundFactory.queryProgress(RuntimeEnvironment.getApplication(), id, call);
        return server.await(call);
    }
}
