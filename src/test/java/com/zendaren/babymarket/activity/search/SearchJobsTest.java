/*
 * Robolectric tests of product search against the stub server. They start at the home page's
 * search bar, the search screen with its hot words and local history, and a search scoped to a
 * special opened from a banner. Searches go through search(), which fills the box and fires the
 * keyboard's search action. Server-side results are read back with count(), which scans the raw
 * "Search" rows for a keyword's counter. started() consumes and checks the next activity the
 * application started.
 */
package com.zendaren.babymarket.activity.search;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.bean.BannerBean;
import com.zendaren.babymarket.util.GlobalUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: from the home page's search bar with the server's hot words and the local
 * history, clearing that history, and a search inside a special.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);

    @Test
    public void searchFromTheHomePageCountsTheKeywordAndKeepsItInTheHistory() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        user.click(main, R.id.searchTv);
        SearchActivity search = user.next(main, SearchActivity.class);
        assertTrue(user.shows(search, "牛奶"));
        // A hidden or zero-size view has no visible rect, so this checks that the hot-word area
        // really has room on screen.
        assertTrue(onScreen(search.findViewById(R.id.hotLayout)));
        assertTrue(user.shows(search, "暂无搜索记录"));

        search("咖啡", search);
        SearchProductActivity results = user.next(search, SearchProductActivity.class);
        assertTrue(user.shows(results, "手冲咖啡壶"));
        assertTrue(user.shows(results, "便携咖啡机"));
        assertFalse(user.shows(results, "进口纯牛奶 1L"));
        user.tapRow(results, "磨豆机");
        // started() takes the next intent the application launched; the id under "key_id" must be
        // that of the tapped product.
        assertEquals("90000000-0000-4000-8000-000000000022", started(ProductDetailActivity.class).getStringExtra("key_id"));
        user.back(search, results);
        assertFalse(user.shows(search, "暂无搜索记录"));
        // The server counts a keyword once per search; after one search of this new word its row
        // shows "1".
        assertEquals("1", count("咖啡"));

        // the chips of the history and of the hot words, the latest and the most searched first
        user.click(((ViewGroup) search.findViewById(R.id.historyLayout)).getChildAt(0));
        assertEquals("咖啡", user.next(search, SearchProductActivity.class).getIntent().getStringExtra("key_intent"));
        user.click(((ViewGroup) search.findViewById(R.id.hotLayout)).getChildAt(0));
        user.next(search, SearchProductActivity.class);
        assertEquals("2", count("咖啡"));
        // The first hot-word chip is the most searched word; tapping it adds one to that word's
        // count, as the history chip did for the other.
        assertEquals("11", count("牛奶"));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        SearchActivity search = user.open(SearchActivity.class, null);
        search("坚果", search);
        assertFalse(user.shows(search, "暂无搜索记录"));
        user.tap(search, "清除");
        assertEquals("删除最近搜索记录", ShadowToast.getTextOfLatestToast());
        assertTrue(user.shows(search, "暂无搜索记录"));
        // A freshly opened search screen is also empty, so clearing removes the stored history and
        // not just the views.
        assertTrue(user.shows(user.open(SearchActivity.class, null), "暂无搜索记录"));
    }

    @Test
    public void searchInsideASpecialFindsOnlyItsProducts() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        BannerBean banner = new BannerBean();
        // A banner with link type key "3" and a subject id opens the results screen for that
        // subject.
        banner.setLinkTypeKey("3");
        banner.setSubjectId("38000000-0000-4000-8000-000000000002");
        GlobalUtil.onBannerAction(main, banner);
        SearchProductActivity results = user.next(main, SearchProductActivity.class);
        assertTrue(user.shows(results, "进口纯牛奶 1L"));
        search("坚果", results);
        // Neither product shows, even the one whose name holds the keyword, because the search
        // stays inside the special.
        assertFalse(user.shows(results, "进口纯牛奶 1L"));
        assertFalse(user.shows(results, "每日坚果礼盒"));
        search("牛奶", results);
        user.tapRow(results, "进口纯牛奶 1L");
        assertEquals("30000000-0000-4000-8000-000000000001", started(ProductDetailActivity.class).getStringExtra("key_id"));
    }

    /**
     * Types the keyword and presses the keyboard's search key.
     */
    private void search(String keyword, android.app.Activity screen) throws InterruptedException {
        EditText box = screen.findViewById(R.id.searchEt);
        box.setText(keyword);
        // Fires the editor action as the keyboard's search key would; settle() then lets the
        // search finish.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        user.settle();
    }

    private String count(String keyword) throws ReflectiveOperationException {
        // Scans every stored search row; returns null when the keyword was never counted.
        for (JsonObject row : server.rows("Search")) {
            if (keyword.equals(row.get("Keyword").getAsString())) {
                return row.get("Count").getAsString();
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns true only when some part of the view is visible on screen.
        return view.getGlobalVisibleRect(new Rect());
    }

    private static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the next started activity is the expected class; the intent is consumed
        // either way.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
