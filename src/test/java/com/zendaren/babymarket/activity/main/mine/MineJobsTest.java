/*
 * Exercises the member's own tab and profile screens under Robolectric, as one member logged in
 * through User. The helpers chain: mine() logs in, opens MainActivity and selects the last
 * bottom-bar item; info() taps the avatar to reach the profile; account() goes on to account
 * management; member() reads that member's row by ME. Each test checks the screen first (toasts,
 * dialogs, texts) and then the rows the ServerRule server holds, so a change is proven to have
 * reached the server and not only the UI.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.money.cash.CashBindAlipayActivity;
import com.zendaren.babymarket.activity.set.FeedbackActivity;
import com.zendaren.babymarket.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import takecare.net.TCImageUrl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of my page and profile, on the member 13815000001 of
 * stubs/server/data/mine-money.json (an unpaid and a shipped order, inviter code 150001).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Id of the logged-in member's row; member(), the share check and the feedback check all
     * compare against it.
     */
    private static final String ME = "15000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    @Test
    public void showsMyPageWithCountsAndOrderTips() throws Exception {
        MainActivity main = mine();
        assertTrue(user.shows(main, "十五"));
        assertTrue(user.shows(main, "(零售合伙人)"));
        // The fans count label shows 0 for this member.
        assertEquals("0", ((TextView) main.findViewById(R.id.fansCountTv)).getText().toString());
        MineGridAdapter orders = (MineGridAdapter) ((AdapterView<?>) main.findViewById(R.id.orderGv)).getAdapter();
        // Order cells 0 and 2 show a tip and cell 1 does not, following the member's orders on the
        // server.
        assertTrue(orders.getItem(0).isHasTips());
        assertFalse(orders.getItem(1).isHasTips());
        assertTrue(orders.getItem(2).isHasTips());
    }

    @Test
    public void editsMyProfileWithAPickedAvatarAndMyPageFollows() throws Exception {
        MainActivity main = mine();
        MineInfoActivity info = info(main);
        user.type(info, R.id.nicknameEt, "十五哥");
        user.click(info, R.id.dateEt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 6 here is saved as 07 in Birthday below.
        picker.updateDate(1993, 6, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The woman option is saved as GanderKey "2".
        user.click(info, R.id.womanRb);
        user.click(info, R.id.modifyAvatarTv);
        // Choice 1 of the avatar chooser starts a picker; it is answered with a photo file written
        // by User.photo.
        user.choose(1);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(User.photo(new File(info.getFilesDir(), "me.jpg")))));
        // The crop request names its output Uri; the cropped picture is written in the cache dir
        // (external when there is one) under that Uri's last path segment.
        Intent crop = shadowOf(info).getNextStartedActivity();
        File cache = info.getExternalCacheDir() != null ? info.getExternalCacheDir() : info.getCacheDir();
        File cropped = User.photo(new File(cache, ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("outputX", 320));
        // The menu action saves the profile; the toast and the member row both prove the save.
        user.menu(info);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject me = member();
        assertEquals("十五哥", me.get("Nickname").getAsString());
        assertEquals("1993-07-08", me.get("Birthday").getAsString());
        assertEquals("2", me.get("GanderKey").getAsString());
        // The new PictureId must point at an existing Attachment row.
        assertTrue(server.rows("Attachments").stream().anyMatch(a -> a.get("Id").getAsString().equals(me.get("PictureId").getAsString())));
        // The server serves the picture as it was cropped.
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Reads the picture back through the app's own URL builder, byte by byte, to compare it
        // with the cropped file.
        try (InputStream in = new URL(new TCImageUrl(info, me.get("PictureId").getAsString()).buildUrl()).openStream()) {
            for (int b; (b = in.read()) != -1; ) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.toByteArray());
        // Settling lets the main screen pick up the new nickname.
        user.settle();
        assertTrue(user.shows(main, "十五哥"));
    }

    @Test
    public void changesMyPhoneNumberByTheCodeSentToTheOldOne() throws Exception {
        MineAccountManagerActivity account = account(info(mine()));
        user.click(account, R.id.changeMobileTv);
        MineChangePhoneActivity change = user.next(account, MineChangePhoneActivity.class);
        user.type(change, R.id.phoneEt, "13815000009");
        user.click(change, R.id.validateBtn);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // sentCode gives the code the server sent for the new number.
        user.type(change, R.id.validationEt, server.sentCode());
        user.tap(change, change.getString(R.string.s_sure));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Back on account management the new number shows, and the member row holds it too.
        user.back(account, change);
        assertTrue(user.shows(account, "13815000009"));
        assertEquals("13815000009", member().get("Mobile").getAsString());
    }

    @Test
    public void changingThePhoneChecksTheNumberAndTheCode() throws Exception {
        user.logIn("13815000001", "123456");
        MineChangePhoneActivity change = user.open(MineChangePhoneActivity.class, null);
        String sure = change.getString(R.string.s_sure);
        // A short number is refused at the code button with a toast, before any code is sent.
        user.type(change, R.id.phoneEt, "1381500");
        user.click(change, R.id.validateBtn);
        assertEquals("请输入更换的手机号码", ShadowToast.getTextOfLatestToast());
        // With sure, checks run in this order: an empty number, then the code's length (5 digits
        // refused), then the number's validity.
        user.type(change, R.id.phoneEt, "");
        user.tap(change, sure);
        assertEquals("请输入更换的手机号码", user.dialog());
        user.type(change, R.id.phoneEt, "12345678901");
        user.type(change, R.id.validationEt, "12345");
        user.tap(change, sure);
        assertEquals("请输入正确的验证码", user.dialog());
        user.type(change, R.id.validationEt, "123456");
        user.tap(change, sure);
        assertEquals("请输入有效手机号码", user.dialog());
        user.type(change, R.id.phoneEt, "13800000002");
        // Typing a number that belongs to another member brings a dialog on its own once settled,
        // without pressing sure.
        user.settle();
        assertTrue(user.dialog().startsWith("此手机号码已注册成为会员"));
        user.click(change, R.id.validateBtn);
        user.type(change, R.id.validationEt, server.sentCode());
        // Even with a valid code the server refuses the taken number, and the member row keeps the
        // old one.
        user.tap(change, sure);
        assertEquals("该手机号码已注册", user.dialog());
        assertEquals("13815000001", member().get("Mobile").getAsString());
    }

    @Test
    public void bindsWeChatThroughItsAnswer() throws Exception {
        MineAccountManagerActivity account = account(info(mine()));
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.bindWeChatTv)).getText().toString());
        user.click(account, R.id.bindWeChatTv);
        // The app is answered as WeChat would answer with code m4code; the server turns it into
        // the open id open-m4code checked below.
        user.weChatAnswers(WXEntryActivity.class, User.authorised("m4code"));
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.bindWeChatTv)).getText().toString());
        assertEquals("open-m4code", member().get("WXOpenid").getAsString());
    }

    @Test
    public void bindsAnAlipayAccountOnceBothEntriesMatch() throws Exception {
        MineAccountManagerActivity account = account(info(mine()));
        user.click(account, R.id.bindAlipayTv);
        CashBindAlipayActivity bind = user.next(account, CashBindAlipayActivity.class);
        user.type(bind, R.id.nameEt, "周十五");
        user.type(bind, R.id.accountEt, "zhou15@example.com");
        // Submit stays disabled until the confirm field is filled.
        assertFalse(bind.findViewById(R.id.submitBtn).isEnabled());
        // A confirm that differs from the account is refused by dialog; the matching one binds.
        user.type(bind, R.id.accountSureEt, "zhou51@example.com");
        user.click(bind, R.id.submitBtn);
        assertEquals("两次输入账号不一致，请重新输入", user.dialog());
        user.type(bind, R.id.accountSureEt, "zhou15@example.com");
        user.click(bind, R.id.submitBtn);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        user.back(account, bind);
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.bindAlipayTv)).getText().toString());
        assertEquals("zhou15@example.com", member().get("AlipayAccount").getAsString());
    }

    @Test
    public void showMyInviteCodeAndShareTheApp() throws Exception {
        MainActivity main = mine();
        user.click(main, R.id.qrCodeBtn);
        MineQRCodeActivity qr = user.next(main, MineQRCodeActivity.class);
        // The code shows on screen, is toasted and is copied to the clipboard without the label.
        assertTrue(user.shows(qr, "分享码：150001"));
        assertEquals("分享码：150001", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("150001", clipboard.getText().toString());
        user.menu(qr);
        TrendShareActivity share = user.next(qr, TrendShareActivity.class);
        // Grid item 1 shares; the server then records a Share row created by this member.
        user.click(share.findViewById(R.id.gridView), 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("Share").stream().anyMatch(s -> s.get("CreatorId").getAsString().equals(ME)));
    }

    @Test
    public void sendsFeedbackOfTheChosenType() throws Exception {
        MainActivity main = mine();
        user.tapRow(main, main.getString(R.string.mine_menu_feed_back));
        FeedbackActivity feedback = user.next(main, FeedbackActivity.class);
        AdapterView<?> types = feedback.findViewById(R.id.gridView);
        // Type 1 is saved as TypeKey "1" with the grid's item text as Type_Name.
        user.click(types, 1);
        user.type(feedback, R.id.et_suggest, "希望多上新");
        user.type(feedback, R.id.et_contact, "13815000001");
        user.menu(feedback);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.rows("UserReport").get(0);
        // Content starts with the typed text and the separator shown, followed by system details.
        assertTrue(report.get("Content").getAsString().startsWith("希望多上新&[CDATA]系统：Android"));
        assertEquals("1", report.get("TypeKey").getAsString());
        assertEquals(types.getItemAtPosition(1), report.get("Type_Name").getAsString());
        assertEquals(ME, report.get("MemberId").getAsString());
    }

    @Test
    public void editsMySignatureFromMyProfile() throws Exception {
        MineInfoActivity info = info(mine());
        user.click(info, R.id.signTv);
        MineEditActivity edit = user.next(info, MineEditActivity.class);
        // The edit screen starts with the current signature.
        assertEquals("爱折腾", ((TextView) edit.findViewById(R.id.et_value)).getText().toString());
        user.type(edit, R.id.et_value, "天天向上");
        user.menu(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        user.back(info, edit);
        // The profile is finished with RESULT_OK after the save.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("天天向上", member().get("Sign").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity mine() throws Exception {
        user.logIn("13815000001", "123456");
        MainActivity main = user.open(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.mainBottomBar);
        // The last bottom-bar child is the one for my page.
        user.click(bar.getChildAt(bar.getChildCount() - 1));
        return main;
    }

    private MineInfoActivity info(MainActivity main) throws Exception {
        user.click(main, R.id.avatarIv);
        return user.next(main, MineInfoActivity.class);
    }

    private MineAccountManagerActivity account(MineInfoActivity info) throws Exception {
        user.click(info, R.id.accountTv);
        return user.next(info, MineAccountManagerActivity.class);
    }

    private JsonObject member() throws Exception {
        // Reads the member's row fresh on every call, so it reflects the latest save.
        return server.row("Member", ME);
    }
}
