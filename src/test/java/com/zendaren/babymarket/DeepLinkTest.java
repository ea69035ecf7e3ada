/*
 * Checks that links handed to the launch screen reach the right screens. An ACTION_VIEW launch
 * must finish at once and start the main screen, which then acts on the link. The first link
 * carries an inviter id, which must end up in XAppData, and a product id, which must lead to that
 * product's detail screen. The second link names a dynamic, which only makes the main screen's
 * fragment tagged tab2 visible.
 */
package com.zendaren.babymarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zendaren.babymarket.activity.goods.ProductDetailActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.system.LaunchActivity;
import com.zendaren.babymarket.app.XAppData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * A link the system hands the launch screen opens the main screen, which keeps the inviter and
     * opens the product the link names.
     */
    @Test
    public void aLinkOpensItsProductAndKeepsTheInviter() throws Exception {
        User user = new User(server);
        Uri link = Uri.parse("babymarket://mlink/invite_download?fromId=100003&productId=30000000-0000-4000-8000-000000000005");
        LaunchActivity launch = user.open(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, link));
        // The launch screen passes the link on and closes; next() then reads the intent it
        // started.
        assertTrue(launch.isFinishing());
        MainActivity main = user.next(launch, MainActivity.class);
        assertEquals("100003", XAppData.getInstance().getFromId());
        // The detail screen is the one the main screen started while handling the link, and it
        // must show the name of the product whose id is in productId.
        assertTrue(user.shows(user.next(main, ProductDetailActivity.class), "百花蜂蜜"));

        link = Uri.parse("babymarket://mlink/dynamic?dynamicId=40000000-0000-4000-8000-000000000001");
        // A fresh launch screen and a new main screen are built for the second link, so the tab
        // check sees only this link's effect.
        main = user.next(user.open(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, link)), MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab2").isVisible());
    }
}
