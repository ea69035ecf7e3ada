/*
 * A JUnit rule that gives each test its own in-process LibraServer and resets app-wide singletons
 * around it, plus helpers to wait and to read the server's state. before() starts the server on a
 * port the system picks and stores its address in TCPreferences, so every app request in the test
 * goes there. after() stops the server and clears the EventBus and FileProvider caches. waitFor()
 * is the one waiting loop, used by logIn() and await(). sentCode(), rows() and row() read what the
 * server holds without going through the app, and Call collects the answers to one request for
 * await().
 */
package com.zendaren.babymarket;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import libra.LibraServer;
import takecare.app.TCPreferences;
import takecare.net.AppData;
import takecare.net.bean.TCSessionBean;
import takecare.net.callback.TCSessionCallback;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the server replacement in this process on a free port, with the data file as it is, and
 * points the app at it.
 */
public class ServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        // Port 0 lets start() pick a free port; the returned port builds the base URL with a
        // trailing slash, onto which sentCode() appends "codes".
        TCPreferences.getInstance().setServerAddress("http://localhost:" + LibraServer.start(0) + "/");
        // The app reads its login through AppData and XAppData, which share one store on a device;
        // here each singleton may come from another test's application, so AppData's is XAppData.
        Field data = AppData.class.getDeclaredField("instance");
        data.setAccessible(true);
        // A static field, so the target object passed to set is null.
        data.set(null, XAppData.getInstance());
        // The new server holds no session: forget the one an earlier test left.
        XAppData.getInstance().setSession(null);
    }

    /**
     * Also drops the screens of the test from the event bus, so that the events of the next test
     * (a log-in, say) reach none of them, and forgets the test's folders that FileProvider keeps.
     */
    @Override
    protected void after() {
        LibraServer.stop();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default instance null, EventBus.getDefault() builds a new bus on its next
            // call, so every subscriber registered during this test is dropped.
            bus.set(null, null);
            // Each test has app folders of its own: forget the file roots of this one.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the rule loudly rather than leaving the old bus or file
            // roots in place.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one that already holds returns at once
        // without touching the looper. Otherwise each pass runs the main looper's queued work,
        // where request callbacks land, and then sleeps 10 ms. For example, an answer arriving
        // after 300 ms takes about 30 passes.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            // The deadline is checked before idling, so a condition that never holds ends after
            // about 10 s with an AssertionError, which JUnit reports as a test failure.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Logs in the way LoginFactory starts: a session, and the member id kept for the requests.
     */
    public void logIn(String mobile, String password) throws InterruptedException {
        // A one-element array, because the anonymous callback can only write to an effectively
        // final local.
        final boolean[] done = {false};
        SystemFactory.session(RuntimeEnvironment.getApplication(), mobile, password, new TCSessionCallback() {
            @Override
            public void success(TCSessionBean bean, String sessionName, String session, String userId, String name, String type) {
                // Only the session step runs here, so the member id is stored by hand. User.logIn,
                // by contrast, runs LoginFactory's whole chain.
                XAppData.getInstance().setId(userId);
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * The last verification code the server sent, as a user reads it on its codes page.
     */
    public String sentCode() throws IOException {
        // Reads base URL + "codes" directly with java.net, bypassing the app; try-with-resources
        // closes the stream.
        try (InputStream in = new URL(TCPreferences.getInstance().getServerAddress() + "codes").openStream()) {
            // The \A delimiter makes next() return the whole page as one token, and trim drops
            // trailing whitespace so the last word is the code. For example, a page "a b 4321"
            // gives 4321; a page with no space makes lastIndexOf return -1, and the whole page is
            // returned.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next().trim();
            return page.substring(page.lastIndexOf(' ') + 1);
        }
    }

    /**
     * The replacement's rows of a table as they stand now, to check what the app wrote.
     */
    @SuppressWarnings("unchecked")
    public List<JsonObject> rows(String table) throws ReflectiveOperationException {
        // Reads LibraServer's static store field and calls its private rows(String) method by
        // reflection, giving the list exactly as rows returns it.
        Field field = LibraServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        Method rows = store.getClass().getDeclaredMethod("rows", String.class);
        rows.setAccessible(true);
        return (List<JsonObject>) rows.invoke(store, table);
    }

    /**
     * The replacement's row of the table with the id, null when there is none.
     */
    public JsonObject row(String table, String id) throws ReflectiveOperationException {
        // Iterates over a copy rather than the returned list. The first row whose Id matches wins,
        // and every row must have an Id, since get would return null and getAsString would then
        // throw.
        for (JsonObject row : new ArrayList<>(rows(table))) {
            if (id.equals(row.get("Id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the callback's complete() has run, then returns the same call so
     * results read in one expression, e.g. server.await(call).rows.
     */
    public <T extends Call<?>> T await(T call) throws InterruptedException {
        waitFor(() -> call.done);
        return call;
    }

    /**
     * Keeps what a request answered; subclass it as new Call&lt;Bean&gt;() {} for rows of Bean.
     */
    public static class Call<D> extends TCDefaultCallback<D, String> {

        /**
         * Stays -1 until a list answer arrives, which tells "no list answer" apart from an empty
         * result with total 0.
         */
        public int total = -1;
        public List<D> rows;
        public D row;
        public String error;
        public boolean done;

        public Call() {
            super(null, false);
        }

        @Override
        public void success(int total, int count, List<D> data) {
            this.total = total;
            rows = data;
        }

        @Override
        public void success(D data) {
            row = data;
        }

        @Override
        public void error(String code, String message) {
            error = message;
        }

        @Override
        public void complete() {
            // await() watches only this flag, so a request that never reaches complete() makes it
            // time out.
            done = true;
        }
    }
}
