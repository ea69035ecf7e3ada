package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.AttentionBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AttentionFactoryTest {

    private static final String FAN = "10000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private AttentionBean fan() throws InterruptedException {
        Call<AttentionBean> call = new Call<AttentionBean>() {
        };
        AttentionFactory.queryFans(app, call);
        assertEquals(1, server.await(call).total);
        return call.rows.get(0);
    }

    @Test
    public void followingAFanBackMakesItMutualAndCancellingUndoesIt() throws Exception {
        server.logIn("13800000002", "123456");
        assertEquals("1", fan().getStatus());
        assertEquals("小张", fan().getYHNC());

        AttentionBean follow = new AttentionBean();
        follow.setId("follow-1");
        follow.setBe_AttentionId(FAN);
        Call<Object> added = new Call<>();
        AttentionFactory.add(app, follow, added);
        server.await(added);
        assertEquals("3", fan().getStatus());

        Call<AttentionBean> mine = new Call<AttentionBean>() {
        };
        AttentionFactory.queryAttentionId(app, FAN, mine);
        assertEquals("follow-1", server.await(mine).row.getId());
        Call<Object> cancelled = new Call<>();
        AttentionFactory.cancel(app, mine.row, cancelled);
        server.await(cancelled);
        assertEquals("1", fan().getStatus());
    }
}
