/*
 * Checks that a SystemFactory request made on a worker thread delivers its callback on the main
 * looper, and that an unreachable server ends a call with an error and a total of -1.
 */
package com.zendaren.babymarket.factory;

import android.app.Application;
import android.os.Looper;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import libra.LibraServer;
import takecare.net.callback.TCTimeCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemFactoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aRequestStartedOffTheMainThreadAnswersOnIt() throws Exception {
        // One-element arrays let the callback, which can only capture effectively final locals,
        // hand back its results.
        final String[] time = {null};
        final boolean[] onMain = {false};
        Thread worker = new Thread(() -> SystemFactory.time(app, new TCTimeCallback() {
            @Override
            public void success(String response) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                time[0] = response;
            }
        }));
        worker.start();
        // Joining only proves that the request was started; the answer arrives later on the main
        // looper, which is why waitFor follows.
        worker.join();
        server.waitFor(() -> time[0] != null);
        assertTrue(onMain[0]);
        assertTrue(time[0], time[0].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aServerThatCannotBeReachedGivesAnErrorAndCompletes() throws Exception {
        // Stopping the local server makes the request fail to connect.
        LibraServer.stop();
        Call<Object> call = new Call<>();
        SystemFactory.queryCode(app, "13900000000", "123456", call);
        server.await(call);
        assertEquals("网络连接失败，请稍后重试", call.error);
        assertEquals(-1, call.total);
    }
}
