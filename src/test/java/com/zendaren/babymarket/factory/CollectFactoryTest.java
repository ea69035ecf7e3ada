package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.CollectBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectFactoryTest {

    private static final String MILK = "30000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anotherMembersFavouritesAreNotListed() throws Exception {
        server.logIn("13800000002", "123456");
        CollectBean bean = new CollectBean();
        bean.setFavoriteObjectId(MILK);
        bean.setFavoriteObjectType("Product");
        bean.setProductId(MILK);
        Call<Object> added = new Call<>();
        CollectFactory.add(app, bean, added);
        server.await(added);
        server.logIn("13800000001", "123456");
        Call<CollectBean> listed = new Call<CollectBean>() {
        };
        CollectFactory.queryProduct(app, listed);
        assertEquals(0, server.await(listed).total);
    }
}
