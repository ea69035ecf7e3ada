/*
 * Covers the friend club screens for each role among the seeded members: which tabs show, how rows
 * are found and filtered, and the certify and cancel actions. Each action is checked on screen and
 * again by querying the server through MemberFactory. club() logs a member in and opens
 * FriendActivity, page() finds a tab's view by fragment class, and shows() and button() read rows
 * through User.row. golders(), shops() and clerks() send the app's own queries with a
 * ServerRule.Call and wait for the answer; mobiles() joins the answers into one string for
 * contains checks.
 */
package com.zendaren.babymarket.activity.friend;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.friend.golder.GolderFrag;
import com.zendaren.babymarket.activity.friend.older.OlderFrag;
import com.zendaren.babymarket.activity.friend.partner.PartnerFrag;
import com.zendaren.babymarket.activity.friend.shoper.ShoperLineActivity;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonAuthActivity;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonCancelActivity;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonFrag;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.mine.MineQRCodeActivity;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.factory.MemberFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friend club jobs, run by the members of stubs/server/data/refunds-friends.json: an inside member
 * 13812000001 with a plain friend (…002), a gold friend (…003), a shop (…004, whose clerk is …007)
 * and a city partner (…005, who has the shop …006); the shop has a friend …010, and …008 has no
 * superior yet.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Member row id whose IsSales flag the salesman test reads straight from the server.
     */
    private static final String BUYER = "12000000-0000-4000-8000-000000000009";

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    @Test
    public void showsMyFriendsInTheTabsOfMyRoleAndSearchesThem() throws Exception {
        user.logIn("13812000001", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        // Switches straight to tab index 4, then settles so the tab's content loads before its row
        // is tapped.
        main.setCurrentTab(4);
        user.settle();
        user.tapRow(main, "好友圈");
        FriendActivity friends = user.next(main, FriendActivity.class);
        for (String tab : new String[]{"老友", "金牌老友", "门店", "城市合伙人"}) {
            assertTrue(tab, user.shows(friends, tab));
        }
        View older = page(friends, OlderFrag.class);
        assertTrue(shows(older, "13812000002"));
        assertTrue(shows(older, "十二号门店"));
        // Only typed, with no settle; the filtered rows must appear within the looper time that
        // each shows() call runs through User.row.
        user.type(friends, R.id.searchBar, "0003");
        assertTrue(shows(older, "13812000003"));
        assertFalse(shows(older, "13812000002"));
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(1);
        user.settle();
        View golder = page(friends, GolderFrag.class);
        assertTrue(shows(golder, "13812000003"));
        assertFalse(shows(golder, "13812000002"));
    }

    @Test
    public void certifiesAFriendAsGoldFriend() throws Exception {
        FriendActivity friends = club("13812000001");
        user.click(user.row(page(friends, OlderFrag.class), "13812000002").findViewById(R.id.authBtn));
        // Item 0 of the certify list makes a gold friend; item 1 asks for a shop name, as the shop
        // test uses.
        user.choose(0);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The row stays on the friends tab, and its button now offers to cancel.
        assertEquals("取消认证", button(page(friends, OlderFrag.class), "13812000002"));
        assertTrue(shows(page(friends, GolderFrag.class), "13812000002"));
        // mobiles() joins numbers with spaces, so contains checks by substring.
        assertTrue(mobiles(golders()).contains("13812000002"));
    }

    @Test
    public void cancelsAGoldFriend() throws Exception {
        FriendActivity friends = club("13812000001");
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(1);
        user.settle();
        user.click(user.row(page(friends, GolderFrag.class), "13812000003").findViewById(R.id.authBtn));
        assertEquals("确认要取消金牌老友么？", user.dialog());
        user.confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(page(friends, GolderFrag.class), "13812000003"));
        assertEquals("认证", button(page(friends, OlderFrag.class), "13812000003"));
        assertFalse(mobiles(golders()).contains("13812000003"));
    }

    @Test
    public void addsAShopClerkWithTheCodeSentToHim() throws Exception {
        FriendActivity friends = club("13812000004");
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(1);
        user.settle();
        View clerks = page(friends, ShopPersonFrag.class);
        assertTrue(shows(clerks, "13812000007"));
        user.click(clerks.findViewById(R.id.addBtn));
        ShopPersonAuthActivity add = user.next(friends, ShopPersonAuthActivity.class);
        user.type(add, R.id.mobileEt, "13812000008");
        user.click(add, R.id.getCodeBtn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Read right after the first request, since sentCode() returns only the last code the
        // server sent.
        String code = server.sentCode();
        // A member with a superior, looked up once the countdown is over, is refused and not bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        user.type(add, R.id.mobileEt, "13812000010");
        user.click(add, R.id.getCodeBtn);
        assertEquals("该用户已有隶属上级，不可重复添加。", user.dialog());
        user.type(add, R.id.mobileEt, "13812000008");
        // The earlier code goes with the same number, so the submit binds that member.
        user.type(add, R.id.codeEt, code);
        user.click(add, R.id.submitBtn);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertTrue(shows(page(friends, ShopPersonFrag.class), "13812000008"));
        assertTrue(mobiles(clerks()).contains("13812000008"));
        assertFalse(mobiles(clerks()).contains("13812000010"));
    }

    @Test
    public void removesAShopClerkWithTheCodeSentToHim() throws Exception {
        FriendActivity friends = club("13812000004");
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(1);
        user.settle();
        user.click(user.row(page(friends, ShopPersonFrag.class), "13812000007").findViewById(R.id.authBtn));
        ShopPersonCancelActivity cancel = user.next(friends, ShopPersonCancelActivity.class);
        assertTrue(user.shows(cancel, "13812000007"));
        user.click(cancel, R.id.getCodeBtn);
        // The code is read as soon as it is sent and typed in one step.
        user.type(cancel, R.id.codeEt, server.sentCode());
        user.click(cancel, R.id.submitBtn);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        assertFalse(shows(page(friends, ShopPersonFrag.class), "13812000007"));
        assertFalse(mobiles(clerks()).contains("13812000007"));
    }

    @Test
    public void showsTheShopsOfACityPartner() throws Exception {
        FriendActivity friends = club("13812000001");
        ((ViewPager) friends.findViewById(R.id.viewPager)).setCurrentItem(3);
        user.settle();
        View partner = user.row(page(friends, PartnerFrag.class), "13812000005");
        // The count in brackets is the partner's shop count, and the shop list must then hold
        // exactly one entry.
        assertEquals("查看TA的门店明细（1）", ((TextView) partner.findViewById(R.id.lineCountTv)).getText().toString());
        user.click(partner.findViewById(R.id.lookLineBtn));
        ShoperLineActivity shops = user.next(friends, ShoperLineActivity.class);
        assertTrue(user.shows(shops, "合伙人门店"));
        assertEquals(1, shops.getAdapter().getCount());
    }

    @Test
    public void theTabsFollowTheRole() throws Exception {
        FriendActivity plain = club("13812000009");
        // A member without a role gets a single container and no tabs, yet the friends fragment
        // must still exist, or page() fails.
        assertTrue(plain.findViewById(R.id.container).isShown());
        assertFalse(plain.findViewById(R.id.tabContainer).isShown());
        page(plain, OlderFrag.class);
        // Logs in as another member within the same test and opens a new FriendActivity.
        FriendActivity partner = club("13812000005");
        for (String tab : new String[]{"老友", "业务员", "门店"}) {
            assertTrue(tab, user.shows(partner, tab));
        }
        assertFalse(user.shows(partner, "金牌老友"));
        assertTrue(shows(page(partner, OlderFrag.class), "合伙人门店"));
    }

    @Test
    public void aShopIsCertifiedByNameAndCancelledFromTheFriends() throws Exception {
        FriendActivity friends = club("13812000001");
        View older = page(friends, OlderFrag.class);
        user.click(user.row(older, "13812000002").findViewById(R.id.authBtn));
        // Item 1 asks for a shop name; confirming with it empty is refused with a toast, and no
        // shop is written.
        user.choose(1);
        // Gives the name dialog 100 ms of looper time to show before confirm() takes the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        user.confirm();
        assertEquals("门店名称不能为空，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(mobiles(shops()).contains("13812000002"));
        user.click(user.row(older, "13812000002").findViewById(R.id.authBtn));
        user.choose(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("二号门店");
        // The name was set on the dialog's view, which the cast above requires to be an EditText,
        // so this confirm certifies the shop.
        user.confirm();
        assertTrue(shows(older, "二号门店"));
        assertTrue(mobiles(shops()).contains("13812000002"));

        // The shop's row is found by its shop name; after cancelling, it shows the member's mobile
        // again.
        user.click(user.row(older, "十二号门店").findViewById(R.id.authBtn));
        assertEquals("确认要取消门店么？", user.dialog());
        user.confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(older, "13812000004"));
        assertFalse(mobiles(shops()).contains("13812000004"));
    }

    @Test
    public void aShopCertifiesAFriendAndCancelsItsClerkOnTheClerkScreens() throws Exception {
        FriendActivity friends = club("13812000004");
        // For a shop, certifying a friend opens the clerk screen instead of a list dialog; the
        // opened screen is only checked for its class.
        user.click(user.row(page(friends, OlderFrag.class), "13812000010").findViewById(R.id.authBtn));
        user.next(friends, ShopPersonAuthActivity.class);
        user.click(user.row(page(friends, OlderFrag.class), "13812000007").findViewById(R.id.authBtn));
        ShopPersonCancelActivity cancel = user.next(friends, ShopPersonCancelActivity.class);
        assertTrue(user.shows(cancel, "13812000007"));
    }

    @Test
    public void aCityPartnerMakesAFriendASalesmanAndCancelsHim() throws Exception {
        View older = page(club("13812000005"), OlderFrag.class);
        user.click(user.row(older, "13812000009").findViewById(R.id.authBtn));
        user.choose(0);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("True", server.row("Member", BUYER).get("IsSales").getAsString());
        user.click(user.row(older, "13812000009").findViewById(R.id.authBtn));
        assertEquals("确认要取消业务员么？", user.dialog());
        user.confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("认证", button(older, "13812000009"));
        assertEquals("False", server.row("Member", BUYER).get("IsSales").getAsString());
    }

    @Test
    public void addingAClerkNeedsAMemberWithoutSuperiorAndHisCode() throws Exception {
        user.logIn("13812000004", "123456");
        ShopPersonAuthActivity add = user.open(ShopPersonAuthActivity.class, null);
        user.click(add, R.id.getCodeBtn);
        assertEquals("请输入手机号码", user.dialog());
        user.type(add, R.id.mobileEt, "1381200");
        user.click(add, R.id.getCodeBtn);
        assertEquals("手机号码不符合规范", user.dialog());
        user.type(add, R.id.mobileEt, "13812000002");
        user.click(add, R.id.getCodeBtn);
        assertEquals("该用户已有隶属上级，不可重复添加。", user.dialog());
        user.type(add, R.id.mobileEt, "13899999999");
        user.click(add, R.id.getCodeBtn);
        assertEquals("该手机号码还不是码头会员，马上邀请好友吧！", user.dialog());
        // Confirming the not-a-member dialog opens the QR code screen for inviting.
        user.confirm();
        user.next(add, MineQRCodeActivity.class);
        user.type(add, R.id.mobileEt, "13812000008");
        user.click(add, R.id.getCodeBtn);
        // With a code sent but none typed, submitting asks for the code.
        user.click(add, R.id.submitBtn);
        assertEquals("请输入验证码", user.dialog());
        // Always a code other than the one sent (111111 when it was 000000, else 000000), so the
        // wrong-code branch runs.
        user.type(add, R.id.codeEt, "000000".equals(server.sentCode()) ? "111111" : "000000");
        user.click(add, R.id.submitBtn);
        assertEquals("验证码错误", user.dialog());
        assertFalse(mobiles(clerks()).contains("13812000008"));
    }

    @Test
    public void removingAClerkNeedsHisCodeAndHim() throws Exception {
        user.logIn("13812000004", "123456");
        ShopPersonCancelActivity cancel = user.open(ShopPersonCancelActivity.class,
                new Intent().putExtra("key_id", "12000000-0000-4000-8000-000000000007"));
        user.click(cancel, R.id.submitBtn);
        assertEquals("请输入验证码", user.dialog());
        ShopPersonCancelActivity nobody = user.open(ShopPersonCancelActivity.class, null);
        assertEquals("用户不存在", user.dialog());
        user.confirm();
        assertTrue(nobody.isFinishing());
        // No cancel went through, so the clerk is still bound on the server.
        assertTrue(mobiles(clerks()).contains("13812000007"));
    }

    // ---------------------------------------------------------------- the way there

    private FriendActivity club(String mobile) throws Exception {
        // Every seeded member uses password 123456.
        user.logIn(mobile, "123456");
        return user.open(FriendActivity.class, null);
    }

    private static View page(FriendActivity friends, Class<? extends Fragment> cls) {
        // Searches the activity's fragment manager, so only fragments already added count; the
        // first instance of the class wins.
        for (Fragment fragment : friends.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private boolean shows(View page, String text) {
        // row() asserts, so its AssertionError becomes false here, as does any other assertion
        // failing inside it.
        try {
            user.row(page, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * The authBtn text of the row showing the text, e.g. 认证 or 取消认证.
     */
    private String button(View page, String text) {
        return ((TextView) user.row(page, text).findViewById(R.id.authBtn)).getText().toString();
    }

    // ---------------------------------------------------------------- the server's data

    private List<MemberBean> golders() throws InterruptedException {
        // The empty body makes the anonymous subclass that Call asks for, so its rows are
        // MemberBean; await() blocks until complete(), and rows stay null if no list answer came.
        Call<MemberBean> call = new Call<MemberBean>() {
        };
        MemberFactory.queryGolder(RuntimeEnvironment.getApplication(), call);
        return server.await(call).rows;
    }

    private List<MemberBean> shops() throws InterruptedException {
        Call<MemberBean> call = new Call<MemberBean>() {
        };
        MemberFactory.queryShoper(RuntimeEnvironment.getApplication(), call);
        return server.await(call).rows;
    }

    private List<MemberBean> clerks() throws InterruptedException {
        Call<MemberBean> call = new Call<MemberBean>() {
        };
        MemberFactory.queryShopPerson(RuntimeEnvironment.getApplication(), call);
        return server.await(call).rows;
    }

    /**
     * Each mobile followed by a space, e.g. "13812000002 13812000003 "; an empty list gives an
     * empty string.
     */
    private static String mobiles(List<MemberBean> members) {
        StringBuilder mobiles = new StringBuilder();
        for (MemberBean member : members) {
            mobiles.append(member.getMobile()).append(' ');
        }
        return mobiles.toString();
    }
}
