/*
 * Covers jobs that leave the app: customer-service chat through ChattingActivity, sharing through
 * TrendShareActivity and the WeChat result screen WXEntryActivity, and dialling the hotline. Each
 * test logs in through User against ServerRule's stub server, opens the starting screen and
 * follows the intent it starts. Shares are counted afterwards by reading the server's share
 * records, so each count proves how many records the screens wrote. paidOrder and shares fetch
 * data through the app's own factory and read task, then block on the ServerRule.Call until the
 * answer arrives.
 */
package com.zendaren.babymarket.activity.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.mobileim.ChattingActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.special.SpecialDetailActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.order.OrderDetailActivity;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.ShareBean;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import takecare.net.task.TCReadAllTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs through outside services (jobs.md section 15): customer-service chat through the IM
 * stand-in, sharing through the share stand-in and WeChat's result screen, and the hotline; the
 * deep links are in DeepLinkTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareChatLinkJobsTest {

    /**
     * The product whose chat and share flows are exercised, shared by several tests.
     */
    private static final String HONEY = "30000000-0000-4000-8000-000000000005";

    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);

    @Test
    public void chatsWithCustomerServiceFromMyPage() throws Exception {
        user.logIn("13800000003", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.mainBottomBar);
        // The last child of the bottom bar is the tab that holds the customer-service button.
        user.click(bar.getChildAt(bar.getChildCount() - 1));
        user.click(main, R.id.customerServiceBtn);
        ChattingActivity chat = user.next(main, ChattingActivity.class);
        assertTrue(user.shows(chat, "示例客服"));
        // The chat page's root view must use the app's background colour, read as a ColorDrawable.
        ViewGroup page = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(chat.getResources().getColor(R.color.colorBackground), ((ColorDrawable) page.getBackground()).getColor());
    }

    @Test
    public void chatsFromAProductAndAnOrder() throws Exception {
        user.logIn("13800000001", "123456");
        ProductDetailActivity product = user.open(ProductDetailActivity.class, new Intent().putExtra("key_id", HONEY));
        user.click(product, R.id.contactBtn);
        assertTrue(user.shows(user.next(product, ChattingActivity.class), "老友码头"));
        // paidOrder fetches the order from the server so the detail screen gets a complete
        // OrderBean.
        OrderDetailActivity order = user.open(OrderDetailActivity.class, new Intent().putExtra("key_intent", paidOrder()));
        assertTrue(user.shows(order, "联系客服"));
        user.click(order, R.id.oneBtn);
        assertTrue(user.shows(user.next(order, ChattingActivity.class), "老友码头"));
    }

    @Test
    public void refusesTheChatWithoutAnImAccount() throws Exception {
        // This account has no IM account, so contacting shows the alert instead of opening a chat.
        user.logIn("13800000002", "123456");
        ProductDetailActivity product = user.open(ProductDetailActivity.class, new Intent().putExtra("key_id", HONEY));
        user.click(product, R.id.contactBtn);
        assertEquals("即时聊天账号异常，请联系管理员...", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void callsTheHotlineFromAnOrder() throws Exception {
        user.logIn("13800000001", "123456");
        OrderDetailActivity order = user.open(OrderDetailActivity.class, new Intent().putExtra("key_intent", paidOrder()));
        user.click(order, R.id.callLayout);
        Intent dial = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void sharesAProductToEachPlatformAndCopiesItsLink() throws Exception {
        user.logIn("13800000001", "123456");
        ProductDetailActivity product = user.open(ProductDetailActivity.class, new Intent().putExtra("key_id", HONEY));
        user.menu(product);
        Intent share = shadowOf(product).getNextStartedActivity();
        // Grid positions 1 to 5 share and toast success, while 6 copies the link. A fresh screen
        // is built from the same intent each round because every click finishes the screen.
        for (int platform = 1; platform <= 6; platform++) {
            TrendShareActivity screen = Robolectric.buildActivity(TrendShareActivity.class, share).setup().get();
            user.click(screen.findViewById(R.id.gridView), platform);
            assertEquals(platform < 6 ? "分享成功" : "复制到粘贴板", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
        ClipboardManager clipboard = (ClipboardManager) product.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("web/product-detail.html?id=" + HONEY));
        List<ShareBean> shares = shares();
        // Five records, one per share; copying the link writes none.
        assertEquals(5, shares.size());
        for (ShareBean one : shares) {
            assertEquals(HONEY, one.getSourceId());
            assertEquals("Product", one.getSourceType());
        }
    }

    @Test
    public void sharesAWebPageAndASpecial() throws Exception {
        user.logIn("13800000001", "123456");
        List<Intent> doors = new ArrayList<>();
        XWebActivity web = user.open(XWebActivity.class, new Intent().putExtra("key_url", "http://localhost/web/share-rule.html"));
        WebView webView = web.getWebView();
        // Handing the share URL to the web client makes XWebActivity start the share screen with
        // key_door 3, while the special's menu uses 4.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/babymarket.action.share");
        doors.add(shadowOf(web).getNextStartedActivity());
        SpecialDetailActivity special = user.open(SpecialDetailActivity.class, new Intent().putExtra("key_id", "38000000-0000-4000-8000-000000000001"));
        user.menu(special);
        doors.add(shadowOf(special).getNextStartedActivity());
        for (Intent door : doors) {
            TrendShareActivity screen = user.open(TrendShareActivity.class, door);
            user.click(screen.findViewById(R.id.gridView), 2);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, doors.get(0).getIntExtra("key_door", 0));
        assertEquals(4, doors.get(1).getIntExtra("key_door", 0));
        assertEquals(2, shares().size());
    }

    @Test
    public void weChatHandsItsShareResultBack() throws Exception {
        user.logIn("13800000001", "123456");
        user.open(TrendShareActivity.class, new Intent().putExtra("key_door", 2));
        // errCode -2 yields the cancel toast and 0 the success toast; only the success writes a
        // record, so the count is 1.
        user.weChatAnswers(WXEntryActivity.class, shared(-2));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        user.weChatAnswers(WXEntryActivity.class, shared(0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shares().size());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * WeChat's answer when a share ends with the error code.
     */
    private static SendMessageToWX.Resp shared(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    /**
     * The buyer 13800000001's paid order of stubs/server/data/wemall.json.
     */
    private OrderBean paidOrder() throws InterruptedException {
        // The empty body makes an anonymous subclass, so the type argument OrderBean stays in the
        // class's generic signature.
        Call<OrderBean> call = new Call<OrderBean>() {
        };
        OrderFactory.queryDetail(RuntimeEnvironment.getApplication(), "16000000-0000-4000-8000-000000000002", call);
        // await blocks until the call's callback fires, then returns its single row.
        return server.await(call).row;
    }

    /**
     * The server's share records.
     */
    private List<ShareBean> shares() throws InterruptedException {
        Call<ShareBean> call = new Call<ShareBean>() {
        };
        TCReadAllTask task = new TCReadAllTask(RuntimeEnvironment.getApplication());
        // This operation id selects the share records to read back.
        task.builder().addOperationId("a2a744c3-94cd-055d-3d90-3e5d01864dba");
        task.execute(call);
        return server.await(call).rows;
    }
}
