package com.zendaren.babymarket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.zendaren.babymarket.activity.main.MainActivity;
import com.zxinsight.MLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void linksReachTheAnnotatedActivityWithTheirParameters() {
        Application app = RuntimeEnvironment.getApplication();
        MLink mLink = MLink.getInstance(app);
        mLink.registerWithAnnotation(app);

        mLink.router(app, Uri.parse("babymarket://mlink/invite_download?fromId=m1&productId=p1"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m1", intent.getStringExtra("fromId"));
        assertEquals("p1", intent.getStringExtra("productId"));

        // a key no activity names goes to the default router
        mLink.router(app, Uri.parse("babymarket://mlink/dynamic?dynamicId=d1"));
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("d1", intent.getStringExtra("dynamicId"));
    }
}
