package com.zendaren.babymarket.factory;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.bean.HuaXinMemberBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HuaXinFactoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void theMealCardBalanceIsFoundByPhone() throws Exception {
        final String[] answer = {null};
        new HuaXinFactory(RuntimeEnvironment.getApplication(), "13800000001", "order-1").execute(
                new HuaXinFactory.HuaXinCallback<String>() {
                    @Override
                    public void success(HuaXinMemberBean body) {
                        answer[0] = body.getMoney();
                    }

                    @Override
                    public void error(String status, String message) {
                        answer[0] = message;
                    }
                });
        server.waitFor(() -> answer[0] != null);
        assertEquals("50", answer[0]);
    }
}
