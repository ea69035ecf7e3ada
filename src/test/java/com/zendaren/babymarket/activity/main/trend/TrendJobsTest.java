/*
 * Drives the trend screens end to end under Robolectric: each test logs an account in through
 * User, opens a screen, taps shown text or clicks view ids, and then checks texts, toasts, started
 * intents or rows held by ServerRule. trendTab, card and tap are the shared helpers. trendTab
 * destroys the MainActivity it built before and builds a new one, so a second call reloads the
 * feed from the server and proves that a change was stored and not just drawn. tap climbs from a
 * found text to a clickable view or a list row and then settles, so the next step sees finished
 * network work. Device is registered as a content provider only by the tests that need a gallery
 * or contacts.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.contacts.ContactsAttentionActivity;
import com.zendaren.babymarket.activity.main.contacts.ContactsFriendActivity;
import com.zendaren.babymarket.activity.main.mine.MineInviteFriendActivity;
import com.zendaren.babymarket.activity.main.trend.fans.FansActivity;
import com.zendaren.babymarket.activity.order.OrderListActivity;
import com.zendaren.babymarket.activity.system.LoginActivity;
import com.zendaren.babymarket.activity.topic.TopicSearchActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.factory.MessageFactory;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import takecare.lib.widget.photopicker.PhotoPickerActivity;
import takecare.widget.TCImgGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trend jobs, walked from the screens a user comes from against the server
 * replacement: 小张 (13800000001) follows 小李, whose note NOTE has the topic 晒单; 小美 has a note
 * and a received order of her own (stubs/server/data/trends.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TrendJobsTest {

    /**
     * Server ids of fixture accounts and products; tests compare them with the key_id extra that a
     * tapped name or row puts into the intent it starts.
     */
    static final String XIAO_ZHANG = "10000000-0000-4000-8000-000000000001";
    static final String XIAO_LI = "10000000-0000-4000-8000-000000000002";
    static final String SHOP_OWNER = "10000000-0000-4000-8000-000000000003";
    /**
     * Login mobile of the account that owns a note and a received order; used both by user.logIn
     * and by trendTab.
     */
    static final String XIAO_MEI_MOBILE = "13813000001";
    static final String MILK = "30000000-0000-4000-8000-000000000001";
    static final String NUTS = "30000000-0000-4000-8000-000000000002";
    /**
     * The note text exactly as a card shows it; card() finds cards by this text, so it must match
     * the fixture character for character.
     */
    static final String NOTE = "今天买的牛奶很好喝 #晒单";

    /**
     * JUnit builds a new test object for every test method, so every test gets its own instance of
     * this rule.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Bound to this test's rule, so its logins, clicks and settle all run against the same server
     * replacement.
     */
    private final User user = new User(server);
    /**
     * The MainActivity controller trendTab built last; kept so the next call can take it through
     * pause, stop and destroy before building another.
     */
    private ActivityController<MainActivity> shown;

    @Test
    public void feedShowsTheTrendsOfThePeopleIFollow() throws Exception {
        // trendTab logs in as the follower and ends on the trend tab.
        MainActivity main = trendTab("13800000001");
        List<String> texts = user.texts(main);
        // The tab text must show exactly twice among all shown texts; the whole list goes into the
        // failure message to show what was on screen.
        assertEquals(texts.toString(), 2, Collections.frequency(texts, "动态"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小李", NOTE, "#晒单#", "进口纯牛奶 1L")));
        // A note outside the follow graph stays out of the feed, and the delete label must not
        // show on any card here.
        assertFalse(texts.contains("店里新到的蜂蜜"));
        assertFalse(texts.contains("删除"));
    }

    @Test
    public void aGuestFollowsNobodyAndMustLogInToInvite() throws Exception {
        // Clears the logged-in state in XAppData before the screen is built, so MainActivity
        // starts as a guest.
        XAppData.getInstance().setLogout();
        MainActivity main = user.open(MainActivity.class, null);
        tap(main, "动态");
        assertTrue(user.texts(main).contains("暂时没有动态..."));
        // For a guest, the right-hand button of the top bar starts LoginActivity.
        user.click(main, R.id.tc_top_double_right);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so this null proves only one
        // screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void postATrendWithAPhotoAnAiteAndATopic() throws Exception {
        MainActivity main = trendTab("13800000001");
        // centreButton returns the bar's first ImageView; clicking it starts the composer.
        user.click(centreButton(main));
        TrendAddActivity add = user.next(main, TrendAddActivity.class);
        // Publishing with empty content is refused with a toast before any text is typed.
        tap(add, "发布");
        assertEquals("说点什么哦~", ShadowToast.getTextOfLatestToast());
        user.type(add, R.id.contentEt, "宝宝第一次吃米糊");

        // Registers Device under the MediaStore authority, so the picker's gallery query gets the
        // one picture Device returns.
        Robolectric.setupContentProvider(Device.class, MediaStore.AUTHORITY);
        AbsListView photos = (AbsListView) add.findViewById(R.id.imgPicker).findViewById(R.id.gridView);
        // Position 0 of the image grid opens a chooser dialog; its item 1 leads to
        // PhotoPickerActivity, as the next step asserts.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PhotoPickerActivity picker = user.next(add, PhotoPickerActivity.class);
        AbsListView grid = (AbsListView) picker.findViewById(R.id.tc_photo_grid);
        // Selects the single picture and confirms, which returns it to the composer.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        user.click(picker, R.id.tc_photo_confirm);

        // The Aite button opens the list of followed accounts; tapping a name there and going back
        // adds the mention to the draft.
        user.click(add, R.id.addAiteBtn);
        ContactsAttentionActivity people = user.next(add, ContactsAttentionActivity.class);
        tap(people, "小李");
        user.back(add, people);
        // The topic button works the same way through TopicSearchActivity.
        user.click(add, R.id.addTopicBtn);
        TopicSearchActivity topics = user.next(add, TopicSearchActivity.class);
        tap(topics, "#宝宝辅食#");
        user.back(add, topics);
        tap(add, "发布");
        // A successful publish finishes the composer.
        assertTrue(add.isFinishing());

        // The card is looked up on the same main screen, without trendTab, so the open feed must
        // have refreshed by itself.
        TrendView card = card(main, "宝宝第一次吃米糊");
        assertTrue(user.texts(card).containsAll(Arrays.asList("小张", "@小李", "#宝宝辅食#")));
        // One image on the card, matching the one picture picked; the grid must also be visible,
        // not merely filled.
        assertEquals(1, ((AbsListView) card.findViewById(R.id.trendImgGv)).getCount());
        assertEquals(View.VISIBLE, card.findViewById(R.id.trendImgGv).getVisibility());
    }

    @Test
    public void writeANoteAboutAProduct() throws Exception {
        // Logs in without opening MainActivity; the product screen is started directly.
        user.logIn("13800000001", "123456");
        Intent intent = new Intent();
        // key_id carries the product id into ProductDetailActivity.
        intent.putExtra("key_id", MILK);
        ProductDetailActivity product = user.open(ProductDetailActivity.class, intent);
        tap(product, "分享");
        TrendShareActivity share = user.next(product, TrendShareActivity.class);
        // 写笔记 is offered when sharing from a product; shareATrend checks that a trend's share
        // screen lacks it.
        tap(share, "写笔记");
        TrendAddActivity add = user.next(share, TrendAddActivity.class);
        user.type(add, R.id.contentEt, "牛奶很新鲜");
        tap(add, "发布");
        // Returning from the composer to the share screen must leave the share screen finishing
        // too.
        user.back(share, add);
        assertTrue(share.isFinishing());

        // The note is checked on the author's own trend list, where its card also shows the linked
        // product's name and subtitle.
        TrendMineActivity mine = user.open(TrendMineActivity.class, null);
        TrendView card = card(mine, "牛奶很新鲜");
        assertTrue(user.texts(card).toString(), user.texts(card).containsAll(Arrays.asList("进口纯牛奶 1L", "新西兰牧场直供")));
        // Tapping the product name on the card starts a screen with MILK in key_id.
        tap(mine, "进口纯牛奶 1L");
        assertEquals(MILK, shadowOf(mine).getNextStartedActivity().getStringExtra("key_id"));
    }

    @Test
    public void shareAnOrderAsATrend() throws Exception {
        // The order-sharing account logs in; the order list is opened directly.
        user.logIn(XIAO_MEI_MOBILE, "123456");
        Intent intent = new Intent();
        // OrderListActivity reads key_door to pick its page; this test relies on the page opened
        // by 4 holding an order with a 晒单 button.
        intent.putExtra("key_door", 4);
        OrderListActivity orders = user.open(OrderListActivity.class, intent);
        tap(orders, "晒单");
        TrendAddActivity add = user.next(orders, TrendAddActivity.class);
        // The composer arrives with one picture already in its gallery, carried over from the
        // order.
        assertEquals(1, add.<TCImgGallery>findViewById(R.id.imgPicker).getSize());
        user.type(add, R.id.contentEt, "坚果很香");
        tap(add, "发布");

        TrendMineActivity mine = user.open(TrendMineActivity.class, null);
        TrendView card = card(mine, "坚果很香");
        // 来自订单 marks a note made from an order; clicking its first image starts a screen with NUTS
        // in key_id.
        assertTrue(user.texts(card).contains("来自订单"));
        AbsListView images = (AbsListView) card.findViewById(R.id.trendImgGv);
        images.performItemClick(images.getChildAt(0), 0, 0);
        assertEquals(NUTS, shadowOf(mine).getNextStartedActivity().getStringExtra("key_id"));
    }

    @Test
    public void likeAndUnlikeATrend() throws Exception {
        MainActivity main = trendTab("13800000001");
        // praiseBtn toggles: this first click likes, and the click on a rebuilt feed below
        // unlikes, each confirmed by its own toast.
        user.click(card(main, NOTE).findViewById(R.id.praiseBtn));
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
        // The liker's name on the card is tappable; for one's own name it starts
        // TrendMineActivity.
        tap(main, "小张");
        assertEquals(TrendMineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Rebuilt from the server, the card still lists the liker, so the like was stored.
        main = trendTab("13800000001");
        assertTrue(user.texts(card(main, NOTE)).contains("小张"));
        user.click(card(main, NOTE).findViewById(R.id.praiseBtn));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        // After unliking, the name is gone from the open card and from a feed rebuilt from the
        // server.
        assertFalse(user.texts(card(main, NOTE)).contains("小张"));
        assertFalse(user.texts(card(trendTab("13800000001"), NOTE)).contains("小张"));
    }

    @Test
    public void commentReplyAndDeleteMyComment() throws Exception {
        MainActivity main = trendTab("13800000001");
        // discussBtn opens the comment popup that send() fills.
        user.click(card(main, NOTE).findViewById(R.id.discussBtn));
        // Blank text sends nothing: after it and one real comment the card's list holds exactly
        // one entry.
        send("   ");
        send("好喝吗");
        assertEquals(1, ((AbsListView) card(main, NOTE).findViewById(R.id.discussLv)).getCount());
        assertTrue(user.texts(card(main, NOTE)).contains("小张：好喝吗"));

        // As the note's author, tapping a comment opens the popup as a reply to its writer.
        main = trendTab("13800000002");
        tap(main, "小张：好喝吗");
        send("很好喝");
        main = trendTab("13800000001");
        // A reply shows as replier 回复 writer：text on the card.
        assertTrue(user.texts(card(main, NOTE)).contains("小李 回复 小张：很好喝"));
        // Tapping a reply opens the popup again, to reply to its writer.
        tap(main, "小李 回复 小张：很好喝");
        send("谢谢");
        // Tapping one's own comment brings up a dialog whose first item deletes it.
        tap(main, "小张：好喝吗");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        user.settle();
        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast());
        // A feed rebuilt from the server no longer shows the deleted comment.
        assertFalse(user.texts(card(trendTab("13800000001"), NOTE)).contains("小张：好喝吗"));
    }

    @Test
    public void collectAndUncollectATrend() throws Exception {
        // Three clicks, each on a rebuilt feed, go collect, uncollect, collect, so the state
        // round-trips through the server each time.
        MainActivity main = trendTab("13800000001");
        user.click(card(main, NOTE).findViewById(R.id.collectBtn));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        main = trendTab("13800000001");
        user.click(card(main, NOTE).findViewById(R.id.collectBtn));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        main = trendTab("13800000001");
        user.click(card(main, NOTE).findViewById(R.id.collectBtn));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMyTrend() throws Exception {
        MainActivity main = trendTab(XIAO_MEI_MOBILE);
        // The delete button shows on the account's own card; the card leaves the open feed and a
        // rebuilt one.
        user.click(card(main, "周末带娃去公园").findViewById(R.id.deleteBtn));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertFalse(user.texts(main).contains("周末带娃去公园"));
        assertFalse(user.texts(trendTab(XIAO_MEI_MOBILE)).contains("周末带娃去公园"));
    }

    @Test
    public void shareATrend() throws Exception {
        MainActivity main = trendTab("13800000001");
        // Passing the card as the root limits the text search to that card, since other cards can
        // show 分享 too.
        tap(card(main, NOTE), "分享");
        TrendShareActivity share = user.next(main, TrendShareActivity.class);
        // Sharing a trend, unlike sharing a product, offers no 写笔记 entry.
        assertFalse(user.texts(share).contains("写笔记"));
        tap(share, "朋友圈");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        // The first row of the server's Share table records what was shared; id and type are
        // compared in one string so a mismatch shows both.
        JsonObject shared = server.rows("Share").get(0);
        assertEquals("40000000-0000-4000-8000-000000000001 Note", shared.get("SourceId").getAsString() + " " + shared.get("SourceType").getAsString());
    }

    @Test
    public void readMyTrendMessages() throws Exception {
        MainActivity main = trendTab("13800000001");
        // A comment is left first, so the author's message screen has one entry.
        user.click(card(main, NOTE).findViewById(R.id.discussBtn));
        send("好喝吗");
        main = trendTab("13800000002");
        // The top bar's left button starts TrendMessageActivity.
        user.click(main, R.id.tc_top_double_left);
        TrendMessageActivity messages = user.next(main, TrendMessageActivity.class);
        assertTrue(user.texts(messages).containsAll(Arrays.asList("小张", "好喝吗")));
        // 更多 opens a popup window; the filter entry is looked up in the app's latest popup, not in
        // the activity's window.
        tap(messages, "更多");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "赞我");
        // No like was made in this test, so the 赞我 filter shows the empty text.
        assertTrue(user.texts(messages).contains("暂时没有消息..."));
        tap(messages, "更多");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "评论我");
        assertTrue(user.texts(messages).contains("好喝吗"));
        // The unread count is asked only after the message screen is finished and settled, and it
        // must be zero once the messages were read.
        messages.finish();
        user.settle();
        // A plain Call collects the query's answer, read through server.await.
        ServerRule.Call<Object> unread = new ServerRule.Call<>();
        MessageFactory.queryTrendUnread(messages, unread);
        assertEquals(0, server.await(unread).total);
    }

    @Test
    public void browseATopicAndSwitchToAnother() throws Exception {
        MainActivity main = trendTab("13800000001");
        // Tapping the topic tag on the card opens that topic's screen, with its title, description
        // and the note.
        tap(card(main, NOTE), "#晒单#");
        TrendTopicActivity topic = user.next(main, TrendTopicActivity.class);
        assertTrue(user.texts(topic).containsAll(Arrays.asList("#晒单#", "晒出你的好物", NOTE)));
        // Tapping the topic title opens TopicSearchActivity to switch topics.
        tap(topic, "#晒单#");
        TopicSearchActivity search = user.next(topic, TopicSearchActivity.class);
        // The typed filter must hide the current topic once the search settles.
        user.type(search, R.id.searchEt, "辅食");
        user.settle();
        assertFalse(user.texts(search).contains("#晒单#"));
        tap(search, "#宝宝辅食#");
        // Back on the topic screen, it shows the chosen topic and drops NOTE, which belongs to the
        // first one.
        user.back(topic, search);
        assertTrue(user.texts(topic).contains("宝宝辅食"));
        assertFalse(user.texts(topic).contains(NOTE));
    }

    @Test
    public void myTrendsAndAnotherUsersTrends() throws Exception {
        MainActivity main = trendTab(XIAO_MEI_MOBILE);
        // On the 我的 tab, trendCountLayout opens the account's own trends, which hold only its own
        // notes.
        tap(main, "我的");
        user.click(main, R.id.trendCountLayout);
        TrendMineActivity mine = user.next(main, TrendMineActivity.class);
        assertTrue(user.texts(mine).contains("周末带娃去公园"));
        assertFalse(user.texts(mine).contains(NOTE));

        main = trendTab("13800000001");
        // The avatar on a card starts TrendUserActivity for that author.
        user.click(card(main, NOTE).findViewById(R.id.avatarIv));
        TrendUserActivity other = user.next(main, TrendUserActivity.class);
        assertTrue(user.texts(other).containsAll(Arrays.asList("TA的动态", NOTE)));
        // On that author's screen the avatar starts nothing, since the screen already shows that
        // author.
        user.click(card(other, NOTE).findViewById(R.id.avatarIv));
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void followMyFanBackAndUnfollow() throws Exception {
        // Logs in as the account that XIAO_ZHANG follows, and opens its fans from the 我的 tab.
        MainActivity main = trendTab("13800000002");
        tap(main, "我的");
        user.click(main, R.id.fansCountLayout);
        FansActivity fans = user.next(main, FansActivity.class);
        // 互相关注 on a fan's row follows back.
        tap(fans, "互相关注");
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        // The server keeps the follow mutual, and then no more.
        assertTrue(user.texts(user.open(FansActivity.class, null)).contains("已关注"));
        // On the same open screen the button now reads 已关注; tapping it unfollows and returns to
        // 互相关注, on screen and after reopening.
        tap(fans, "已关注");
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertTrue(user.texts(fans).contains("互相关注"));
        assertTrue(user.texts(user.open(FansActivity.class, null)).contains("互相关注"));
        // Tapping the fan's name starts a screen with XIAO_ZHANG in key_id.
        tap(fans, "小张");
        assertEquals(XIAO_ZHANG, shadowOf(fans).getNextStartedActivity().getStringExtra("key_id"));
    }

    @Test
    public void inviteMyContactsAndFollowTheFriendsIInvited() throws Exception {
        // Grants READ_CONTACTS and registers Device as the contacts provider before the invite
        // screen reads the address book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
        MainActivity main = trendTab("13800000001");
        user.click(main, R.id.tc_top_double_right);
        MineInviteFriendActivity invite = user.next(main, MineInviteFriendActivity.class);
        // The screen lists device contacts together with app accounts, each with 邀请 or a name to
        // tap.
        assertTrue(user.texts(invite).containsAll(Arrays.asList("李四", "小李", "王阿姨", "邀请")));
        // The first 邀请 sends an invite; a reopened screen shows 已邀请, so the invite was stored.
        tap(invite, "邀请");
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
        assertTrue(user.texts(user.open(MineInviteFriendActivity.class, null)).contains("已邀请"));
        // The contact whose number is XIAO_LI's mobile, written with country code and dashes,
        // opens XIAO_LI; the number is matched after formatting.
        tap(invite, "李四");
        assertEquals(XIAO_LI, shadowOf(invite).getNextStartedActivity().getStringExtra("key_id"));

        // The invited list shows accounts with follow buttons; following one must lower the count
        // of + 关注 by exactly one.
        tap(invite, "我邀请的好友");
        ContactsFriendActivity friends = user.next(invite, ContactsFriendActivity.class);
        assertTrue(user.texts(friends).containsAll(Arrays.asList("13800000002", "13800000003", "取消关注")));
        int unfollowed = Collections.frequency(user.texts(friends), "+ 关注");
        tap(friends, "+ 关注");
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals(unfollowed - 1, Collections.frequency(user.texts(friends), "+ 关注"));
        // Tapping an invited account's mobile starts a screen with SHOP_OWNER in key_id.
        tap(friends, "13800000003");
        assertEquals(SHOP_OWNER, shadowOf(friends).getNextStartedActivity().getStringExtra("key_id"));
    }

    @Test
    public void inviteByWeChatAndReadTheRules() throws Exception {
        MainActivity main = trendTab("13800000001");
        // For a logged-in user the right-hand button of the top bar is shown and opens the invite
        // screen.
        assertTrue(main.findViewById(R.id.tc_top_double_right).isShown());
        user.click(main, R.id.tc_top_double_right);
        MineInviteFriendActivity invite = user.next(main, MineInviteFriendActivity.class);
        tap(invite, "微信邀请");
        tap(invite, "邀请微信好友");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        tap(invite, "邀请规则");
        // The rules link starts XWebActivity.
        assertEquals(XWebActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Logs in and opens the main screen on its trend tab.
     */
    MainActivity trendTab(String mobile) throws InterruptedException {
        // Destroys the screen built before, so only one MainActivity is alive and the new one
        // loads everything from the server.
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        user.logIn(mobile, "123456");
        // setup runs create, start and resume; settle then waits for the screen's first loads.
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        user.settle();
        tap(shown.get(), "动态");
        return shown.get();
    }

    /**
     * Returns the first child of the bottom bar that is an ImageView; the tests use it as the post
     * button.
     */
    static View centreButton(MainActivity main) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.mainBottomBar);
        for (int i = 0; ; i++) {
            if (bar.getChildAt(i) instanceof ImageView) {
                return bar.getChildAt(i);
            }
        }
    }

    /**
     * Types into the open comment popup and sends.
     */
    void send(String text) throws InterruptedException {
        // The comment popup is the application's latest PopupWindow, so send must come right after
        // the click that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_discuss_content)).setText(text);
        user.click(popup.getContentView().findViewById(R.id.bt_discuss_send));
    }

    /**
     * Climbs parent by parent from the view showing text to the TrendView card that holds it.
     */
    static TrendView card(Activity screen, String text) {
        View view = User.find(screen.getWindow().getDecorView(), text);
        while (!(view instanceof TrendView)) {
            // find returns null when no view shows the text; the assert then fails with the text
            // as its message.
            assertNotNull(text, view);
            view = (View) view.getParent();
        }
        return (TrendView) view;
    }

    void tap(Activity screen, String text) throws InterruptedException {
        // Searches the whole window, including views added outside the content view.
        tap(screen.getWindow().getDecorView(), text);
    }

    /**
     * Taps the shown text: the first view from it up that listens for clicks, or the list row
     * that holds it.
     */
    void tap(View root, String text) throws InterruptedException {
        View view = User.find(root, text);
        assertNotNull(text + " in " + user.texts(root), view);
        // Stops at the first clickable view or at a direct child of a list, whichever comes first;
        // list rows receive clicks through performItemClick, not performClick.
        while (!view.isClickable() && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AbsListView list = (AbsListView) view.getParent();
            // getPositionForView maps the row back to its adapter position, as an item click
            // listener would receive it.
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
        // Waits for the work the click started, so the next step sees its result.
        user.settle();
    }

    /**
     * The device's gallery (one picture) and its contacts.
     */
    public static class Device extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor takes the caller's projection as its columns, so each row must line up
            // with it: name and number for contacts, one path for the gallery.
            MatrixCursor cursor = new MatrixCursor(columns);
            // One provider class answers both authorities; the authority of the uri picks the
            // data.
            if (uri.getAuthority().equals(ContactsContract.AUTHORITY)) {
                cursor.addRow(new Object[]{"李四", "+86 138-0000-0002"});
                cursor.addRow(new Object[]{"王阿姨", "13900000009"});
                return cursor;
            }
            try {
                // Each gallery query writes four bytes to a new temp file and returns its path as
                // the only row.
                File photo = File.createTempFile("photo", ".png");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
                }
                cursor.addRow(new Object[]{photo.getPath()});
            } catch (IOException e) {
                // query cannot throw IOException, so a failed write is rethrown unchecked and
                // fails the test.
                throw new IllegalStateException(e);
            }
            return cursor;
        }
        @Override
        public boolean onCreate() {
            // Reports the provider as ready; the write operations below are inert.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
