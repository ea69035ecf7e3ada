/*
 * Exercises one member's address book and coupon screens against the server replacement. The tests
 * cover setting a default and deleting an address, adding an address through the three-level area
 * picker and then editing it, the form's checks in order, and coupons split by state. Each test
 * logs in first in @Before. Assertions check both what the screens show and the rows the server
 * now holds.
 */
package com.zendaren.babymarket.activity.address;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.coupon.CouponActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.mine.MineInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The addresses and coupons of 13811000001 (stubs/server/data/orders.json): a default
 * address in Hangzhou and one in Beijing; an unused, a used and an expired coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Ids of the member's two address rows, used with server.row() after each change.
     */
    private static final String HANGZHOU = "11200000-0000-4000-8000-000000000001";
    private static final String BEIJING = "11200000-0000-4000-8000-000000000002";

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Built from the rule field, which instance initialisation has already set by this point.
     */
    private final User user = new User(server);

    @Before
    public void logIn() throws Exception {
        user.logIn("13811000001", "123456");
    }

    /**
     * Reaches the list from the personal info screen, so the list gets the intent that screen
     * builds.
     */
    private AddressListActivity addresses() throws Exception {
        MineInfoActivity info = user.open(MineInfoActivity.class, null);
        user.click(info, R.id.addressTv);
        return user.next(info, AddressListActivity.class);
    }

    @Test
    public void anotherAddressBecomesTheDefaultAndOneIsDeleted() throws Exception {
        AddressListActivity list = addresses();
        assertTrue(user.shows(list, "收货地址管理"));
        // Taps the 设为默认 view inside the Beijing row only. The server must then hold the strings
        // True for Beijing and False for Hangzhou.
        user.tap(user.row(list, "北京市 长安街8号"), "设为默认");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("True", server.row("Delivery_Address", BEIJING).get("Default").getAsString());
        assertEquals("False", server.row("Delivery_Address", HANGZHOU).get("Default").getAsString());

        user.tap(user.row(list, "浙江省杭州市西湖区 天目山路3号"), "删除");
        // Deleting asks first; after confirm() the row is gone from the server, where row()
        // returns null.
        assertEquals("确认删除该地址吗？", user.dialog());
        user.confirm();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.row("Delivery_Address", HANGZHOU));
        assertFalse(user.shows(list, "浙江省杭州市西湖区 天目山路3号"));
    }

    @Test
    public void aNewAddressTakesItsAreaFromThePicker() throws Exception {
        AddressListActivity list = addresses();
        user.click(list, R.id.addBtn);
        AddressAddActivity add = user.next(list, AddressAddActivity.class);
        user.type(add, R.id.nameEt, "孙小七");
        user.type(add, R.id.mobileEt, "13811000009");
        user.type(add, R.id.addressEt, "古墩路7号");
        // Tapping the area field starts the picker, and each level starts the next one.
        user.click(add, R.id.areaEt);
        AreaListActivity provinces = user.next(add, AreaListActivity.class);
        user.tapRow(provinces, "浙江省");
        AreaListActivity cities = user.next(provinces, AreaListActivity.class);
        user.tapRow(cities, "杭州市");
        AreaListActivity districts = user.next(cities, AreaListActivity.class);
        user.tapRow(districts, "西湖区");
        // Results travel back one level at a time, innermost first (districts to cities, cities to
        // provinces, provinces to the form), so each screen can pass the choice on.
        user.back(cities, districts);
        user.back(provinces, cities);
        user.back(add, provinces);
        user.tap(add, "保存");
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(user.shows(list, "浙江省杭州市西湖区 古墩路7号"));
        JsonObject row = null;
        // The new row's id is unknown, so it is found by its detail text, with the last match
        // winning. It must belong to the logged-in member, carry the picked district's id, and not
        // be the default.
        for (JsonObject one : server.rows("Delivery_Address")) {
            if (one.has("Address1") && "古墩路7号".equals(one.get("Address1").getAsString())) {
                row = one;
            }
        }
        assertEquals("11000000-0000-4000-8000-000000000001", row.get("MemberId").getAsString());
        assertEquals("42000000-0000-4000-8000-000000000003", row.get("DistrictId").getAsString());
        assertEquals("False", row.get("Default").getAsString());

        user.tapRow(list, "浙江省杭州市西湖区 古墩路7号");
        AddressAddActivity edit = user.next(list, AddressAddActivity.class);
        user.type(edit, R.id.addressEt, "古墩路8号");
        user.tap(edit, "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("浙江省杭州市西湖区 古墩路8号", row.get("Address").getAsString());
    }

    @Test
    public void anAddressNeedsConsigneeMobileAreaAndDetail() throws Exception {
        AddressAddActivity add = user.open(AddressAddActivity.class, null);
        // Each step fills one more field and saves, and the dialog must name the first check still
        // failing. The order is therefore name, mobile present, mobile format, area; step 3 types
        // 12345 into the mobile field to get the format message.
        String[][] steps = {{"", "收货人姓名不能为空"}, {"孙七", "手机号码不能为空"}, {"12345", "手机号格式错误"},
                {"13811000001", "地区不能为空"}};
        int[] fields = {R.id.nameEt, R.id.nameEt, R.id.mobileEt, R.id.mobileEt};
        for (int i = 0; i < steps.length; i++) {
            user.type(add, fields[i], steps[i][0]);
            user.tap(add, "保存");
            assertEquals(steps[i][1], user.dialog());
        }
        // Types text into the area field without picking a district; the form then reaches the
        // detail check, 5 to 120 characters, with an empty detail.
        user.type(add, R.id.areaEt, "北京市");
        user.tap(add, "保存");
        assertEquals("详细地址应为5—120个字符", user.dialog());
        // No failed save wrote a row: the number of rows whose Id starts with 112 stays at 3.
        assertEquals(3, server.rows("Delivery_Address").stream().filter(r -> r.get("Id").getAsString().startsWith("112")).count());
    }

    @Test
    public void myCouponsShowByState() throws Exception {
        MainActivity main = user.open(MainActivity.class, null);
        user.tap(main, "我的");
        user.tapRow(main, "优惠券");
        CouponActivity coupons = user.next(main, CouponActivity.class);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so position
        // 0 is the first page and 1 the second.
        View unused = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        View used = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        // row() fails the test when the text is absent, so these two calls are the assertions: a
        // validity range on the unused page and the used coupon's name on the used page.
        user.row(unused, "2024.01.01-2030.12.31");
        user.row(used, "满20减3元券");
        // Using a coupon closes the coupon screen and selects the main screen's first bottom tab.
        user.tap(unused, "去使用");
        assertTrue(coupons.isFinishing());
        assertTrue(((ViewGroup) main.findViewById(R.id.mainBottomBar)).getChildAt(0).isSelected());
    }
}
