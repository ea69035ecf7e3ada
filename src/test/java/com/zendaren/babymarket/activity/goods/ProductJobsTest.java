/*
 * Drives the product screens end to end under Robolectric against the stub server that ServerRule
 * starts. Each test opens ProductDetailActivity, or a list that leads to it, through the User
 * helper and taps shown texts or views. It then follows each started activity to the form, order,
 * login, group or trend screens and checks texts, dialogs, toasts, intent extras or the server's
 * table rows. Every test begins as a guest whose location can be read, and the province property
 * is cleared afterwards. The helpers build the detail intent, take the single order line passed
 * on, and filter server rows to one member and product.
 */
package com.zendaren.babymarket.activity.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.category.CategoryProductListActivity;
import com.zendaren.babymarket.activity.main.trend.TrendProductActivity;
import com.zendaren.babymarket.activity.order.OrderConfirmActivity;
import com.zendaren.babymarket.activity.pay.PayMethodActivity;
import com.zendaren.babymarket.activity.pay.PayResultActivity;
import com.zendaren.babymarket.activity.system.LoginActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product jobs of 小钱 (13810000001, stubs/server/data/products.json) on the products of
 * stubs/server/data.json: milk (one variant, 25), nuts (group 规格: 小盒 88, 大盒 128), biscuits (no
 * stock), a coffee machine (crowdfunding, 399) and a fruit plate (45, in a group 30) with an open
 * group of 团长 (13810000002), whose order of it is shared as a trend; products.json adds water sold by
 * at least 5 with 3 in stock, an off-shelf cup and a T-shirt in 颜色 and 尺码 (no red M left).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * ME must equal the MemberId the server writes for the buyer's rows, because mine keeps only
     * rows whose MemberId matches it.
     */
    static final String ME = "10a00000-0000-4000-8000-000000000001";
    static final String MILK = "30000000-0000-4000-8000-000000000001";
    static final String NUTS = "30000000-0000-4000-8000-000000000002";
    static final String BISCUITS = "30000000-0000-4000-8000-000000000003";
    static final String COFFEE = "30000000-0000-4000-8000-000000000004";
    static final String FRUIT = "30000000-0000-4000-8000-000000000006";
    static final String WATER = "10a60000-0000-4000-8000-000000000001";
    static final String SHIRT = "10a60000-0000-4000-8000-000000000003";
    /**
     * The open group's id, compared with the CollageBillBean handed to the order and join screens
     * and with the Collage rows after payment.
     */
    static final String GROUP = "10a10000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Built on the same rule, so its logins and screens reach the same stub server whose rows the
     * assertions read.
     */
    private final User user = new User(server);

    /**
     * A guest, as the start leaves one, who lets the app locate the phone.
     */
    @Before
    public void startAsAGuest() {
        // Logging out first means a test that never calls logIn runs as a guest, which the
        // login-redirect tests depend on.
        XAppData.getInstance().setLogout();
        // Lets the detail screen read the location; the unlocated test revokes this grant again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void forgetProvince() {
        // Without this, a province set by one test would reach the next test, which expects the
        // default province.
        System.clearProperty("baidu.location.province");
    }

    @Test
    public void theDetailShowsTheProductAndTheFreightToTheLocatedProvince() throws Exception {
        // The located province that the detail screen shows next to the freight text.
        System.setProperty("baidu.location.province", "北京市");
        CategoryProductListActivity list = user.open(CategoryProductListActivity.class,
                new Intent().putExtra("key_id", "20000000-0000-4000-8000-000000000011").putExtra("key_title", "零食"));
        // Biscuits have no stock, so their row shows the sold-out badge, while the nuts row with
        // stock hides it.
        assertEquals(View.VISIBLE, user.row(list, "有机全麦饼干").findViewById(R.id.iv_sold_out).getVisibility());
        assertEquals(View.GONE, user.row(list, "每日坚果礼盒").findViewById(R.id.iv_sold_out).getVisibility());
        user.tapRow(list, "每日坚果礼盒");
        ProductDetailActivity detail = user.next(list, ProductDetailActivity.class);
        List<String> texts = user.texts(detail);
        // ¥88 is the small box, the lower of the two prices in the nuts' 规格 group, and is shown
        // before any choice is made.
        for (String text : new String[]{"每日坚果礼盒", "六种坚果科学配比", "¥88", "新西兰直供", "杭州仓供货", "北京市", "首重10.0元", "立即购买", "加入购物车"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void anUnlocatedUserGetsTheDefaultProvinceAndAGoneProductCloses() throws Exception {
        // Feeding the denial back through onRequestPermissionsResult makes the screen fall back to
        // the default province, 浙江省, whose freight reads 包邮.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ProductDetailActivity detail = detail(MILK, 0);
        detail.onRequestPermissionsResult(11, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the pending work run before the texts are checked.
        user.settle();
        assertTrue(user.shows(detail, "浙江省"));
        assertTrue(user.shows(detail, "包邮"));

        // For this id the screen shows the off-shelf dialog, and confirming it finishes the
        // activity.
        detail = detail("10a60000-0000-4000-8000-000000000099", 0);
        assertEquals("该商品已下架", user.dialog());
        user.confirm();
        assertTrue(detail.isFinishing());

        // The off-shelf cup keeps its screen open but disables add-to-cart and hides buy-now.
        detail = detail("10a60000-0000-4000-8000-000000000002", 0);
        assertTrue(user.shows(detail, "已下架"));
        assertFalse(detail.findViewById(R.id.bt_goods_addcart).isEnabled());
        assertFalse(user.shows(detail, "立即购买"));
    }

    @Test
    public void theChosenSpecificationAndQuantityGoIntoTheCart() throws Exception {
        user.logIn("13810000001", "123456");
        // Nuts need a 规格 choice, so adding before choosing raises a prompt that names the group.
        ProductDetailActivity detail = detail(NUTS, 0);
        user.tap(detail, "加入购物车");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        assertTrue(user.shows(form, "¥88"));
        user.tap(form, "加入购物车");
        assertEquals("请选择：规格", user.dialog());

        // Choosing 大盒 switches the price to 128 and the stock to 20, and one plus raises the
        // quantity from 1 to 2; these are the values the cart row keeps.
        user.tap(form, "大盒");
        assertTrue(user.shows(form, "¥128"));
        assertTrue(user.shows(form, "（库存：20件）"));
        user.click(form, R.id.ib_plus);
        user.tap(form, "加入购物车");
        assertEquals("添加到购物车", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Reads the cart row from the server itself rather than from the screen.
        JsonObject line = mine("Shopping_Cart", NUTS).get(0);
        assertEquals("31000000-0000-4000-8000-000000000022", line.get("Product_SId").getAsString());
        assertEquals("2", line.get("Qnty").getAsString());
        assertEquals("128", line.get("Price").getAsString());
    }

    @Test
    public void withTwoGroupsOnlyACombinationInStockCanBeBought() throws Exception {
        user.logIn("13810000001", "123456");
        // No red M is left, so tapping M under 红色 selects nothing and buying asks for 尺码. Red S
        // then shows 5 in stock, blue S shows 2, and blue M shows 4 at ¥69.
        ProductDetailActivity detail = detail(SHIRT, 0);
        user.tap(detail, "立即购买");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        user.tap(form, "红色");
        user.tap(form, "M");
        user.tap(form, "立即购买");
        assertEquals("请选择：尺码", user.dialog());
        user.tap(form, "S");
        assertTrue(user.shows(form, "（库存：5件）"));
        user.tap(form, "蓝色");
        assertTrue(user.shows(form, "（库存：2件）"));
        user.tap(form, "M");
        assertTrue(user.shows(form, "¥69"));
        assertTrue(user.shows(form, "（库存：4件）"));
        user.tap(form, "立即购买");
        // line also asserts that exactly one order line was passed on.
        OrderLineBean line = line(user.next(form, OrderConfirmActivity.class));
        assertEquals("10a61000-0000-4000-8000-000000000034", line.getProduct_SId());
        assertEquals("69", line.getPrice());
    }

    @Test
    public void theQuantityStaysWithinTheStockAndTheLeastToBuy() throws Exception {
        user.logIn("13810000001", "123456");
        // Water has 3 in stock and a least of 5. After one plus the quantity reads 3, the stock,
        // and buying is refused because 3 is below 5.
        ProductDetailActivity detail = detail(WATER, 0);
        user.tap(detail, "立即购买");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        assertTrue(user.shows(form, "（库存：3件）"));
        user.click(form, R.id.ib_plus);
        assertTrue(user.shows(form, "3"));
        user.tap(form, "立即购买");
        assertEquals("亲,本商品最少要购买5件哦~", user.dialog());
    }

    @Test
    public void buyingNowOpensTheOrderWithTheLine() throws Exception {
        user.logIn("13810000001", "123456");
        // Milk has a single variant, so the form can buy without a choice.
        ProductDetailActivity detail = detail(MILK, 0);
        user.tap(detail, "立即购买");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        user.tap(form, "立即购买");
        OrderConfirmActivity order = user.next(form, OrderConfirmActivity.class);
        assertTrue(user.shows(order, "进口纯牛奶 1L"));
        assertTrue(user.shows(order, "¥25.00"));
        assertTrue(user.shows(order, "X1"));
        assertEquals("31000000-0000-4000-8000-000000000001", line(order).getProduct_SId());
    }

    @Test
    public void startsAGroupOrBuysAloneAndSeesOnlyOthersGroups() throws Exception {
        // The other account's open group is listed for a guest and for this buyer, but not once
        // that account, 13810000002, logs in, so only others' groups are shown.
        assertTrue(user.shows(detail(FRUIT, 0), "团长"));
        user.logIn("13810000001", "123456");
        ProductDetailActivity detail = detail(FRUIT, 0);
        assertTrue(user.shows(detail, "团长"));
        // Buying alone opens the form at 45, and starting a group opens it at the group price 30.
        user.tap(detail, "¥ 45 单独购买");
        assertTrue(user.shows(user.next(detail, ProductFormActivity.class), "¥45"));

        user.tap(detail, "¥ 30 发起拼团");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        assertTrue(user.shows(form, "¥30"));
        user.tap(form, "立即购买");
        OrderConfirmActivity order = user.next(form, OrderConfirmActivity.class);
        assertTrue(user.shows(order, "¥30.00"));
        // Both flags are true when a group is started. Joining an existing group instead leaves
        // key_value2 false and passes the group as key_intent2.
        assertTrue(order.getIntent().getBooleanExtra("key_value", false));
        assertTrue(order.getIntent().getBooleanExtra("key_value2", false));

        user.logIn("13810000002", "123456");
        assertFalse(user.shows(detail(FRUIT, 0), "团长"));
    }

    @Test
    public void joinsAnotherUsersGroupFromTheListAndFromMore() throws Exception {
        user.logIn("13810000001", "123456");
        ProductDetailActivity detail = detail(FRUIT, 0);
        // The group row's action button opens the join screen, where one place is still missing.
        user.click(user.row(detail, "团长").findViewById(R.id.collageActionBtn));
        ProductCollageDetailActivity join = user.next(detail, ProductCollageDetailActivity.class);
        assertTrue(user.shows(join, "还差1人拼成"));
        user.tap(join, "¥ 30 发起拼团");
        ProductFormActivity form = user.next(join, ProductFormActivity.class);
        user.tap(form, "立即购买");
        OrderConfirmActivity order = user.next(form, OrderConfirmActivity.class);
        assertTrue(user.shows(order, "¥30.00"));
        assertFalse(order.getIntent().getBooleanExtra("key_value2", true));
        assertEquals(GROUP, ((CollageBillBean) order.getIntent().getParcelableExtra("key_intent2")).getId());

        // 查看更多 opens a dialog listing the groups, and its row button opens the same group again.
        user.tap(detail, "查看更多");
        View more = ShadowDialog.getLatestDialog().findViewById(R.id.collageDemandLv);
        user.click(user.row(more, "团长").findViewById(R.id.collageActionBtn));
        join = user.next(detail, ProductCollageDetailActivity.class);
        assertEquals(GROUP, ((CollageBillBean) join.getIntent().getParcelableExtra("key_intent")).getId());

        // Paying the group's last place with the wallet joins and closes the group.
        user.click(order, R.id.balanceSwitch);
        user.click(order, R.id.submitBtn);
        PayMethodActivity pay = user.next(order, PayMethodActivity.class);
        user.tap(pay, "立即支付");
        user.next(pay, PayResultActivity.class);
        // After the last place is paid, the group's row reads JoinPersons 0 and CollageStatusKey
        // 1.
        for (JsonObject group : server.rows("Collage")) {
            if (GROUP.equals(group.get("Id").getAsString())) {
                assertEquals("0", group.get("JoinPersons").getAsString());
                assertEquals("1", group.get("CollageStatusKey").getAsString());
            }
        }
    }

    @Test
    public void crowdfundsAProductAfterLoggingInUnlessItIsSoldOut() throws Exception {
        // Door 1 opens the crowdfunding layout. As a guest, 立即众筹 leads to login; once logged in,
        // the same tap leads to the form, and the order receives key_door 2.
        ProductDetailActivity detail = detail(COFFEE, 1);
        assertTrue(user.shows(detail, "众筹价"));
        user.tap(detail, "立即众筹");
        user.next(detail, LoginActivity.class);
        user.logIn("13810000001", "123456");
        user.tap(detail, "立即众筹");
        ProductFormActivity form = user.next(detail, ProductFormActivity.class);
        user.tap(form, "立即众筹");
        OrderConfirmActivity order = user.next(form, OrderConfirmActivity.class);
        assertEquals(2, order.getIntent().getIntExtra("key_door", 0));
        assertTrue(user.shows(order, "便携咖啡机"));
        assertTrue(user.shows(order, "¥399.00"));

        // Sold-out biscuits under door 1 show 已售罄 and disable the crowdfunding button.
        detail = detail(BISCUITS, 1);
        assertTrue(user.shows(detail, "已售罄"));
        assertFalse(detail.findViewById(R.id.crowdfundingBtn).isEnabled());
    }

    @Test
    public void asksOnceForAnArrivalNoticeAfterLoggingIn() throws Exception {
        // As a guest, the arrival-notice tap routes to login first.
        ProductDetailActivity detail = detail(BISCUITS, 0);
        user.tap(detail, "到货提醒");
        user.next(detail, LoginActivity.class);

        user.logIn("13810000001", "123456");
        // Two taps after login still leave a single ProductNotice row, while the toast reports
        // submission.
        user.tap(detail, "到货提醒");
        user.tap(detail, "到货提醒");
        assertEquals("已提交到货通知", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine("ProductNotice", BISCUITS).size());
    }

    @Test
    public void collectsAndUncollectsAProduct() throws Exception {
        user.logIn("13810000001", "123456");
        ProductDetailActivity detail = detail(COFFEE, 0);
        // Collecting writes a Favorite row of type Product. Reopening the detail shows it
        // collected, and a second click deletes the row.
        user.click(detail, R.id.ib_goods_collect);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("Product", mine("Favorite", COFFEE).get(0).get("FavoriteObjectType").getAsString());

        detail = detail(COFFEE, 0);
        assertTrue(((ProductBottomBtnView) detail.findViewById(R.id.viewBottomBtn)).isCollect());
        user.click(detail, R.id.ib_goods_collect);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(mine("Favorite", COFFEE).isEmpty());
    }

    @Test
    public void showsTheTrendsSharedFromAProductsOrders() throws Exception {
        ProductDetailActivity detail = detail(FRUIT, 0);
        // Only trends shared from this product's orders appear: the fruit post shows and the milk
        // post does not.
        user.tap(detail, "商品动态");
        TrendProductActivity trends = user.next(detail, TrendProductActivity.class);
        assertTrue(user.shows(trends, "拼团买的水果拼盘很新鲜"));
        assertFalse(user.shows(trends, "今天买的牛奶很好喝 #晒单"));
    }

    /**
     * door goes into key_door: 0 for the plain detail and 1 for the crowdfunding layout, as these
     * tests use it.
     */
    private ProductDetailActivity detail(String id, int door) throws InterruptedException {
        return user.open(ProductDetailActivity.class, new Intent().putExtra("key_id", id).putExtra("key_door", door));
    }

    private static OrderLineBean line(OrderConfirmActivity order) {
        // The order screen receives its lines as the parcelable list in key_intent.
        ArrayList<OrderLineBean> lines = order.getIntent().getParcelableArrayListExtra("key_intent");
        assertEquals(1, lines.size());
        return lines.get(0);
    }

    /**
     * My rows of the table about the product.
     */
    private List<JsonObject> mine(String table, String product) throws ReflectiveOperationException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.rows(table)) {
            // Comparing from the JsonPrimitive side handles a row that lacks either field, since
            // equals on a null element is false.
            if (new JsonPrimitive(ME).equals(row.get("MemberId")) && new JsonPrimitive(product).equals(row.get("ProductId"))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
