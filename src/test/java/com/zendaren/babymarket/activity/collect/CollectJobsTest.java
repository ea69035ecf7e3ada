/*
 * Checks one member's follow and collection screen. It has three tabs (people followed, trends,
 * products), a search bar that filters the current tab, and cancel buttons that must also remove
 * rows on the server. @Before logs in and reaches CollectActivity through the main screen's last
 * bottom tab. page(), search() and tab() then read and drive the pager from there.
 */
package com.zendaren.babymarket.activity.collect;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.JsonPrimitive;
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

import takecare.lib.widget.TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The collection jobs of 小钱 (13810000001, stubs/server/data/products.json), who follows 阿周 and 团长 and
 * has collected milk, nuts and 小李's note about the milk.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    private CollectActivity collect;

    /**
     * Opens my follows and collections from my page, as 小钱 does.
     */
    @Before
    public void openCollections() throws Exception {
        user.logIn("13810000001", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.mainBottomBar);
        // The bar's last child is the member's own page, whatever the number of tabs.
        user.click(bar.getChildAt(bar.getChildCount() - 1));
        user.click(main, R.id.attentionCountLayout);
        collect = user.next(main, CollectActivity.class);
    }

    @Test
    public void showsMyFollowsTrendsAndProductsFilteredByTheSearch() throws Exception {
        assertTrue(page(0).containsAll(Arrays.asList("阿周", "团长")));
        // search() types and then settles, so the filtered list is answered and drawn before
        // page() reads it.
        search("团");
        assertFalse(page(0).contains("阿周"));
        assertTrue(page(0).contains("团长"));

        tab(1);
        assertTrue(page(1).contains("今天买的牛奶很好喝 #晒单"));
        tab(2);
        assertTrue(page(2).containsAll(Arrays.asList("进口纯牛奶 1L", "每日坚果礼盒")));
        search("坚果");
        assertFalse(page(2).contains("进口纯牛奶 1L"));
        assertTrue(page(2).contains("每日坚果礼盒"));
    }

    @Test
    public void unfollowsAPerson() throws Exception {
        user.click(user.row(collect, "团长").findViewById(R.id.authBtn));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        // The page must hold exactly these two texts in this order, so the unfollowed person's row
        // is gone.
        assertEquals(Arrays.asList("阿周", "取消关注"), page(0));
        // The follow row with this Id must be gone from the Attention table; a missing Id field
        // gives null, which never equals the JsonPrimitive.
        assertFalse(server.rows("Attention").stream().anyMatch(r -> new JsonPrimitive("10a40000-0000-4000-8000-000000000002").equals(r.get("Id"))));
    }

    @Test
    public void removesACollectedProductAndTrendForGood() throws Exception {
        tab(2);
        user.click(user.row(collect, "每日坚果礼盒").findViewById(R.id.cancelBtn));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(page(2).contains("每日坚果礼盒"));
        // Searching again requests the list anew, so the removed product must stay gone on the
        // server, not only in the adapter.
        search("坚");
        assertFalse(page(2).contains("每日坚果礼盒"));

        tab(1);
        user.click(user.row(collect, "今天买的牛奶很好喝 #晒单").findViewById(R.id.cancelCollectBtn));
        assertFalse(page(1).contains("今天买的牛奶很好喝 #晒单"));
        // No Favorite row created by the member may remain except the one for the object ending in
        // 0001.
        assertFalse(server.rows("Favorite").stream().anyMatch(r -> new JsonPrimitive("10a00000-0000-4000-8000-000000000001").equals(r.get("CreatorId"))
                && !new JsonPrimitive("30000000-0000-4000-8000-000000000001").equals(r.get("FavoriteObjectId"))));
    }

    /**
     * The texts that the tab's page shows.
     */
    private List<String> page(int position) {
        ViewPager pager = collect.findViewById(R.id.viewPager);
        // Reads the page through the pager's adapter by position rather than through the fragment
        // manager.
        return user.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView());
    }

    private void search(String key) throws InterruptedException {
        user.type(collect, R.id.searchBar, key);
        user.settle();
    }

    private void tab(int position) throws InterruptedException {
        ((TabLayout) collect.findViewById(R.id.tabLayout)).getTabAt(position).select();
        user.settle();
    }
}
