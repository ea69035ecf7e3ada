package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CartViewBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CartFactoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theSameSpecAddedTwiceIsOneLineInItsWarehouse() throws Exception {
        server.logIn("13800000001", "123456");
        for (String qnty : new String[]{"2", "1"}) {
            CartBean bean = new CartBean();
            bean.setProductId("30000000-0000-4000-8000-000000000002");
            bean.setProduct_SId("31000000-0000-4000-8000-000000000021");
            bean.setPrice("88");
            bean.setQnty(qnty);
            Call<Object> added = new Call<>();
            CartFactory.add(app, bean, added);
            server.await(added);
        }
        Call<CartBean> lines = new Call<CartBean>() {
        };
        CartFactory.query(app, lines);
        server.await(lines);
        assertEquals(1, lines.total);
        assertEquals("3", lines.rows.get(0).getQnty());
        assertEquals("264", lines.rows.get(0).getMoney());

        Call<CartViewBean> groups = new Call<CartViewBean>() {
        };
        CartFactory.queryWarehouse(app, groups);
        server.await(groups);
        assertEquals(1, groups.total);
        assertEquals(lines.rows.get(0).getWarehouseId(), groups.rows.get(0).getWarehouseId());
        assertEquals("杭州仓", groups.rows.get(0).getName());
    }
}
