package com.zendaren.babymarket;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendaren.babymarket.activity.system.GuideActivity;
import com.zendaren.babymarket.activity.system.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import takecare.app.TCPreferences;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as a user starts it, with Robolectric as the host, against the running
 * server replacement (-Dserver=URL, else the app's own server setting). LaunchActivity opens the
 * guest session, the launch ad and MainActivity; each screen it opens is followed, and for each
 * its visible texts are printed and a picture is saved under target/screens/. The host's part is
 * all it does (with the tap on the guide of a first start): granting the permissions the launch
 * asks for, opening each started screen, running the main looper and giving the app's threads
 * time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * A screen is shown at least this long, and left alone when it opens nothing in WAIT.
     */
    private static final long DWELL_MS = 2000;
    private static final long WAIT_MS = 8000;
    private static final long STEP_MS = 50;

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server");
        if (server != null && !server.isEmpty()) {
            TCPreferences.getInstance().setServerAddress(server);
        }
        run();
    }

    /**
     * Launches the app and follows the screens it opens.
     */
    private static void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LaunchActivity.class);
        for (int number = 1; intent != null; number++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (activity instanceof GuideActivity) {
                // The first start of a version shows the guide, which the user leaves at once.
                ((GuideActivity) activity).jump(null);
            }
            intent = waitForNext(activity);
            record(activity, number);
        }
    }

    /**
     * Runs the main looper and the app's threads until the screen has opened another one.
     *
     * @return the intent of that screen, or null when none opened
     */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent next = null;
        for (long time = 0; time < WAIT_MS && (next == null || time < DWELL_MS); time += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        return next;
    }

    private static void record(Activity activity, int number) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + number + " " + name);
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root)) {
            System.out.println("   " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", number, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The texts shown within the view.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
