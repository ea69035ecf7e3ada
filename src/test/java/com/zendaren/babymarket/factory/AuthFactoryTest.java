package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.MemberBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuthFactoryTest {

    private static final String FRIEND = "10000000-0000-4000-8000-000000000002";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private int salesmen() throws InterruptedException {
        Call<MemberBean> call = new Call<MemberBean>() {
        };
        MemberFactory.querySaler(app, call);
        return server.await(call).total;
    }

    @Test
    public void aFriendCertifiedAsSalesmanIsListedUntilCancelled() throws Exception {
        server.logIn("13800000001", "123456");
        assertEquals(0, salesmen());
        Call<Object> certified = new Call<>();
        AuthFactory.authSaler(app, FRIEND, certified);
        server.await(certified);
        assertEquals(1, salesmen());
        Call<Object> cancelled = new Call<>();
        AuthFactory.cancelSaler(app, FRIEND, cancelled);
        server.await(cancelled);
        assertEquals(0, salesmen());
    }
}
