package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.bean.AreaBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddressFactoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewAddressBecomesTheDefaultWhenSetSo() throws Exception {
        server.logIn("13800000001", "123456");
        AddressBean address = new AddressBean();
        address.setId("address-2");
        address.setMemberId(XAppData.getInstance().getId());
        address.setConsignee("张三");
        address.setAddress("天目山路9号");
        address.setDefault("False");
        Call<Object> added = new Call<>();
        AddressFactory.add(app, address, added);
        server.await(added);

        AddressBean change = new AddressBean();
        change.setId("address-2");
        change.setDefault("True");
        Call<Object> modified = new Call<>();
        AddressFactory.modify(app, change, modified);
        server.await(modified);
        AddressBean old = new AddressBean();
        old.setId("43000000-0000-4000-8000-000000000001");
        old.setDefault("False");
        Call<Object> unset = new Call<>();
        AddressFactory.modify(app, old, unset);
        server.await(unset);

        Call<AddressBean> all = new Call<AddressBean>() {
        };
        AddressFactory.query(app, all);
        assertEquals(2, server.await(all).total);
        assertEquals("address-2", all.rows.get(0).getId());
        Call<AddressBean> chosen = new Call<AddressBean>() {
        };
        AddressFactory.queryDefault(app, chosen);
        assertEquals("天目山路9号", server.await(chosen).row.getAddress());
    }

    @Test
    public void areasAreReadOneLevelAtATime() throws Exception {
        Call<AreaBean> provinces = new Call<AreaBean>() {
        };
        AddressFactory.queryArea(app, null, provinces);
        assertEquals(2, server.await(provinces).total);
        Call<AreaBean> cities = new Call<AreaBean>() {
        };
        AddressFactory.queryArea(app, provinces.rows.get(1).getId(), cities);
        assertEquals("杭州市", server.await(cities).rows.get(0).getName());
    }
}
