package com.zendaren.babymarket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendaren.babymarket.factory.LoginFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import takecare.lib.base.BaseActivity;
import takecare.net.TCNetServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, against the server replacement of a ServerRule: logs in through
 * the app's LoginFactory, opens screens with the intents the app builds, taps, types, and follows
 * the screens the app opens, letting the app's requests finish in between. Also gives what WeChat,
 * the camera and the gallery hand the app.
 */
public class User {

    private final ServerRule server;

    public User(ServerRule server) {
        this.server = server;
    }

    /**
     * Logs in with the app's own log-in chain (session, member, version), as LoginActivity does.
     */
    public void logIn(String mobile, String password) throws InterruptedException {
        // Set from the callback and polled by waitFor, since post() only starts the chain.
        final boolean[] done = {false};
        new LoginFactory(RuntimeEnvironment.getApplication(), mobile, password, new LoginFactory.OnLoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        }).post();
        server.waitFor(() -> done[0]);
    }

    /**
     * Opens a screen with the given intent (its extras as the app puts them) and lets it load.
     */
    public <T extends Activity> T open(Class<T> cls, Intent intent) throws InterruptedException {
        // A copy, so the caller's intent keeps its own component; a null intent starts the screen
        // with no extras.
        Intent start = intent == null ? new Intent() : new Intent(intent);
        start.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup() drives create, start, post-create, resume and visible, so the screen is fully up
        // before settle() lets its first requests finish.
        T activity = Robolectric.buildActivity(cls, start).setup().get();
        settle();
        return activity;
    }

    /**
     * Opens the screen that the given one started last (or starts within five seconds, from a
     * timer of its own), which must be of class cls.
     */
    public <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        settle();
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Polls every 50 ms for up to five seconds of wall time, running the main looper between
        // checks so a start posted from a timer can happen.
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        // Compares class names, so a screen of the wrong class fails here rather than later at a
        // cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Reuses the started intent as it is, keeping the extras the app put in it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /**
     * Hands the result that screen set when it finished back to the screen that started it for a
     * result (the request is matched by the started screen's class).
     */
    public void back(Activity from, Activity screen) throws InterruptedException {
        // The pending request is found by comparing this intent with the one that was started, and
        // this intent carries only the screen's class. The result code and data are the ones the
        // screen set before finishing.
        shadowOf(from).receiveResult(new Intent(RuntimeEnvironment.getApplication(), screen.getClass()),
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    public void click(Activity screen, int id) throws InterruptedException {
        click(screen.findViewById(id));
    }

    public void click(View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /**
     * Taps the item of a list or grid at the position.
     */
    public void click(AdapterView<?> list, int position) throws InterruptedException {
        // The adapter must be a ListAdapter, or the cast throws. A fresh row view is built with no
        // recycled view, and the position itself is passed as the id, not the adapter's item id.
        list.performItemClick(((ListAdapter) list.getAdapter()).getView(position, null, list), position, position);
        settle();
    }

    /**
     * Taps the first item of the screen's tool bar menu (share, save, filter...).
     */
    public void menu(BaseActivity screen) throws InterruptedException {
        Menu menu = screen.getToolbar().getMenu();
        // Only the first item is ever tapped.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        settle();
    }

    /**
     * Sets the text without focus or key events and without settling, so text watchers run but
     * queued work waits for the next settle or tap.
     */
    public void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Whether the screen shows the text (a visible TextView with exactly that text).
     */
    public boolean shows(Activity screen, String text) {
        // Runs queued looper work first, so text posted by the last answer is in the tree; it does
        // not wait for running requests.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen).contains(text);
    }

    public List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * The texts shown within the view (a fragment's, a list row).
     */
    public List<String> texts(View view) {
        return AppStart.texts(view);
    }

    /**
     * Runs the main looper until the app's requests are answered and nothing is left to run.
     */
    public void settle() throws InterruptedException {
        // Reads the app's request pool once; its active count tells whether any request is still
        // running.
        ThreadPoolExecutor requests = requests();
        int quiet = 0;
        // Settled means three passes in a row, 20 ms apart, with no running request and an idle
        // looper, because one answer may post more work or start another request. Any busy pass
        // resets the count. For example, busy, idle, idle, idle ends after four passes, about 80
        // ms. After 10 s it gives up silently, so a hung request surfaces in a later assertion.
        for (long end = System.currentTimeMillis() + 10000; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * Taps the visible view that shows exactly the text (a button, a menu item, a label).
     */
    public void tap(Activity screen, String text) throws InterruptedException {
        // Searches the whole window, so when two views show the same text, the first in tree order
        // wins.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        click(view);
    }

    /**
     * Taps the visible view within the given one (a list row, say) that shows exactly the text.
     */
    public void tap(View within, String text) throws InterruptedException {
        View view = find(within, text);
        assertNotNull(text, view);
        click(view);
    }

    /**
     * The row of a list on the screen that shows the text.
     */
    public View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /**
     * The row of a list within the view (a fragment's, say) that shows the text.
     */
    public View row(View within, String text) {
        // Lets the next 100 ms of looper work run first, so rows posted by an adapter exist before
        // the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = find(within, text);
        assertNotNull(text, view);
        // The text must lie inside an AbsListView; each step moves one level up until the view is
        // the list's direct child, which is the row.
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the row of a list that shows the text, as its list reports it.
     */
    public void tapRow(Activity screen, String text) throws InterruptedException {
        View row = row(screen, text);
        AbsListView list = (AbsListView) row.getParent();
        // Position and item id come from the list itself, unlike click(AdapterView, int), so an
        // adapter with its own ids gets its real values.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /**
     * Chooses an item of the list dialog that shows.
     */
    public void choose(int item) throws InterruptedException {
        // Acts only on the latest AlertDialog; an earlier dialog still open is not reached.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        settle();
    }

    /**
     * Presses the right-hand (confirming) button of the dialog that shows.
     */
    public void confirm() throws InterruptedException {
        // Clicks the real positive button, so the app's own listener runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * The message of the last dialog shown.
     */
    public String dialog() {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * WeChat hands its answer to the app's entry screen (WXEntryActivity, WXPayEntryActivity) as
     * its SDK's intent, checksum included; the screen finishes at once.
     */
    public void weChatAnswers(Class<? extends Activity> entry, BaseResp resp) throws InterruptedException {
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields under the SDK's own keys, the form the entry screen
        // reads back.
        resp.toBundle(bundle);
        int sdk = 638058496;
        // The checksum extra is computed from the same content, sdk value and package as the other
        // extras, so these must change together.
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "")
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("", sdk, "com.tencent.mm"));
        // The entry screen must already be finishing after setup; settle() then lets whatever it
        // posted or requested complete.
        assertTrue(Robolectric.buildActivity(entry, intent).setup().get().isFinishing());
        settle();
    }

    /**
     * WeChat's answer when the user authorises the app.
     */
    public static SendAuth.Resp authorised(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only errCode and code are set; the other fields keep their defaults.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }

    /**
     * A small picture in the file, as the camera, the gallery or a crop leaves one.
     */
    public static File photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 4×4 ARGB bitmap written as JPEG at quality 90, giving a tiny but valid image
            // file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * What the back camera films of a bar code held across the portrait screen: a landscape YUV
     * frame of the camera's preview size.
     */
    public static byte[] barcode(Camera camera, String text) throws WriterException {
        // A YUV 4:2:0 frame has width×height luminance bytes followed by half as many chroma
        // bytes, hence ×3/2. For example, 640×480 gives 460800 bytes, of which the first 307200
        // are drawn and the chroma stays 0.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded with a width of the preview height and a height of half the preview
        // width, because it is drawn rotated into the landscape frame.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, size.height, size.width / 2);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The code covers the middle half of the landscape width: matrix row at = x −
                // width/4, and landscape y maps to matrix column height−1−y, a 90° turn that makes
                // the bars run across the portrait screen. For example, at 640×480, x 160..479 is
                // drawn and the rest stays 255 (white); a set module becomes 0 (black).
                int at = x - size.width / 4;
                frame[y * size.width + x] = (byte) (at >= 0 && at < code.getHeight() && code.get(size.height - 1 - y, at) ? 0 : 255);
            }
        }
        return frame;
    }

    /**
     * The view within the given one that shows exactly the text, null when none is shown.
     */
    public static View find(View view, String text) {
        // Matches only a TextView that is shown (attached, with itself and all ancestors visible)
        // and whose text is exactly equal. The search is depth-first in child order, so the first
        // match in tree order is returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ThreadPoolExecutor requests() {
        try {
            // TCNetServer's static pool; settle() reads its active count to tell whether requests
            // are still running.
            Field field = TCNetServer.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
