/*
 * Robolectric tests of the start, log-in, registration, WeChat, password recovery, notice and
 * settings flows, run against the stub server's members. State that decides each flow lives in the
 * XAppData singleton: login state, the stored inviter id and the guide version. Tests set that
 * state explicitly before opening a screen. Multi-screen flows walk forward with user.next and
 * return results down the stack with user.back. Server state is checked afterwards through factory
 * queries passed to server.await. Helpers cover launching from the launcher, reaching the mine tab
 * and settings, reading a toolbar title, and the shared phone, code and password steps.
 */
package com.zendaren.babymarket.activity.system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.set.AboutActivity;
import com.zendaren.babymarket.activity.set.PushSetActivity;
import com.zendaren.babymarket.activity.set.SettingActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.WeixinUserBean;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.MessageFactory;
import com.zendaren.babymarket.factory.PayFactory;
import com.zendaren.babymarket.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import libra.LibraServer;
import takecare.app.TCPreferences;
import takecare.lib.util.DeviceUtil;
import takecare.net.AppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, account and settings jobs, on the members of
 * stubs/server/data.json (13800000001 has an unread system notice; 100001 is its inviter code).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final User user = new User(server);

    @Test
    public void startsAsAGuestThroughTheLaunchAdAndThePopupAd() throws Exception {
        XAppData.getInstance().setLogout();
        // Passing the current version name marks the guide as seen, so launch goes to the ad
        // instead of the guide.
        LaunchActivity launch = launch(DeviceUtil.getVersionName());
        LaunchADActivity ad = user.next(launch, LaunchADActivity.class);
        user.click(ad, R.id.tv_jump);
        MainActivity main = user.next(ad, MainActivity.class);
        assertTrue(user.shows(main, "春季特卖"));
        ADWindowActivity popup = user.next(main, ADWindowActivity.class);
        user.click(popup, R.id.closeBtn);
        assertTrue(popup.isFinishing());
        // Waits past any delayed start the ad screen scheduled, then checks that skipping left
        // nothing further started from it.
        Thread.sleep(3200);
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertFalse(XAppData.getInstance().isLogin());
        // Even as a guest the app holds a session.
        assertNotNull(XAppData.getInstance().getSession());
    }

    @Test
    public void refreshesASavedLoginThatTheServerLetExpire() throws Exception {
        user.logIn("13800000001", "123456");
        String expired = XAppData.getInstance().getSession();
        // Backdates the saved login by 21 minutes, 21 × 60 × 1000 = 1,260,000 ms, written straight
        // into the preferences read through reflection.
        preferences().edit().putLong("login_time", System.currentTimeMillis() - 21 * 60 * 1000L).commit();
        // Stops the server and starts a new one on a port it picks, then points the app at that
        // port, so launch talks to an instance that did not issue the saved session.
        LibraServer.stop();
        TCPreferences.getInstance().setServerAddress("http://localhost:" + LibraServer.start(0) + "/");

        LaunchActivity launch = launch(DeviceUtil.getVersionName());
        MainActivity main = user.next(launch, MainActivity.class);
        assertNotEquals(expired, XAppData.getInstance().getSession());
        // The login time was rewritten during launch, within the last minute.
        assertTrue(System.currentTimeMillis() - AppData.getInstance(null).getLoginTime() < 60000);
        main.setCurrentTab(4);
        user.settle();
        assertTrue(user.shows(main, "小张"));
    }

    @Test
    public void logsInWithPhoneAndPasswordAtTheMineTab() throws Exception {
        XAppData.getInstance().setLogout();
        MainActivity main = user.open(MainActivity.class, null);
        user.tap(main, "我的");
        LoginActivity login = user.next(main, LoginActivity.class);
        user.type(login, R.id.et_username, "13800000002");
        user.type(login, R.id.et_password, "123456");
        user.tap(login, "登录");
        // The login screen finishes with RESULT_OK; returning to the mine tab then shows the
        // member's name.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertTrue(XAppData.getInstance().isLogin());
        user.tap(main, "我的");
        assertTrue(user.shows(main, "小李"));
    }

    @Test
    public void logInChecksThePhoneAndThePassword() throws Exception {
        XAppData.getInstance().setLogout();
        LoginActivity login = user.open(LoginActivity.class, null);
        // Checks run in order: empty number, malformed number, missing password, then wrong
        // credentials, which alone come back from the server as a dialog.
        user.type(login, R.id.et_username, "");
        user.tap(login, "登录");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        user.type(login, R.id.et_username, "12345");
        user.tap(login, "登录");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        user.type(login, R.id.et_username, "13800000002");
        user.tap(login, "登录");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        user.type(login, R.id.et_password, "000000");
        user.tap(login, "登录");
        assertEquals("用户名或密码错误", user.dialog());
        assertFalse(login.isFinishing());
        assertFalse(XAppData.getInstance().isLogin());
    }

    @Test
    public void registersByPhoneWithTheSmsCodeAndTheStoredInviter() throws Exception {
        // Stores the inviter code of member 13800000001; the new member's first id is expected to
        // be that member's id.
        XAppData.getInstance().setFromId("100001");
        LoginActivity login = user.open(LoginActivity.class, null);
        user.tap(login, "注册账号");
        PhoneRegisterActivity phone = user.next(login, PhoneRegisterActivity.class);
        assertEquals("注册", title(phone));
        register(login, phone, "13908000001");
        assertTrue(login.isFinishing());
        MemberBean member = XAppData.getInstance().getUser();
        assertEquals("13908000001", member.getMobile());
        assertEquals("10000000-0000-4000-8000-000000000001", member.getFirstId());
    }

    @Test
    public void registrationChecksTheNumberTheCodeAndThePassword() throws Exception {
        // Clears any stored inviter so it plays no part in these checks.
        XAppData.getInstance().setFromId(null);
        PhoneRegisterActivity phone = user.open(PhoneRegisterActivity.class, null);
        user.click(phone, R.id.bt_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        user.type(phone, R.id.et_register_mobile, "1390800");
        user.click(phone, R.id.bt_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        user.type(phone, R.id.et_register_mobile, "13800000001");
        user.click(phone, R.id.bt_get_code);
        // A number that already has an account stops at the code request with a dialog.
        assertEquals("该账号已注册", user.dialog());
        user.type(phone, R.id.et_register_mobile, "13908000002");
        user.click(phone, R.id.bt_get_code);
        PhoneRegister1Activity code = user.next(phone, PhoneRegister1Activity.class);
        String sent = server.sentCode();
        // Always types a code different from the one sent: "000001" if the server sent "000000",
        // otherwise "000000".
        user.type(code, R.id.et_verification, sent.equals("000000") ? "000001" : "000000");
        user.click(code, R.id.bt_sure);
        assertEquals("验证码错误", user.dialog());
        // A wrong code clears the input field.
        assertEquals("", ((TextView) code.findViewById(R.id.et_verification)).getText().toString());
        user.type(code, R.id.et_verification, sent);
        user.click(code, R.id.bt_sure);
        PhoneRegister2Activity password = user.next(code, PhoneRegister2Activity.class);
        user.click(password, R.id.bt_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
    }

    @Test
    public void logsInWithWeChatBindingANewNumber() throws Exception {
        XAppData.getInstance().setLogout();
        LoginActivity login = user.open(LoginActivity.class, null);
        user.click(login, R.id.wechatIv);
        // Delivers an authorised response for a code no member is bound to; the app then asks to
        // bind a phone, under the title checked below.
        user.weChatAnswers(WXEntryActivity.class, User.authorised("h8-new"));
        PhoneRegisterActivity phone = user.next(login, PhoneRegisterActivity.class);
        assertEquals("绑定手机", title(phone));
        register(login, phone, "13908000003");
        assertTrue(login.isFinishing());
        assertEquals("13908000003", XAppData.getInstance().getUser().getMobile());
        // The WeChat user record now points at the member who is logged in.
        assertEquals(XAppData.getInstance().getId(), weChatUser("h8-new").getMemberId());
    }

    @Test
    public void bindsWeChatToAnExistingNumberWithAnInviterCode() throws Exception {
        XAppData.getInstance().setLogout();
        XAppData.getInstance().setFromId(null);
        LoginActivity login = user.open(LoginActivity.class, null);
        user.click(login, R.id.wechatIv);
        user.weChatAnswers(WXEntryActivity.class, User.authorised("h8-old"));
        PhoneRegisterActivity phone = user.next(login, PhoneRegisterActivity.class);
        user.type(phone, R.id.et_register_mobile, "13800000002");
        user.click(phone, R.id.bt_get_code);
        PhoneRegister1Activity code = user.next(phone, PhoneRegister1Activity.class);
        user.type(code, R.id.et_verification, server.sentCode());
        user.click(code, R.id.bt_sure);
        // An existing number with no stored inviter goes on to the inviter-code screen.
        CheckInviteActivity invite = user.next(code, CheckInviteActivity.class);
        assertEquals("填写邀请码", title(invite));
        // Clears the recorded dialogs so an empty-code tap can be shown to open none.
        ShadowAlertDialog.reset();
        user.tap(invite, "确定");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        user.type(invite, R.id.et_code, "999999");
        user.tap(invite, "确定");
        assertEquals("邀请码不正确", user.dialog());
        user.type(invite, R.id.et_code, "100001");
        user.tap(invite, "确定");
        // Each screen hands its result back down, ending with the login screen finishing.
        user.back(code, invite);
        user.back(phone, code);
        user.back(login, phone);
        assertTrue(login.isFinishing());
        assertEquals("小李", XAppData.getInstance().getNickName());
        assertEquals("10000000-0000-4000-8000-000000000002", weChatUser("h8-old").getMemberId());
    }

    @Test
    public void weChatLogInReportsRefusalCancelAndFailure() throws Exception {
        LoginActivity login = user.open(LoginActivity.class, null);
        // errors and toasts are parallel arrays: each error code at index i must show the toast at
        // the same index.
        int[] errors = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"拒绝微信授权", "取消微信登录", "微信登录失败"};
        for (int i = 0; i < errors.length; i++) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = errors[i];
            user.weChatAnswers(WXEntryActivity.class, resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the failures started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void recoversAForgottenPasswordBySmsCode() throws Exception {
        LoginActivity login = user.open(LoginActivity.class, null);
        user.tap(login, "忘记密码");
        FindPasswordActivity find = user.next(login, FindPasswordActivity.class);
        assertEquals("找回密码", title(find));
        user.type(find, R.id.et_findpassword_account, "13800000001");
        user.click(find, R.id.bt_next);
        user.type(find, R.id.et_findpassword_verification, server.sentCode());
        user.click(find, R.id.bt_verification_next);
        user.type(find, R.id.et_find_password, "abcdef");
        user.click(find, R.id.bt_find_sure);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
        // Logging in with the new password proves the server stored it.
        user.logIn("13800000001", "abcdef");
        assertTrue(XAppData.getInstance().isLogin());
    }

    @Test
    public void passwordRecoveryChecksTheNumberAndTheCode() throws Exception {
        FindPasswordActivity find = user.open(FindPasswordActivity.class, null);
        user.click(find, R.id.bt_next);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        user.type(find, R.id.et_findpassword_account, "12345");
        user.click(find, R.id.bt_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        user.type(find, R.id.et_findpassword_account, "13908000009");
        user.click(find, R.id.bt_next);
        assertEquals("该账号未注册", user.dialog());
        user.type(find, R.id.et_findpassword_account, "13800000002");
        user.click(find, R.id.bt_next);
        String sent = server.sentCode();
        user.type(find, R.id.et_findpassword_verification, sent.equals("000000") ? "000001" : "000000");
        user.click(find, R.id.bt_verification_next);
        assertEquals("验证码错误", user.dialog());
        // A wrong code keeps the second step on screen.
        assertTrue(find.findViewById(R.id.ll_findpassword_step_2).isShown());
        user.type(find, R.id.et_findpassword_verification, sent);
        user.click(find, R.id.bt_verification_next);
        user.click(find, R.id.bt_find_sure);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // An empty password keeps the third step on screen.
        assertTrue(find.findViewById(R.id.ll_findpassword_step_3).isShown());
    }

    @Test
    public void readsTheSystemNotices() throws Exception {
        user.logIn("13800000001", "123456");
        MainActivity main = mine();
        user.click(main, R.id.messageBtn);
        SystemMessageActivity messages = user.next(main, SystemMessageActivity.class);
        assertTrue(user.shows(messages, "欢迎来到老友码头，新人券已放入你的账户。"));
        // Finishing the screen and settling lets reading the notice reach the server before the
        // unread count is queried.
        messages.finish();
        user.settle();
        Call<Object> unread = new Call<Object>() {
        };
        MessageFactory.querySystemUnread(RuntimeEnvironment.getApplication(), unread);
        assertEquals(0, server.await(unread).total);
    }

    @Test
    public void changesThePasswordAndLogsOut() throws Exception {
        user.logIn("13800000001", "123456");
        MainActivity main = mine();
        SettingActivity setting = setting(main);
        assertEquals("设置", title(setting));
        user.click(setting, R.id.changePasswordTv);
        FindPasswordActivity change = user.next(setting, FindPasswordActivity.class);
        assertEquals("修改密码", title(change));
        // The logout button is clicked on the settings screen itself while the change-password
        // screen sits above it.
        user.click(setting, R.id.logoutBtn);
        assertTrue(setting.isFinishing());
        assertFalse(XAppData.getInstance().isLogin());
        assertTrue(user.shows(main, "春季特卖"));
        Call<MemberBean> mine = new Call<MemberBean>() {
        };
        MemberFactory.queryById(RuntimeEnvironment.getApplication(), "10000000-0000-4000-8000-000000000001", mine);
        // After logout the member record can still be fetched without error.
        assertNull(server.await(mine).error);
    }

    @Test
    public void turnsPushOffAndOnAgain() throws Exception {
        user.logIn("13800000001", "123456");
        SettingActivity setting = setting(mine());
        user.click(setting, R.id.pushSetTv);
        PushSetActivity push = user.next(setting, PushSetActivity.class);
        assertEquals("推送设置", title(push));
        Switch pushSwitch = push.findViewById(R.id.switch_push);
        Switch voice = push.findViewById(R.id.switch_voice);
        assertTrue(pushSwitch.isChecked());
        // Turning voice off is stored at once in XAppData.
        voice.performClick();
        assertFalse(XAppData.getInstance().isVoice());
        pushSwitch.performClick();
        assertFalse(XAppData.getInstance().isPush());
        // With push off, voice is shown off and cannot be clicked; it stays off when push is
        // turned back on.
        assertFalse(voice.isChecked());
        assertFalse(voice.isClickable());
        pushSwitch.performClick();
        assertTrue(XAppData.getInstance().isPush());
        assertFalse(voice.isChecked());
    }

    @Test
    public void showsAboutWithTheVersion() throws Exception {
        user.logIn("13800000001", "123456");
        SettingActivity setting = setting(mine());
        user.click(setting, R.id.aboutTv);
        AboutActivity about = user.next(setting, AboutActivity.class);
        assertEquals("关于我们", title(about));
        // The about text has two spaces between the platform name and the version.
        assertTrue(user.shows(about, "Android  v" + DeviceUtil.getVersionName()));
    }

    @Test
    public void showsTheGuideOnTheFirstStartOfAVersion() throws Exception {
        LaunchActivity launch = launch(null);
        GuideActivity guide = user.next(launch, GuideActivity.class);
        user.tap(guide, "立即体验");
        assertTrue(guide.isFinishing());
        user.next(guide, MainActivity.class);
        // Finishing the guide stores the current version, so the next launch skips it.
        assertEquals(DeviceUtil.getVersionName(), XAppData.getInstance().getGuideVersion());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Starts the app from the launcher, the guide of this version version seen (null: none).
     */
    private LaunchActivity launch(String guideVersion) throws InterruptedException {
        // Grants the storage, location and camera permissions up front, so launch runs with all of
        // them held.
        XAppData.getInstance().setGuideVersion(guideVersion);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // A MAIN intent with the LAUNCHER category, as the home screen sends.
        return user.open(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private MainActivity mine() throws InterruptedException {
        MainActivity main = user.open(MainActivity.class, null);
        // Tab index 4 holds the member page; settle() lets it load before tests look for its rows.
        main.setCurrentTab(4);
        user.settle();
        return main;
    }

    private SettingActivity setting(MainActivity main) throws InterruptedException {
        user.tapRow(main, "设置");
        return user.next(main, SettingActivity.class);
    }

    private WeixinUserBean weChatUser(String code) throws InterruptedException {
        Call<WeixinUserBean> call = new Call<WeixinUserBean>() {
        };
        // WeChat users are looked up by the code given to User.authorised with "wx-" put in front.
        PayFactory.queryWexinUserById(RuntimeEnvironment.getApplication(), "wx-" + code, call);
        return server.await(call).row;
    }

    private static SharedPreferences preferences() throws ReflectiveOperationException {
        // Reads AppData's private preferences field by reflection; renaming that field makes this
        // throw NoSuchFieldException.
        Field field = AppData.class.getDeclaredField("preferences");
        field.setAccessible(true);
        return (SharedPreferences) field.get(AppData.getInstance(null));
    }

    private static String title(Activity screen) {
        // Throws ClassCastException for a screen that is not an XActivity.
        return String.valueOf(((XActivity) screen).getToolbar().getTitle());
    }

    /**
     * The phone step, its SMS code and a password, each screen handing its result back down to the
     * log-in screen.
     */
    private void register(LoginActivity login, PhoneRegisterActivity phone, String mobile) throws Exception {
        user.type(phone, R.id.et_register_mobile, mobile);
        user.click(phone, R.id.bt_get_code);
        PhoneRegister1Activity code = user.next(phone, PhoneRegister1Activity.class);
        // server.sentCode() supplies the code the server sent for this number; the password is
        // always "654321".
        user.type(code, R.id.et_verification, server.sentCode());
        user.click(code, R.id.bt_sure);
        PhoneRegister2Activity password = user.next(code, PhoneRegister2Activity.class);
        user.type(password, R.id.et_password, "654321");
        user.click(password, R.id.bt_register);
        user.back(code, password);
        user.back(phone, code);
        user.back(login, phone);
    }
}
