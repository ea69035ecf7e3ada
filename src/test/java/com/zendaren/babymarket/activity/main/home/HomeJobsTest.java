/*
 * Drives the home tab of the main screen under Robolectric against the server held by the
 * ServerRule field. Each test opens MainActivity through the shared User helper, acts on views,
 * and then checks visible texts, adapters and the intents that taps start. The private helpers
 * select a tab and return its fragment, find the banner's pager or a nested ScrollView, pop the
 * next started intent and check one extra, and reproduce a scroll to the end or a pull to refresh,
 * which Robolectric does not do by itself. Tests must assign main before calling page(), and call
 * user.settle() after an action so pending server answers land before asserting.
 */
package com.zendaren.babymarket.activity.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.category.CategoryHomeFrag;
import com.zendaren.babymarket.activity.main.category.CategoryProductListActivity;
import com.zendaren.babymarket.activity.main.special.SpecialDetailActivity;
import com.zendaren.babymarket.activity.main.wemall.WeMallFrag;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingHomeFrag;
import com.zendaren.babymarket.activity.search.SearchProductActivity;
import com.zendaren.babymarket.activity.system.ADWindowActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.ADBean;
import com.zendaren.babymarket.bean.DelicateBean;
import com.zendaren.babymarket.bean.ProductCategoryBean;
import com.zendaren.babymarket.bean.ProductModifyBean;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.SystemFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import takecare.lib.widget.photopicker.PhotoDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of the main screen against the server replacement (stubs/server/data.json
 * and data/home.json): its pages by home category, their sections and lists, and where a tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Must stay declared above user: field initializers run in order, and User is handed this very
     * instance, so both talk to the same server.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);
    /**
     * Assigned by each test before page() is used, since page() reads its tab layout and pager.
     */
    private MainActivity main;

    /**
     * Runs before every test so each one starts as a guest, whatever session an earlier test left
     * in the XAppData instance; tests that need a member log in themselves.
     */
    @Before
    public void guest() {
        XAppData.getInstance().setLogout();
    }

    @Test
    public void homePageShowsTheServersSectionsAndTheOwnerAlsoHisShop() throws Exception {
        main = user.open(MainActivity.class, null);
        List<String> texts = user.texts(main);
        // Every string must be among the texts User.texts collects; the failure message prints the
        // whole list to show what was there instead.
        for (String text : new String[]{"首页", "食品", "众筹", "每日坚果礼盒限时特价", "精选好物", "春季特卖", "进口纯牛奶 1L"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // the banner leaves out the poster that is not for the home page
        assertEquals(2, pager(main.findViewById(R.id.itemBanner)).getAdapter().getCount());
        // A guest has no shop tab; the same text shows up only after the log-in at the end of this
        // test.
        assertFalse(texts.contains("微商城"));
        // Looked up inside the pager, so this is the refresh layout of the page now shown, not of
        // another page.
        SwipeRefreshLayout refresh = main.findViewById(R.id.viewPager).findViewById(R.id.refreshHas);
        pull(refresh);
        // After the pull the refresh flag that pull() set must be off again and the section must
        // still show, so a reload keeps the content.
        assertFalse(refresh.isRefreshing());
        assertTrue(user.shows(main, "每日坚果礼盒限时特价"));

        user.logIn("13800000003", "123456");
        // The log-in changes the tabs asynchronously; settling lets the new tab list arrive before
        // the check.
        user.settle();
        assertTrue(user.shows(main, "微商城"));
    }

    @Test
    public void arrowShowsTheCategoriesAndOneOpensItsPage() throws Exception {
        main = user.open(MainActivity.class, null);
        // The arrow opens the categories as a grid in a popup and hides the tab strip while the
        // popup shows.
        user.click(main, R.id.changeModeBtn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertFalse(main.findViewById(R.id.tabLayout).isShown());
        GridView grid = (GridView) popup.getContentView();
        // The grid holds one cell per tab, so both counts come from the same category list.
        assertEquals(((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount(), grid.getCount());
        // Cell 2 (position and id both 2) must close the popup, show the tabs again and move the
        // pager to page 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        user.settle();
        assertFalse(popup.isShowing());
        assertTrue(main.findViewById(R.id.tabLayout).isShown());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void bannerBulletinCuratedItemAndPopupOpenTheirTargets() throws Exception {
        main = user.open(MainActivity.class, null);
        // The banner's first page opens a product detail by key_id.
        user.click(pager(main.findViewById(R.id.itemBanner)).getChildAt(0));
        started(ProductDetailActivity.class, "key_id", "30000000-0000-4000-8000-000000000001");
        // bulletins newest first: a product, then a keyword
        user.click(((ViewGroup) main.findViewById(R.id.messageFlipper)).getChildAt(1));
        // The keyword bulletin starts a search with key_door 0, while the curated item further
        // down starts one with key_door 2.
        assertEquals(0, started(SearchProductActivity.class, "key_intent", "坚果").getIntExtra("key_door", 0));

        // Each curated item opens a different kind of target: a special, a search by key_id, and a
        // web page whose title travels in key_title.
        user.click(curated(main, "3b000000-0000-4000-8000-000000000002"));
        started(SpecialDetailActivity.class, "key_id", "38000000-0000-4000-8000-000000000001");
        user.click(curated(main, "90000000-0000-4000-8000-000000000011"));
        assertEquals(2, started(SearchProductActivity.class, "key_id", "38000000-0000-4000-8000-000000000001")
                .getIntExtra("key_door", 0));
        user.click(curated(main, "90000000-0000-4000-8000-000000000012"));
        assertEquals("春日活动", started(XWebActivity.class, "key_url", "http://localhost:8080/web/h9-activity.html")
                .getStringExtra("key_title"));

        // Fetches the ad the server offers, then reopens MainActivity with it as key_intent, which
        // leads to ADWindowActivity; tapping its image must open the advertised product.
        ServerRule.Call<ADBean> ads = new ServerRule.Call<ADBean>() {
        };
        SystemFactory.queryADWindow(RuntimeEnvironment.getApplication(), ads);
        server.await(ads);
        main = user.open(MainActivity.class, new Intent().putExtra("key_intent", ads.row));
        ADWindowActivity popup = user.next(main, ADWindowActivity.class);
        user.click(popup, R.id.adImageView);
        started(ProductDetailActivity.class, "key_id", "30000000-0000-4000-8000-000000000002");
    }

    /**
     * A list under a header (the crowdfunding page's) pages when its ScrollView comes to the end,
     * until a page brings no rows; a pull loads page 0 again, with the server's changes, and pages
     * again. Its products open as crowdfunding.
     */
    @Test
    public void homeListLoadsTheNextPageAtItsEndAndReloadsOnPull() throws Exception {
        main = user.open(MainActivity.class, null);
        CrowdfundingHomeFrag page = page(2);
        ScrollView scroll = scrollView(page.getView());
        // Row count after the first load, that is page 0.
        int rows = page.getAdapter().getCount();

        // The first end of scroll asks for page 1; the count stays equal because page 1 brings no
        // rows.
        scrollToEnd(scroll);
        assertEquals(1, page.getIndex());
        assertEquals(rows, page.getAdapter().getCount());
        // Scrolling back and to the end again loads nothing more: the index stays at 1 once a page
        // came back empty.
        scroll.scrollTo(0, 0);
        scrollToEnd(scroll);
        assertEquals(1, page.getIndex());

        // A member takes one product off sale on the server, so the reload after the pull must
        // show one row fewer.
        ProductModifyBean offSale = new ProductModifyBean();
        offSale.setId("90000000-0000-4000-8000-000000000022");
        offSale.setOut_Sold("True");
        server.logIn("13800000003", "123456");
        ServerRule.Call<String> modify = new ServerRule.Call<>();
        ProductFactory.modifyProductStatus(RuntimeEnvironment.getApplication(), offSale, modify);
        server.await(modify);
        pull(page.getView().findViewById(R.id.refreshHas));
        // The pull resets the index to 0 and reloads page 0, which now leaves out the off-sale
        // product.
        assertEquals(0, page.getIndex());
        assertEquals(rows - 1, page.getAdapter().getCount());
        assertFalse(user.shows(main, "磨豆机"));
        // Paging works again after the reload: the end asks for page 1 once more.
        scrollToEnd(scroll);
        assertEquals(1, page.getIndex());
        user.tapRow(main, "便携咖啡机");
        // A product opened from this list carries key_door 1, unlike the 0 and 2 seen for searches
        // in the test above.
        assertEquals(1, started(ProductDetailActivity.class, "key_id", "30000000-0000-4000-8000-000000000004")
                .getIntExtra("key_door", 0));
    }

    @Test
    public void categoryTabShowsSubCategoriesWithProductsAndOneSubCategorysGrid() throws Exception {
        main = user.open(MainActivity.class, null);
        CategoryHomeFrag page = page(1);
        GridView grid = page.getView().findViewById(R.id.gridView);
        // three sub-categories give three columns; the one without products has no group
        assertEquals(3, grid.getNumColumns());
        ExpandableListAdapter sections = ((ExpandableListView) page.getView().findViewById(R.id.listView)).getExpandableListAdapter();
        assertEquals(2, sections.getGroupCount());
        assertTrue(user.shows(main, "有机全麦饼干"));
        // its loads bring no pages: its end loads none
        ScrollView scroll = scrollView(page.getView());
        // canScrollVertically(1) proves there is room to scroll, so the end below is reached by a
        // real scroll and the index check means something.
        assertTrue(scroll.canScrollVertically(1));
        scrollToEnd(scroll);
        assertEquals(0, page.getIndex());
        // a second load while the first one's answers are out, as a registration's two log-in
        // events start them, again and again: the sections stay, each once
        for (int round = 0; round < 10; round++) {
            // Two loads back to back, so the second starts while the first one's answers are still
            // pending.
            page.initEnd();
            page.initEnd();
            user.settle();
            // Names are compared in order each round, so a duplicated or lost group fails at once.
            List<String> names = new ArrayList<>();
            for (int i = 0; i < sections.getGroupCount(); i++) {
                names.add(((ProductCategoryBean) sections.getGroup(i)).getName());
            }
            assertEquals(Arrays.asList("零食", "饮品"), names);
        }

        // Tapping a section header opens that sub-category's product list, which must hold only
        // its own products.
        user.tapRow(main, "饮品");
        CategoryProductListActivity list = user.next(main, CategoryProductListActivity.class);
        assertTrue(user.shows(list, "进口纯牛奶 1L"));
        assertFalse(user.shows(list, "每日坚果礼盒"));
        user.tapRow(list, "进口纯牛奶 1L");
        started(ProductDetailActivity.class, "key_id", "30000000-0000-4000-8000-000000000001");
    }

    @Test
    public void weMallTabShowsTheOwnersShopItsCertificateAndCategories() throws Exception {
        // Logs in before opening, so the shop tab exists at position 3 from the start.
        user.logIn("13800000003", "123456");
        main = user.open(MainActivity.class, null);
        WeMallFrag page = page(3);
        for (String text : new String[]{"老友码头旗舰店", "联系电话：13800000003", "本店好物", "百花蜂蜜"}) {
            assertTrue(text, user.shows(main, text));
        }
        // The certificate icon opens a dialog; its photo opens PhotoDetailActivity, whose key_id
        // is an int extra, matched as "0" by started().
        user.click(page.getView().findViewById(R.id.wemall_shop_cerfitied_icon_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        user.click(dialog.findViewById(R.id.photo_iv));
        started(PhotoDetailActivity.class, "key_id", "0");
        // urls is a static field, hence get(null); its string form must hold the certificate
        // picture's id.
        Field urls = PhotoDetailActivity.class.getDeclaredField("urls");
        urls.setAccessible(true);
        assertTrue(urls.get(null).toString().contains("a0000000-0000-4000-8000-000000000002"));

        user.tapRow(main, "本店好物");
        CategoryProductListActivity list = user.next(main, CategoryProductListActivity.class);
        assertTrue(user.shows(list, "百花蜂蜜"));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(int position) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(position).select();
        user.settle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * The picture of the home page's curated item with the id.
     */
    public static View curated(Activity main, String id) {
        ExpandableListView list = main.findViewById(R.id.viewDelicate).findViewById(R.id.eListView);
        for (int i = 0; ; i++) {
            if (id.equals(((DelicateBean.DelicateChildBean) list.getExpandableListAdapter().getChild(0, i)).getId())) {
                // getChildAt counts from the first visible row, so the flat position names the
                // right view only while the list is at its top.
                return list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, i)));
            }
        }
    }

    private static ViewPager pager(View banner) {
        // The banner's first child is taken as its pager.
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }

    /**
     * Pops the next intent the application recorded, so each call consumes one start and calls
     * must follow the order of the taps. The extra goes through String.valueOf, so an int extra 0
     * matches "0" just as a string extra would.
     */
    private static Intent started(Class<? extends Activity> cls, String key, String value) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(value, String.valueOf(intent.getExtras().get(key)));
        return intent;
    }

    /**
     * Depth-first search, the view itself first; returns the first ScrollView found, or null when
     * the tree holds none.
     */
    private static ScrollView scrollView(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ScrollView found = scrollView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Scrolls to the end; the window tells its scroll listeners on its next frame, which
     * Robolectric does not draw, so that is done here.
     */
    private void scrollToEnd(ScrollView scroll) throws Exception {
        // Scrolls by the content's height; ScrollView clamps to its maximum, so this always lands
        // on the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // The dispatch method is hidden, so it is called by reflection on the scroll view's own
        // observer; settling afterwards lets the page load it asks for finish.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        user.settle();
    }

    /**
     * What a pull far enough down on the refresh layout sets off.
     */
    private void pull(SwipeRefreshLayout refresh) throws Exception {
        // mListener is private, so it is read by reflection. setRefreshing(true) first leaves the
        // state a real pull leaves, which lets tests check that the page turns it off again.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        user.settle();
    }
}
