package com.zendaren.babymarket.app;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.home.HomeJobsTest;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.search.SearchProductActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page inside the app, opened from the home page's curated item that links to it
 * (data/home.json): its bridge answers the page's calls and its links to a share, a product or a
 * search open those screens. Robolectric's WebView runs no JavaScript, so the calls and links of
 * the page reach the screen's web view client as the WebView would hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private static final String PAGE = "http://localhost:8080/web/h9-activity.html";

    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);
    private XWebActivity web;
    private WebView view;
    private WebViewClient client;

    @Before
    public void openThePage() throws Exception {
        user.logIn("13800000001", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        user.click(HomeJobsTest.curated(main, "90000000-0000-4000-8000-000000000012"));
        web = user.next(main, XWebActivity.class);
        view = web.getWebView();
        client = shadowOf(view).getWebViewClient();
    }

    @Test
    public void pageOpensUnderItsTitleAndTheBridgeAnswersItsCalls() throws Exception {
        assertTrue(user.shows(web, "春日活动"));
        ShadowWebView page = shadowOf(view);
        assertEquals(PAGE, page.getLastLoadedUrl());
        client.onPageStarted(view, PAGE, null);
        client.onPageFinished(view, PAGE);
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:(function(){if(window.TCBridge)"));

        assertEquals("javascript:TCBridge.answer(\"1\",\"10000000-0000-4000-8000-000000000001\")",
                call("getCurrentMemberIdFromNative", 1));
        assertEquals("javascript:TCBridge.answer(\"2\",\"" + XAppData.getInstance().getSession() + "\")",
                call("getSessionFromNative", 2));
        assertTrue(call("getMemberInfoFromNative", 3).contains("\\\"Nickname\\\":\\\"小张\\\""));
        // a log of the page gets no answer
        assertEquals(call("getMemberInfoFromNative", 3), call("sendConsoleLogToNative", 4));
        // a page that a link leads to elsewhere is handed nothing
        client.onPageStarted(view, "http://example.com/", null);
        String answered = page.getLastLoadedUrl();
        assertEquals(answered, call("getSessionFromNative", 5));
        assertEquals(answered, call("getMemberInfoFromNative", 6));
    }

    @Test
    public void linksToAProductASearchAndAShareOpenTheirScreens() throws Exception {
        assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost:8080/web/product_detail.aspx?Id=30000000-0000-4000-8000-000000000002"));
        Intent product = next(ProductDetailActivity.class);
        assertEquals("30000000-0000-4000-8000-000000000002", product.getStringExtra("key_id"));

        assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost:8080/web/babymarket.action.search?keyword=%E7%89%9B%E5%A5%B6"));
        assertEquals("牛奶", next(SearchProductActivity.class).getStringExtra("key_intent"));

        assertTrue(client.shouldOverrideUrlLoading(view, "http://localhost:8080/web/babymarket.action.share"));
        Intent share = next(TrendShareActivity.class);
        assertEquals(3, share.getIntExtra("key_door", 0));
        assertEquals(PAGE, share.getStringExtra("key_url"));
        assertEquals("春日活动", share.getStringExtra("key_title"));

        // any other link loads in the page
        assertFalse(client.shouldOverrideUrlLoading(view, "http://localhost:8080/web/share-rule.html"));
    }

    /**
     * What the page's TCBridge.callHandler(name, null, callback) hands the web view client; the
     * answer is the script the bridge then runs in the page.
     */
    private String call(String handler, int id) throws InterruptedException {
        assertTrue(client.shouldOverrideUrlLoading(view, "tcbridge://call?name=" + handler + "&id=" + id + "&data="));
        user.settle();
        return shadowOf(view).getLastLoadedUrl();
    }

    private static Intent next(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
