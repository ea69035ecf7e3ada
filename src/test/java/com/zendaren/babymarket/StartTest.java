package com.zendaren.babymarket;

import android.app.Activity;

import com.zendaren.babymarket.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start reaches the main screen on its home tab, which shows the special of the server
 * replacement's home page (stubs/server/data.json) with its products.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void startReachesTheHomeTabWithTheServersProducts() throws Exception {
        MainActivity main = null;
        for (Activity screen : AppStart.run(false)) {
            if (screen instanceof MainActivity) {
                main = (MainActivity) screen;
            }
        }
        assertNotNull(main);
        List<String> texts = AppStart.texts(main);
        assertTrue(texts.toString(), texts.contains("春季特卖"));
        assertTrue(texts.toString(), texts.contains("进口纯牛奶 1L"));
        assertTrue(texts.toString(), texts.contains("每日坚果礼盒"));
    }
}
