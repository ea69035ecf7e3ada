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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CollectFactoryTest {

    private static final String ME = "10000000-0000-4000-8000-000000000001";
    private static final String MILK = "30000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFavouriteIsAddedFoundListedAndDeleted() throws Exception {
        server.logIn("13800000001", "123456");
        CollectBean bean = new CollectBean();
        bean.setId("fav-1");
        bean.setMemberId(ME);
        bean.setCreatorId(ME);
        bean.setFavoriteObjectId(MILK);
        bean.setFavoriteObjectType("Product");
        bean.setProductId(MILK);
        Call<Object> added = new Call<>();
        CollectFactory.add(app, bean, added);
        assertNull(server.await(added).error);

        Call<CollectBean> found = server.await(isCollect());
        assertEquals(1, found.total);
        assertEquals("fav-1", found.row.getId());

        Call<CollectBean> listed = new Call<CollectBean>() {
        };
        CollectFactory.queryProduct(app, listed);
        server.await(listed);
        assertEquals(1, listed.rows.size());
        assertEquals("进口纯牛奶 1L", listed.rows.get(0).getProduct_ShowName());

        Call<Object> deleted = new Call<>();
        CollectFactory.delete(app, "fav-1", deleted);
        assertNull(server.await(deleted).error);
        found = server.await(isCollect());
        assertEquals(0, found.total);
        assertNull(found.row);
    }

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

    private Call<CollectBean> isCollect() {
        Call<CollectBean> call = new Call<CollectBean>() {
        };
        CollectFactory.isCollect(app, MILK, call);
        return call;
    }
}
