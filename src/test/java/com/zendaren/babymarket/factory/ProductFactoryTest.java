package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.bean.ProductBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProductFactoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aKeywordSearchIsReadPageByPage() throws Exception {
        Call<ProductBean> first = new Call<ProductBean>() {
        };
        ProductFactory.queryByKeywordOrShowName(app, 0, "零食", first);
        server.await(first);
        assertEquals(2, first.total);
        assertEquals("每日坚果礼盒", first.rows.get(0).getShowName());
        assertEquals("有机全麦饼干", first.rows.get(1).getShowName());

        Call<ProductBean> second = new Call<ProductBean>() {
        };
        ProductFactory.queryByKeywordOrShowName(app, 1, "零食", second);
        assertEquals(0, server.await(second).rows.size());
    }

    @Test
    public void aBannerQueryJoinsItsTermsWithOr() throws Exception {
        Call<Object> banners = new Call<>();
        ProductFactory.queryHomeBanner(app, null, banners);
        assertEquals(2, server.await(banners).total);
    }
}
