/*
 * Checks the specials under Robolectric against the ServerRule server: "more" on the home page's
 * specials switches to the specials tab, a special's detail shows its products, a product opens
 * its detail, and the menu shares the special. The test follows one path, so each check depends on
 * the screens reached before it.
 */
package com.zendaren.babymarket.activity.main.special;

import android.content.Intent;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The specials: the specials tab, reached by "more" on the home page's specials, and one
 * special with its products, from the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);

    @Test
    public void moreOpensTheSpecialsTabAndASpecialShowsItsProducts() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        // "More" moves to the specials tab, where the home page's products no longer show.
        user.click(main, R.id.titleMoreBtn);
        assertTrue(user.shows(main, "专题精选"));
        assertTrue(user.shows(main, "海外直采"));
        assertFalse(user.shows(main, "每日坚果礼盒"));

        user.tapRow(main, "春季特卖");
        SpecialDetailActivity special = user.next(main, SpecialDetailActivity.class);
        assertTrue(user.shows(special, "春季特卖，精选好物低至八折。"));
        assertTrue(user.shows(special, "进口纯牛奶 1L"));
        user.tapRow(special, "每日坚果礼盒");
        // The product's id travels as the string extra key_id.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("30000000-0000-4000-8000-000000000002", product.getStringExtra("key_id"));

        // The menu opens the share screen with key_door 4 and a key_url ending in the special's
        // web page for this id.
        user.menu(special);
        TrendShareActivity share = user.next(special, TrendShareActivity.class);
        assertEquals(4, share.getIntent().getIntExtra("key_door", 0));
        assertTrue(share.getIntent().getStringExtra("key_url").endsWith("web/sale-detail.html?id=38000000-0000-4000-8000-000000000001"));
    }
}
