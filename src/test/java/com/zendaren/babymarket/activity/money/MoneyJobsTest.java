/*
 * Drives the money screens through Robolectric as a signed-in member would, against a server stub
 * held by a JUnit rule. Each test logs in, opens my page from the bottom bar and taps an entry
 * there, then walks from screen to screen with the User helper, whose next call yields the
 * activity the given screen started. The tests check both what each screen shows and, after a
 * submit, the Cash and Member rows the stub holds. Detail screens end by checking the URL their
 * share button hands to the share screen.
 */
package com.zendaren.babymarket.activity.money;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.mine.MineMenuBean;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.money.cash.CashAccountActivity;
import com.zendaren.babymarket.activity.money.cash.CashAlipayActivity;
import com.zendaren.babymarket.activity.money.cash.CashDetailActivity;
import com.zendaren.babymarket.activity.money.cash.CashPasswordActivity;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingActivity;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingDetailActivity;
import com.zendaren.babymarket.activity.money.crowdfunding.CrowdfundingRevenueActivity;
import com.zendaren.babymarket.activity.money.property.PropertyActivity;
import com.zendaren.babymarket.activity.money.property.PropertyDetailBuyActivity;
import com.zendaren.babymarket.activity.money.reward.RewardActivity;
import com.zendaren.babymarket.activity.money.reward.RewardDetailActivity;
import com.zendaren.babymarket.activity.money.reward.RewardFilterResultActivity;
import com.zendaren.babymarket.activity.money.saved.SavedActivity;
import com.zendaren.babymarket.activity.money.saved.SavedDetailActivity;
import com.zendaren.babymarket.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The money jobs $1 to $9 on the members of stubs/server/data/mine-money.json: 13815000001 (balance 200,
 * its asset log, rewards, savings and crowdfunding, no withdrawal password yet) and 13815000002
 * (balance 120, withdrawal password 666666, no Alipay or WeChat bound). A long screen shows
 * every line of the month lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MoneyJobsTest {

    /**
     * JUnit requires a rule field to be public; the tests read stored rows and the sent
     * verification code from this rule.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Declared after server on purpose: field initialisers run in textual order, so server already
     * exists when User is built, and JUnit makes a fresh instance, and so a fresh pair, for every
     * test.
     */
    private final User user = new User(server);

    @Test
    public void showsMyAssetsByMonthFilteredByType() throws Exception {
        PropertyActivity assets = fromMine("13815000001", R.string.mine_menu_assets, PropertyActivity.class);
        assertTrue(user.shows(assets, "200.00"));
        assertTrue(user.shows(assets, "2024年03月"));
        assertTrue(user.shows(assets, "收益 ¥30.00 支出 ¥80.00"));
        assertTrue(user.shows(assets, "+30.00"));
        user.menu(assets);
        MoneyFilterActivity filter = user.next(assets, MoneyFilterActivity.class);
        // Grid position 2 keeps only the withdrawal entry: income drops from 30 to 0, spending
        // from 80 to 50, and the March group vanishes.
        user.click(filter.findViewById(R.id.gridView), 2);
        user.back(assets, filter);
        assertTrue(user.shows(assets, "-50.00"));
        assertTrue(user.shows(assets, "收益 ¥0.00 支出 ¥50.00"));
        assertFalse(user.shows(assets, "+30.00"));
        assertFalse(user.shows(assets, "2024年03月"));
        user.menu(assets);
        filter = user.next(assets, MoneyFilterActivity.class);
        // Position 0 is chosen before picking a date so the list again holds the April row whose
        // date button is tapped next.
        user.click(filter.findViewById(R.id.gridView), 0);
        user.back(assets, filter);
        user.click(user.row(assets, "2024年04月").findViewById(R.id.dateIb));
        // pick takes a one-based month, so 3 means March; afterwards only the March group is
        // listed.
        pick(2024, 3);
        assertTrue(user.shows(assets, "2024年03月"));
        assertFalse(user.shows(assets, "2024年04月"));
    }

    @Test
    public void withdrawsToAlipayWithTheWithdrawalPassword() throws Exception {
        PropertyActivity assets = fromMine("13815000002", R.string.mine_menu_assets, PropertyActivity.class);
        user.click(assets, R.id.cashBtn);
        // Option 0 of the withdrawal dialog leads to the Alipay account form; option 1, in the
        // WeChat test, goes through WeChat authorisation instead.
        user.choose(0);
        CashAccountActivity account = user.next(assets, CashAccountActivity.class);
        user.type(account, R.id.nameEt, "吴十五");
        // Submit stays disabled until both name and account are filled.
        assertFalse(account.findViewById(R.id.submitBtn).isEnabled());
        user.type(account, R.id.accountEt, "wu15@example.com");
        user.click(account, R.id.submitBtn);
        CashAlipayActivity cash = user.next(account, CashAlipayActivity.class);
        user.type(cash, R.id.moneyEt, "20");
        // An amount alone is not enough; submit enables only once a password is typed too.
        assertFalse(cash.findViewById(R.id.submitBtn).isEnabled());
        user.type(cash, R.id.passwordEt, "111111");
        user.click(cash, R.id.submitBtn);
        // A wrong password is reported in a dialog and the screen stays open, so the password can
        // be retyped and resubmitted.
        assertEquals("提现密码错误", user.dialog());
        user.type(cash, R.id.passwordEt, "666666");
        user.click(cash, R.id.submitBtn);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // Backing out of the cash screen leaves the account screen finishing, so the following
        // back returns to the assets screen.
        user.back(account, cash);
        assertTrue(account.isFinishing());
        user.back(assets, account);
        // The second member's balance of 120 minus the 20 withdrawn gives 100.00.
        assertTrue(user.shows(assets, "100.00"));
        // The newest Cash row is taken from the end of the list, so rows present before the test
        // do not matter.
        JsonObject sent = server.rows("Cash").get(server.rows("Cash").size() - 1);
        assertEquals("wu15@example.com", sent.get("Alipay").getAsString());
        assertEquals("吴十五", sent.get("AlipayName").getAsString());
        assertEquals("20", sent.get("CashMoney").getAsString());
    }

    @Test
    public void withdrawsToWeChatAfterItsAuthorisation() throws Exception {
        PropertyActivity assets = fromMine("13815000002", R.string.mine_menu_assets, PropertyActivity.class);
        user.click(assets, R.id.cashBtn);
        user.choose(1);
        // The WeChat screen answers with an authorisation carrying code s3code; the stored Cash
        // row later carries WXOpenId open-s3code, derived from it.
        user.weChatAnswers(WXEntryActivity.class, User.authorised("s3code"));
        CashAlipayActivity cash = user.next(assets, CashAlipayActivity.class);
        // The same CashAlipayActivity serves WeChat withdrawals; its toolbar title is what marks
        // the WeChat case.
        assertEquals("提现到微信", String.valueOf(cash.getToolbar().getTitle()));
        user.type(cash, R.id.moneyEt, "20");
        user.type(cash, R.id.passwordEt, "666666");
        user.click(cash, R.id.submitBtn);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // One back suffices here because no account form sits between the assets and cash screens.
        user.back(assets, cash);
        assertTrue(user.shows(assets, "100.00"));
        JsonObject sent = server.rows("Cash").get(server.rows("Cash").size() - 1);
        assertEquals("open-s3code", sent.get("WXOpenId").getAsString());
    }

    @Test
    public void setsTheWithdrawalPasswordThatAWithdrawalAsksFor() throws Exception {
        PropertyActivity assets = fromMine("13815000001", R.string.mine_menu_assets, PropertyActivity.class);
        user.click(assets, R.id.cashBtn);
        user.choose(0);
        CashAccountActivity account = user.next(assets, CashAccountActivity.class);
        user.type(account, R.id.nameEt, "周十五");
        user.type(account, R.id.accountEt, "zhou15@example.com");
        user.click(account, R.id.submitBtn);
        CashAlipayActivity cash = user.next(account, CashAlipayActivity.class);
        user.type(cash, R.id.moneyEt, "50");
        user.type(cash, R.id.passwordEt, "123456");
        user.click(cash, R.id.submitBtn);
        // The first member has no withdrawal password yet, so the first submit is refused and the
        // cash screen stays open for a second submit once the password is set.
        assertEquals("您还没有设置提现密码，请先设置", user.dialog());
        user.click(cash, R.id.payPasswordBtn);
        CashPasswordActivity password = user.next(cash, CashPasswordActivity.class);
        user.click(password, R.id.getCodeBtn);
        // getCodeBtn must be clicked first, since sentCode reads the code the server stub sent for
        // that request.
        user.type(password, R.id.codeEt, server.sentCode());
        // A five-digit password is rejected for its length before the two entries are compared.
        user.type(password, R.id.passwordEt, "12345");
        user.type(password, R.id.passwordSureEt, "12345");
        user.click(password, R.id.submitBtn);
        assertEquals("密码不能小于6位", user.dialog());
        // The confirmation is typed first and differs from 123456 only by swapped digits, so the
        // length check passes and the mismatch check fires.
        user.type(password, R.id.passwordSureEt, "123465");
        user.type(password, R.id.passwordEt, "123456");
        user.click(password, R.id.submitBtn);
        assertEquals("两次输入的密码不一致，请重新输入", user.dialog());
        user.type(password, R.id.passwordSureEt, "123456");
        user.click(password, R.id.submitBtn);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());
        // Submitting again with 123456 still in the field now succeeds, and 200 minus 50 leaves
        // Balance 150 in the member's row.
        user.click(cash, R.id.submitBtn);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("150", member("13815000001").get("Balance").getAsString());
    }

    @Test
    public void showsAWithdrawalAndSharesIt() throws Exception {
        PropertyActivity assets = fromMine("13815000001", R.string.mine_menu_assets, PropertyActivity.class);
        // The log entry's kind picks the detail screen: -50.00 is a withdrawal, while -30.00 in
        // the next test opens a purchase.
        user.tapRow(assets, "-50.00");
        CashDetailActivity detail = user.next(assets, CashDetailActivity.class);
        assertTrue(user.shows(detail, "¥50"));
        assertTrue(user.shows(detail, "提现已到帐"));
        assertTrue(user.shows(detail, "zhou15@example.com（周十五）"));
        // The trailing ampersand makes amount=50 match only that exact value and not, say, 500.
        assertShares(detail, "amount=50&", "type=3&fromId=150001");
    }

    @Test
    public void showsAPurchaseFromTheAssetLogAndSharesIt() throws Exception {
        PropertyActivity assets = fromMine("13815000001", R.string.mine_menu_assets, PropertyActivity.class);
        user.tapRow(assets, "-30.00");
        PropertyDetailBuyActivity buy = user.next(assets, PropertyDetailBuyActivity.class);
        assertTrue(user.shows(buy, "¥30"));
        // The asset entry is 30 for an order of 88, and the share URL carries the order amount 88,
        // not 30.
        assertTrue(user.shows(buy, "(订单金额：¥88)"));
        assertTrue(user.shows(buy, "150002"));
        assertTrue(user.shows(buy, "每日坚果礼盒"));
        assertShares(buy, "amount=88&", "type=4&");
    }

    @Test
    public void showsMyRewardsTheirDetailAndTheRewardsOfAType() throws Exception {
        RewardActivity rewards = fromMine("13815000001", R.string.mine_menu_reward, RewardActivity.class);
        assertTrue(user.shows(rewards, "36.00"));
        // Unlike the assets screen, the rewards screen hides its withdraw button.
        assertFalse(rewards.findViewById(R.id.cashBtn).isShown());
        assertTrue(user.shows(rewards, "收益 ¥30.00"));
        user.tapRow(rewards, "+30.00");
        RewardDetailActivity detail = user.next(rewards, RewardDetailActivity.class);
        assertTrue(user.shows(detail, "小李"));
        assertTrue(user.shows(detail, "推荐奖励 ¥24"));
        assertTrue(user.shows(detail, "店铺奖励 ¥6"));
        assertTrue(user.shows(detail, "便携咖啡机"));
        assertShares(detail, "amount=30.00&", "type=1&");
        user.menu(rewards);
        MoneyFilterActivity filter = user.next(rewards, MoneyFilterActivity.class);
        // On the rewards screen a filter choice opens a separate result screen instead of
        // narrowing the list in place as the assets screen does.
        user.click(filter.findViewById(R.id.gridView), 0);
        user.back(rewards, filter);
        RewardFilterResultActivity result = user.next(rewards, RewardFilterResultActivity.class);
        assertTrue(user.shows(result, "¥30.00"));
        assertTrue(user.shows(result, "小张"));
        assertTrue(user.shows(result, "¥24.00"));
        assertEquals(2, result.getListView().getCount());
    }

    @Test
    public void showsTheMoneyISavedAndItsOrder() throws Exception {
        // The saved-money entry is tapped as a row of the main screen by its title text rather
        // than through the grid walk of fromMine.
        MainActivity main = mine("13815000001");
        user.tapRow(main, main.getString(R.string.mine_menu_save_money));
        SavedActivity saved = user.next(main, SavedActivity.class);
        assertTrue(user.shows(saved, "已省 ¥8.00"));
        assertFalse(saved.findViewById(R.id.cashBtn).isShown());
        user.tapRow(saved, "+8.00");
        SavedDetailActivity detail = user.next(saved, SavedDetailActivity.class);
        assertTrue(user.shows(detail, "已节省"));
        assertTrue(user.shows(detail, "150002"));
        assertTrue(user.shows(detail, "每日坚果礼盒"));
        assertShares(detail, "amount=8.00&", "type=2&");
    }

    @Test
    public void showsMyCrowdfundingItsMonthsAndARevenue() throws Exception {
        CrowdfundingActivity mine = fromMine("13815000001", R.string.mine_menu_crowdfunding, CrowdfundingActivity.class);
        user.tapRow(mine, "便携咖啡机");
        CrowdfundingDetailActivity detail = user.next(mine, CrowdfundingDetailActivity.class);
        assertTrue(user.shows(detail, "认筹金额:1000"));
        assertTrue(user.shows(detail, "2024年04月"));
        user.menu(detail);
        // The detail menu starts a screen whose key_url contains the crowdfunding project's id.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("key_url").contains("15700000-0000-4000-8000-000000000001"));
        user.tapRow(detail, "+45.00元");
        CrowdfundingRevenueActivity revenue = user.next(detail, CrowdfundingRevenueActivity.class);
        assertTrue(user.shows(revenue, "销售回报 ¥45"));
        assertTrue(user.shows(revenue, "数量:1件"));
        assertShares(revenue, "amount=45.00&", "type=5&");
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity mine(String mobile) throws Exception {
        // Both members log in with the same password.
        user.logIn(mobile, "123456");
        MainActivity main = user.open(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.mainBottomBar);
        // My page is the last child of the bottom bar, whatever the number of tabs.
        user.click(bar.getChildAt(bar.getChildCount() - 1));
        return main;
    }

    /**
     * Taps the entry of my page's service grid with the title, and follows the screen it opens.
     */
    private <T extends Activity> T fromMine(String mobile, int titleId, Class<T> cls) throws Exception {
        MainActivity main = mine(mobile);
        AdapterView<?> grid = main.findViewById(R.id.serviceGv);
        // Every position is checked by the MineMenuBean title id, and each match is clicked.
        for (int i = 0; i < grid.getCount(); i++) {
            if (((MineMenuBean) grid.getItemAtPosition(i)).getTitleId() == titleId) {
                user.click(grid, i);
            }
        }
        return user.next(main, cls);
    }

    private JsonObject member(String mobile) throws Exception {
        // findFirst().get() throws NoSuchElementException when no member row has that mobile.
        return server.rows("Member").stream().filter(m -> m.get("Mobile").getAsString().equals(mobile)).findFirst().get();
    }

    /**
     * Taps the screen's share button; the share screen gets the money page with these parts.
     */
    private void assertShares(Activity screen, String... parts) throws Exception {
        user.tap(screen, screen.getString(R.string.menu_share));
        TrendShareActivity share = user.next(screen, TrendShareActivity.class);
        // Every money detail screen opens the share screen with key_door 3.
        assertEquals(3, share.getIntent().getIntExtra("key_door", 0));
        for (String part : parts) {
            // The URL is passed as the assertion message, so a failure shows the whole URL.
            assertTrue(share.getIntent().getStringExtra("key_url"), share.getIntent().getStringExtra("key_url").contains(part));
        }
    }

    private void pick(int year, int month) throws InterruptedException {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence month - 1; the day is fixed to the first.
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle runs after the positive click so the list reflects the chosen month before the
        // caller asserts.
        user.settle();
    }
}
