/*
 * Drives the cart tab as a logged-in shopper would and checks both the screen and the server's
 * Shopping_Cart rows after each action. Every test starts from openCart, so the cart is already
 * loaded when the test body runs.
 */
package com.zendaren.babymarket.activity.order;

import android.view.View;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart jobs on the cart tab of 13811000001 (stubs/server/data/orders.json): a box of
 * nuts (88) and two jars of honey (58 each), both in the Hangzhou warehouse.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Id of the nuts line in Shopping_Cart. CheckoutJobsTest also uses it to check that the line
     * is gone once an order is submitted.
     */
    static final String NUTS_LINE = "11100000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    private MainActivity main;

    @Before
    public void openCart() throws Exception {
        user.logIn("13811000001", "123456");
        main = user.open(MainActivity.class, null);
        user.tap(main, "购物车");
        // The cart fills in from the server after the tab shows, so setup waits for the nuts line
        // before any test looks at rows.
        server.waitFor(() -> user.shows(main, "每日坚果礼盒"));
    }

    @Test
    public void theCartShowsItsLinesByWarehouseAndSendsAChangedQuantity() throws Exception {
        // "tab3" is the tag the main screen gives the cart fragment.
        View cart = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        assertEquals("购物车", ((TextView) cart.findViewById(R.id.tc_top_center)).getText().toString());
        List<String> texts = user.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("杭州仓", "每日坚果礼盒", "百花蜂蜜")));
        user.click(main, R.id.cb_all);
        // The count is of lines, not pieces. Nuts plus honey make 2, even though the honey line
        // has quantity 2.
        assertTrue(user.shows(main, "去结算(2)"));
        // 88 + 2 × 58 = 204.
        assertTrue(user.shows(main, "¥204.00"));

        user.click(user.row(main, "每日坚果礼盒").findViewById(R.id.ib_plus));
        // One plus on the nuts row reaches the server at once. Quantity 1 becomes 2 and Money
        // becomes 2 × 88 = 176, so the chosen total goes from 204 to 292.
        assertEquals("2", server.row("Shopping_Cart", NUTS_LINE).get("Qnty").getAsString());
        assertEquals("176", server.row("Shopping_Cart", NUTS_LINE).get("Money").getAsString());
        assertTrue(user.shows(main, "¥292.00"));
    }

    @Test
    public void editModeDeletesTheChosenLine() throws Exception {
        // In edit mode bt_submit deletes the chosen lines instead of checking them out.
        user.tap(main, "编辑");
        assertTrue(user.shows(main, "完成"));
        assertTrue(user.shows(main, "删除"));
        user.click(user.row(main, "每日坚果礼盒").findViewById(R.id.childCb));
        user.click(main, R.id.bt_submit);
        assertFalse(user.shows(main, "每日坚果礼盒"));
        assertTrue(user.shows(main, "百花蜂蜜"));
        assertEquals(null, server.row("Shopping_Cart", NUTS_LINE));
        // Deleting the nuts line leaves the honey line as it was, still with quantity 2.
        assertEquals("2", server.row("Shopping_Cart", "11100000-0000-4000-8000-000000000002").get("Qnty").getAsString());
    }

    @Test
    public void withNothingChosenNeitherCheckoutNorDeleteRuns() throws Exception {
        user.click(main, R.id.bt_submit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        user.tap(main, "编辑");
        // Cleared so the next check sees a toast raised by the delete button, not the one left
        // over from checkout.
        ShadowToast.reset();
        user.click(main, R.id.bt_submit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(user.shows(main, "每日坚果礼盒"));
        // Neither press may open the confirm screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

}
