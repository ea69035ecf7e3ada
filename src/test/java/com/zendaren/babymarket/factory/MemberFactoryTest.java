package com.zendaren.babymarket.factory;

import android.app.Application;

import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import takecare.net.TCImageUrl;
import takecare.net.bean.TCRelevancyBean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MemberFactoryTest {

    private static final String ME = "10000000-0000-4000-8000-000000000001";

    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPhoneRegistersOnlyWithTheCodeSentToIt() throws Exception {
        Call<Object> sent = new Call<>();
        SystemFactory.addCode(app, "13900000009", 0, sent);
        server.await(sent);
        MemberBean member = new MemberBean();
        member.setMobile("13900000009");
        member.setPassword("abc123");
        member.setCode_Input("wrong");
        Call<Object> refused = new Call<>();
        MemberFactory.add(app, member, refused);
        assertEquals("验证码错误", server.await(refused).error);

        member.setCode_Input(server.sentCode());
        Call<Object> added = new Call<>();
        MemberFactory.add(app, member, added);
        assertNull(server.await(added).error);
        server.logIn("13900000009", "abc123");
        Call<MemberBean> read = new Call<MemberBean>() {
        };
        MemberFactory.queryById(app, XAppData.getInstance().getId(), read);
        assertEquals("13900000009", server.await(read).row.getMobile());
    }

    @Test
    public void anUploadedPictureIsServedAsTheMembersPicture() throws Exception {
        server.logIn("13800000001", "123456");
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File file = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        TCRelevancyBean attachment = new TCRelevancyBean();
        attachment.setId("picture-1");
        attachment.setFileName("head.jpg");
        attachment.setRelevancyId(ME);
        attachment.setRelevancyType("Member");
        attachment.setRelevancyBizElement("Picture");
        attachment.set$FILE_BYTES(file.getPath());
        MemberBean member = new MemberBean();
        member.setId(ME);
        member.setPictureId("picture-1");
        Call<Object> modified = new Call<>();
        MemberFactory.modifyTask(app, member, Collections.singletonList(attachment), modified);
        server.await(modified);

        Call<MemberBean> read = new Call<MemberBean>() {
        };
        MemberFactory.queryById(app, ME, read);
        assertEquals("picture-1", server.await(read).row.getPictureId());
        try (InputStream in = new URL(new TCImageUrl(app, "picture-1").buildUrl()).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                bytes.write(b);
            }
            assertArrayEquals(picture, bytes.toByteArray());
        }
    }
}
