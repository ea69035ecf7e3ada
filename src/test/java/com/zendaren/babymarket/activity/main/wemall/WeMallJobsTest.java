package com.zendaren.babymarket.activity.main.wemall;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.ServerRule;
import com.zendaren.babymarket.ServerRule.Call;
import com.zendaren.babymarket.User;
import com.zendaren.babymarket.activity.address.AreaListActivity;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.activity.main.mine.MineMenuBean;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.activity.order.OrderLogisticsActivity;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.bean.AttachmentBean;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.LiftingAddressBean;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.WeMallMemberBean;
import com.zendaren.babymarket.factory.AddressFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.OrderFactory;
import com.zendaren.babymarket.factory.RefundFactory;
import com.zendaren.babymarket.factory.WeMallFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import takecare.app.TCCodeActivity;
import takecare.net.image.TCImagePathManager;
import takecare.net.task.TCReadAllTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller's store jobs, run by the store owner 13800000003 from the "mine" tab
 * against the server replacement (its data and stubs/server/data/wemall.json).
 */
@RunWith(RobolectricTestRunner.class)
public class WeMallJobsTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final User user = new User(server);

    @Test
    public void appliesToOpenAStoreWithItsPhotosAndArea() throws Exception {
        ApplyStoreActivity apply = fromMine("13816000001", 0, ApplyStoreActivity.class);
        user.type(apply, R.id.phone_number_et, "13816000001");
        user.click(apply, R.id.getVerifyBtn);
        user.type(apply, R.id.phone_verify_et, server.sentCode());
        user.type(apply, R.id.shop_owner_name_et, "赵六");
        user.type(apply, R.id.shop_name_et, "赵记蜂蜜");
        pickArea(apply, "北京市");
        user.type(apply, R.id.shop_address_et, "长安街1号");
        AdapterView<?> photos = apply.findViewById(R.id.photoUploadGv);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 0; i < 4; i++) {
            user.click(photos, i);
            user.choose(i == 0 ? 0 : 1);
            Intent picker = shadowOf(apply).getNextStartedActivity();
            if (i == 0) {
                String shot = ((Uri) picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
                User.photo(new File(TCImagePathManager.getInstance().getOriginalPath(), shot));
                shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, null);
            } else {
                shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(User.photo(new File(apply.getFilesDir(), i + ".jpg")))));
            }
        }
        user.click(apply, R.id.contract_ckb);
        user.click(apply, R.id.send_apply_btn);
        assertEquals("申请开店资料递交成功", ShadowToast.getTextOfLatestToast());
        WeMallMemberBean sent = shop("16300000-0000-4000-8000-000000000001");
        assertEquals("赵记蜂蜜", sent.getShopName());
        assertEquals("北京市 长安街1号", sent.getFullAddress());
        assertEquals(4, attachments(sent.getId()).size());
        Call<MemberBean> member = new Call<MemberBean>() {
        };
        MemberFactory.queryById(apply, sent.getMemberId(), member);
        assertEquals("1", server.await(member).row.getShopStatusKey());
    }

    @Test
    public void sharesMyStore() throws Exception {
        TrendShareActivity share = fromMine("13800000003", 0, TrendShareActivity.class);
        assertEquals(2, share.getIntent().getIntExtra("key_door", 0));
        user.click(share.findViewById(R.id.gridView), 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void takesAStoreProductOffSaleFromTheList() throws Exception {
        WeMallProductActivity products = fromMine("13800000003", R.string.mine_menu_wemall_product, WeMallProductActivity.class);
        assertTrue(user.shows(products, "在售"));
        assertTrue(user.shows(products, "已下架"));
        AbsListView inSale = (AbsListView) list(products, WeMallProductSubFrag.class, 0);
        // the end of the list asks for the next page, which brings no more
        shadowOf(inSale).getOnScrollListener().onScrollStateChanged(inSale, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        user.settle();
        user.click(row(inSale, find(inSale, R.id.product_description_tv, "百花蜂蜜")).findViewById(R.id.product_status_tv));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, find(inSale, R.id.product_description_tv, "百花蜂蜜"));
        assertTrue(find(list(products, WeMallProductSubFrag.class, 1), R.id.product_description_tv, "百花蜂蜜") >= 0);
    }

    @Test
    public void viewsAnOffSaleProductAndPutsItOnSale() throws Exception {
        WeMallProductActivity products = fromMine("13800000003", R.string.mine_menu_wemall_product, WeMallProductActivity.class);
        AdapterView<?> offSale = list(products, WeMallProductSubFrag.class, 1);
        user.click(offSale, find(offSale, R.id.product_description_tv, "槐花蜂蜜"));
        WeMallProductSubDetailActivity detail = user.next(products, WeMallProductSubDetailActivity.class);
        assertTrue(user.shows(detail, "槐花蜂蜜"));
        user.click(detail, R.id.product_is_sale_btn);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(find(list(products, WeMallProductSubFrag.class, 0), R.id.product_description_tv, "槐花蜂蜜") >= 0);
        assertEquals(-1, find(offSale, R.id.product_description_tv, "槐花蜂蜜"));
    }

    @Test
    public void listsTheStoreOrdersByState() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        String[][] doors = {{"160004", "160003", "160002", "160001"}, {"160001"}, {"160002"}, {"160003"}};
        for (int door = 0; door < doors.length; door++) {
            for (String no : doors[door]) {
                assertNotNull(door + " " + no, order(list(orders, door), no));
            }
        }
        assertNull(order(list(orders, 1), "160002"));
        assertNotNull(order(list(orders, 4), "160004"));
        assertEquals("等待卖家发货", text(order(list(orders, 0), "160002"), R.id.statusTv));
    }

    @Test
    public void changesAnUnpaidOrdersPrice() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 1), "160001").findViewById(R.id.modify_address_tv));
        WeMallFixPriceActivity fix = user.next(orders, WeMallFixPriceActivity.class);
        user.type(fix, R.id.moneyEt, "80");
        user.click(fix, R.id.modifyPriceTv);
        assertTrue(fix.isFinishing());
        assertEquals("80", order(ORDER_UNPAID).getMoney());
        assertEquals("￥80", text(order(list(orders, 1), "160001"), R.id.price_qnty_tv));
    }

    @Test
    public void changesAnOrdersAddress() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 2), "160002").findViewById(R.id.modify_address_tv));
        WeMallModifyAddressActivity address = user.next(orders, WeMallModifyAddressActivity.class);
        pickArea(address, "北京市");
        user.type(address, R.id.addressEt, "长安街2号");
        user.type(address, R.id.consigneeEt, "李四");
        user.type(address, R.id.mobileEt, "13900000009");
        user.click(address, R.id.modify_tv);
        assertTrue(address.isFinishing());
        OrderBean changed = order(ORDER_PAID);
        assertEquals("李四", changed.getConsignee());
        assertEquals("13900000009", changed.getMobile());
        assertEquals("北京市", changed.getAreaName());
        assertEquals("长安街2号", changed.getAddress());
    }

    @Test
    public void writesASellerRemark() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 2), "160002").findViewById(R.id.seller_note_tv));
        WeMallSaleRemarkActivity remark = user.next(orders, WeMallSaleRemarkActivity.class);
        user.type(remark, R.id.sale_remark_et, "周五前发顺丰");
        user.click(remark, R.id.remark_save_tv);
        assertEquals("周五前发顺丰", order(ORDER_PAID).getSaleRemark());
        assertEquals("周五前发顺丰", text(order(list(orders, 0), "160002"), R.id.sale_message_tv));
    }

    @Test
    public void shipsAnOrderWithAScannedTrackingNumber() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 2), "160002").findViewById(R.id.ship_tv));
        WeMallShipActivity ship = user.next(orders, WeMallShipActivity.class);
        user.click(ship, R.id.logisticsExpressTv);
        WeMallCooperativeLogisticsActivity companies = user.next(ship, WeMallCooperativeLogisticsActivity.class);
        user.click(companies.findViewById(R.id.defaultListView), 0);
        user.back(ship, companies);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.click(ship, R.id.scanCodeBtn);
        TCCodeActivity scanner = user.next(ship, TCCodeActivity.class);
        Camera camera = Camera.open();
        scanner.onPreviewFrame(User.barcode(camera, "SF9876543210"), camera);
        user.back(ship, scanner);
        user.click(ship, R.id.shipTv);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        OrderBean shipped = order(ORDER_PAID);
        assertEquals(2, shipped.getStatusKey());
        assertEquals("顺丰速运", shipped.getExpress_Name());
        assertEquals("SF9876543210", shipped.getExpress_No());
        assertNotNull(order(list(orders, 3), "160002"));
    }

    @Test
    public void confirmsADelivery() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        TextView delivered = order(list(orders, 3), "160003").findViewById(R.id.shipped_tv);
        assertEquals("完成配送", delivered.getText().toString());
        user.click(delivered);
        user.confirm();
        assertEquals(3, order(ORDER_SENT).getStatusKey());
        assertNotNull(order(list(orders, 4), "160003"));
    }

    @Test
    public void closesAnUnpaidOrder() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 1), "160001").findViewById(R.id.ship_tv));
        assertNull(order(ORDER_UNPAID));
        assertNull(order(list(orders, 0), "160001"));
    }

    @Test
    public void viewsTheBuyersReview() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 0), "160004").findViewById(R.id.view_message_tv));
        WeMallViewReviewActivity review = user.next(orders, WeMallViewReviewActivity.class);
        assertTrue(user.shows(review, "蜂蜜很香，包装完好"));
    }

    @Test
    public void agreesToRefundsAndConfirmsAReturnedParcel() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        AdapterView<?> pending = list(orders, WeMallRefundListFrag.class, 0);
        user.click(row(pending, find(pending, R.id.refundReasonTV, "不想要了")).findViewById(R.id.agressRefundTv));
        assertEquals(4, refund(REFUND_APPLIED).getStatusKey());
        // The buyer's progress of that refund shows the seller's answer.
        boolean agreed = false;
        for (JsonObject step : server.rows("RefoundProcess")) {
            agreed |= REFUND_APPLIED.equals(step.get("RefoundId").getAsString()) && "4".equals(step.get("ProcessKey").getAsString());
        }
        assertTrue(agreed);
        assertEquals(-1, find(pending, R.id.refundReasonTV, "不想要了"));
        AdapterView<?> returned = list(orders, WeMallRefundListFrag.class, 2);
        View row = row(returned, find(returned, R.id.refundReasonTV, "包装破损"));
        assertEquals("确认收货并退款", text(row, R.id.agressRefundTv));
        user.click(row.findViewById(R.id.agressRefundTv));
        assertEquals(2, refund(REFUND_RETURNED).getStatusKey());
    }

    @Test
    public void tracksAShippedOrderAndAReturnedParcel() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 4), "160004").findViewById(R.id.view_logistic_tv));
        OrderLogisticsActivity shipped = user.next(orders, OrderLogisticsActivity.class);
        assertTrue(user.shows(shipped, "物流公司：顺丰速运"));
        assertTrue(user.shows(shipped, "快件已到达杭州西湖营业点，正在派送"));
        AdapterView<?> returned = list(orders, WeMallRefundListFrag.class, 2);
        View row = row(returned, find(returned, R.id.refundReasonTV, "包装破损"));
        user.settle();
        assertEquals("顺丰速运 SF1234567890", text(row, R.id.logisticsTypeTv));
        assertEquals("快件已到达杭州西湖营业点，正在派送", text(row, R.id.logisticsValTv));
        user.click(row.findViewById(R.id.logisticsInfoIv));
        WeMallLogisticsTrackingActivity tracking = user.next(orders, WeMallLogisticsTrackingActivity.class);
        assertTrue(user.shows(tracking, "物流公司：顺丰速运"));
        AdapterView<?> lines = tracking.findViewById(R.id.listView);
        assertEquals(2, lines.getCount());
        assertTrue(user.shows(tracking, "快件已到达杭州西湖营业点，正在派送"));
    }

    @Test
    public void editsTheStoreNameAndAvatar() throws Exception {
        WeMallInfoActivity info = fromMine("13800000003", R.string.mine_menu_wemall_setting, WeMallInfoActivity.class);
        assertTrue(user.shows(info, "老友码头旗舰店"));
        user.click(info, R.id.shop_name_layout);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(edit).getView()).setText("老友码头蜂蜜店");
        user.confirm();
        user.click(info, R.id.modifyAvatarTv);
        user.choose(1);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(User.photo(new File(info.getFilesDir(), "avatar.jpg")))));
        Intent crop = shadowOf(info).getNextStartedActivity();
        File cache = info.getExternalCacheDir() != null ? info.getExternalCacheDir() : info.getCacheDir();
        User.photo(new File(cache, ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("outputX", 320));
        user.menu(info);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        WeMallMemberBean saved = shop(SELLER);
        assertEquals("老友码头蜂蜜店", saved.getShopName());
        assertEquals(1, attachments(saved.getId()).size());
        assertEquals(saved.getImg5Id(), attachments(saved.getId()).get(0).getId());
    }

    @Test
    public void addsAndDeletesASelfPickupPoint() throws Exception {
        WeMallInfoActivity info = fromMine("13800000003", R.string.mine_menu_wemall_setting, WeMallInfoActivity.class);
        user.click(info, R.id.addressTv);
        SelfLiftingAddressListActivity points = user.next(info, SelfLiftingAddressListActivity.class);
        assertTrue(user.shows(points, "西湖自提点"));
        user.click(points, R.id.addBtn);
        SelfLiftingAddressAddActivity add = user.next(points, SelfLiftingAddressAddActivity.class);
        user.type(add, R.id.shopNameEt, "长安自提点");
        user.type(add, R.id.phoneEt, "13800000003");
        pickArea(add, "北京市");
        user.type(add, R.id.addressEt, "长安街5号");
        user.menu(add);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        AdapterView<?> list = points.findViewById(R.id.listView);
        int added = find(list, R.id.nameTv, "长安自提点");
        assertEquals("北京市长安街5号", text(row(list, added), R.id.addressTv));
        user.click(row(list, added).findViewById(R.id.deleteBtn));
        user.confirm();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, find(list, R.id.nameTv, "长安自提点"));
        assertFalse(pointNames().contains("长安自提点"));
    }

    @Test
    public void setsTheDefaultLogisticsCompanies() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 2), "160002").findViewById(R.id.ship_tv));
        WeMallShipActivity ship = user.next(orders, WeMallShipActivity.class);
        user.click(ship, R.id.logisticsTv);
        WeMallDefaultLogisticsActivity defaults = user.next(ship, WeMallDefaultLogisticsActivity.class);
        AdapterView<?> grid = defaults.findViewById(R.id.gridView);
        user.click(grid, find(grid, R.id.nameTv, "顺丰速运"));
        user.click(grid, find(grid, R.id.nameTv, "圆通速递"));
        user.click(defaults, R.id.saveTv);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[圆通速递]", defaults().toString());
    }

    @Test
    public void showsAnOrdersDetailAndCopiesTheBuyersData() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        user.click(order(list(orders, 0), "160001").findViewById(R.id.listView), 0);
        WeMallOrderDetailActivity detail = user.next(orders, WeMallOrderDetailActivity.class);
        assertTrue(user.shows(detail, "160001"));
        assertTrue(user.shows(detail, "等待买家付款"));
        assertFalse(user.texts(detail).toString().contains("null"));
        user.click(detail, R.id.part_copy_tv);
        user.choose(3);
        assertEquals("浙江省杭州市西湖区文三路1号", clip(detail));
        user.click(detail, R.id.all_copy_tv);
        user.confirm();
        assertEquals("张三，13800000001，浙江省杭州市西湖区文三路1号", clip(detail));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void checksEachFieldBeforeSending() throws Exception {
        user.logIn("13816000001", "123456");
        ApplyStoreActivity apply = user.open(ApplyStoreActivity.class, null);
        String[][] steps = {{"0", apply.getString(R.string.apply_store_phone_number_tip)},
                {"phone_number_et:1381600", apply.getString(R.string.apply_store_correct_phone_number_tip)},
                {"phone_number_et:13816000001", "验证码不能为空"}, {"phone_verify_et:123456", "联系人不能为空"},
                {"shop_owner_name_et:赵六", "门店名称不能为空"}, {"shop_name_et:赵记", "地区不能为空"},
                {"areaEt:北京市", "街道门牌号不能为空"}, {"shop_address_et:长安街1号", "请拍照上传图片"}};
        for (String[] step : steps) {
            if (step[0].contains(":")) {
                String[] field = step[0].split(":");
                user.type(apply, apply.getResources().getIdentifier(field[0], "id", apply.getPackageName()), field[1]);
            }
            user.click(apply, R.id.send_apply_btn);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        AdapterView<?> photos = apply.findViewById(R.id.photoUploadGv);
        for (int i = 0; i < 4; i++) {
            user.click(photos, i);
            user.choose(1);
            shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(User.photo(new File(apply.getFilesDir(), i + ".jpg")))));
        }
        user.click(apply, R.id.send_apply_btn);
        assertEquals("请阅读并同意《码头条约》", ShadowToast.getTextOfLatestToast());
        assertNull(shop("16300000-0000-4000-8000-000000000001"));
    }

    @Test
    public void checksThePriceAndFreightAndConfirmsALoss() throws Exception {
        user.logIn("13800000003", "123456");
        Intent intent = new Intent().putExtra("key_intent", order(ORDER_UNPAID)).putExtra("key_value", 1);
        WeMallFixPriceActivity price = user.open(WeMallFixPriceActivity.class, intent);
        user.type(price, R.id.moneyEt, "");
        user.click(price, R.id.modifyPriceTv);
        assertEquals("请输入订单价格", ShadowToast.getTextOfLatestToast());
        user.type(price, R.id.moneyEt, "60");
        assertEquals("-", ((TextView) price.findViewById(R.id.symbolTv)).getText().toString());
        user.click(price, R.id.modifyPriceTv);
        assertEquals("买利润已低于0元，是否继续修改", user.dialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        user.settle();
        assertEquals("60", order(ORDER_UNPAID).getMoney());
        WeMallFixPriceActivity freight = user.open(WeMallFixPriceActivity.class, intent.putExtra("key_value", 2));
        user.type(freight, R.id.freightEt, "");
        user.click(freight, R.id.modifyPriceTv);
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        user.type(freight, R.id.freightEt, "12");
        user.click(freight, R.id.modifyPriceTv);
        assertEquals("12", order(ORDER_UNPAID).getFreight());
        assertEquals("72", order(ORDER_UNPAID).getDue());
    }

    @Test
    public void refuseEmptyInput() throws Exception {
        user.logIn("13800000003", "123456");
        Intent intent = new Intent().putExtra("key_intent", order(ORDER_PAID));
        WeMallModifyAddressActivity address = user.open(WeMallModifyAddressActivity.class, intent);
        user.type(address, R.id.addressEt, " ");
        user.click(address, R.id.modify_tv);
        assertEquals("请输入街道地址", ShadowToast.getTextOfLatestToast());
        user.type(address, R.id.addressEt, "长安街2号");
        user.type(address, R.id.areaEt, "");
        user.click(address, R.id.modify_tv);
        assertEquals("请输入省市区", ShadowToast.getTextOfLatestToast());
        WeMallSaleRemarkActivity remark = user.open(WeMallSaleRemarkActivity.class, intent);
        user.click(remark, R.id.remark_save_tv);
        assertEquals("请输入备忘内容", ShadowToast.getTextOfLatestToast());
        assertEquals("文三路1号", order(ORDER_PAID).getAddress());
        assertFalse(address.isFinishing() || remark.isFinishing());
    }

    @Test
    public void needsACompanyAndATrackingNumber() throws Exception {
        user.logIn("13800000003", "123456");
        WeMallShipActivity ship = user.open(WeMallShipActivity.class, new Intent().putExtra("key_intent", order(ORDER_PAID)));
        user.click(ship, R.id.shipTv);
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        user.click(ship, R.id.logisticsExpressTv);
        WeMallCooperativeLogisticsActivity companies = user.next(ship, WeMallCooperativeLogisticsActivity.class);
        AdapterView<?> all = companies.findViewById(R.id.listView);
        user.click(all, find(all, R.id.nameTv, "圆通速递"));
        user.back(ship, companies);
        user.click(ship, R.id.shipTv);
        assertEquals("请扫码输入运单号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(ORDER_PAID).getStatusKey());
    }

    @Test
    public void refusesARefundFromItsDetail() throws Exception {
        WeMallOrderListActivity orders = fromMine("13800000003", R.string.mine_menu_wemall_order, WeMallOrderListActivity.class);
        AdapterView<?> pending = list(orders, WeMallRefundListFrag.class, 0);
        user.click(row(pending, find(pending, R.id.refundReasonTV, "不想要了")).findViewById(R.id.listView), 0);
        WeMallRefundDetailActivity detail = user.next(orders, WeMallRefundDetailActivity.class);
        assertTrue(user.shows(detail, "R160001"));
        assertFalse(user.texts(detail).toString().contains("null"));
        user.click(detail, R.id.refuseRefundTv);
        assertTrue(detail.isFinishing());
        assertEquals(3, refund(REFUND_APPLIED).getStatusKey());
    }

    @Test
    public void checksThePointsFieldsAndEditsOne() throws Exception {
        user.logIn("13800000003", "123456");
        SelfLiftingAddressAddActivity add = user.open(SelfLiftingAddressAddActivity.class, new Intent().putExtra("key_value", SHOP));
        String[][] steps = {{null, "名称不能为空"}, {"shopNameEt:长安自提点", "联系方式不能为空"}, {"phoneEt:12345", "电话格式错误"},
                {"phoneEt:13800000003", "地区不能为空"}, {"areaEt:北京市", "详细地址应为5—120个字符"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                String[] field = step[0].split(":");
                user.type(add, add.getResources().getIdentifier(field[0], "id", add.getPackageName()), field[1]);
            }
            user.menu(add);
            assertEquals(step[1], user.dialog());
        }
        LiftingAddressBean point = null;
        for (LiftingAddressBean one : pickupPoints()) {
            point = "西湖自提点".equals(one.getName()) ? one : point;
        }
        SelfLiftingAddressAddActivity edit = user.open(SelfLiftingAddressAddActivity.class, new Intent().putExtra("key_intent", point));
        user.type(edit, R.id.shopNameEt, "西湖自提点二号");
        user.type(edit, R.id.phoneEt, "13800000003");
        user.menu(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pointNames().contains("西湖自提点二号"));
    }

    @Test
    public void keepsAtMostFiveCompaniesAndSearchesThem() throws Exception {
        user.logIn("13800000003", "123456");
        WeMallDefaultLogisticsActivity defaults = user.open(WeMallDefaultLogisticsActivity.class, null);
        AdapterView<?> grid = defaults.findViewById(R.id.gridView);
        for (String name : new String[]{"圆通速递", "中通快递", "申通快递", "韵达快递", "邮政EMS"}) {
            user.click(grid, find(grid, R.id.nameTv, name));
        }
        assertEquals("设置的物流公司最多5个", ShadowToast.getTextOfLatestToast());
        user.type(defaults, R.id.searchContentEt, "通");
        assertTrue(find(grid, R.id.nameTv, "中通快递") >= 0);
        assertEquals(-1, find(grid, R.id.nameTv, "顺丰速运"));
        user.click(defaults, R.id.saveTv);
        assertEquals("[顺丰速运, 圆通速递, 中通快递, 申通快递, 韵达快递]", defaults().toString());
    }

    // ------------------------------------------------------------------ helpers

    private static final String ORDER_UNPAID = "16000000-0000-4000-8000-000000000001";
    private static final String ORDER_PAID = "16000000-0000-4000-8000-000000000002";
    private static final String ORDER_SENT = "16000000-0000-4000-8000-000000000003";
    private static final String REFUND_APPLIED = "16200000-0000-4000-8000-000000000001";
    private static final String REFUND_RETURNED = "16200000-0000-4000-8000-000000000002";
    private static final String SELLER = "10000000-0000-4000-8000-000000000003";
    private static final String SHOP = "60000000-0000-4000-8000-000000000001";

    /**
     * Logs in, opens the main screen on its "mine" tab and taps the menu entry of titleId (0: the
     * store icon in the header).
     */
    private <T extends Activity> T fromMine(String mobile, int titleId, Class<T> cls) throws Exception {
        user.logIn(mobile, "123456");
        MainActivity main = user.open(MainActivity.class, null);
        ViewGroup bar = main.findViewById(R.id.mainBottomBar);
        user.click(bar.getChildAt(bar.getChildCount() - 1));
        if (titleId == 0) {
            user.click(main, R.id.applyStoreLl);
            return user.next(main, cls);
        }
        for (int id : new int[]{R.id.weMallGv, R.id.orderGv, R.id.serviceGv, R.id.serviceLv}) {
            AdapterView<?> grid = main.findViewById(id);
            for (int i = 0; i < grid.getCount(); i++) {
                if (((MineMenuBean) grid.getItemAtPosition(i)).getTitleId() == titleId) {
                    user.click(grid, i);
                    return user.next(main, cls);
                }
            }
        }
        throw new AssertionError("no menu entry " + main.getString(titleId));
    }

    /**
     * Picks a top-level area (one without children) in the area list that the screen opens.
     */
    private void pickArea(Activity screen, String name) throws Exception {
        user.click(screen, R.id.areaEt);
        AreaListActivity areas = user.next(screen, AreaListActivity.class);
        AdapterView<?> list = areas.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((AreaBean) list.getItemAtPosition(i)).getFullName())) {
                user.click(list, i);
            }
        }
        user.back(screen, areas);
    }

    private static View row(AdapterView<?> list, int position) {
        return ((ListAdapter) list.getAdapter()).getView(position, null, list);
    }

    /**
     * The row of the order list that shows the order number no, null when none does.
     */
    private static View order(AdapterView<?> list, String no) {
        int at = find(list, R.id.idNumberTv, "订单:" + no);
        return at < 0 ? null : row(list, at);
    }

    /**
     * The position of the row of the list whose view id shows the text, -1 when none does.
     */
    private static int find(AdapterView<?> list, int id, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text(row(list, i), id).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private OrderBean order(String id) throws InterruptedException {
        Call<OrderBean> call = new Call<OrderBean>() {
        };
        OrderFactory.queryDetail(RuntimeEnvironment.getApplication(), id, call);
        return server.await(call).row;
    }

    private RefundBean refund(String id) throws InterruptedException {
        Call<RefundBean> call = new Call<RefundBean>() {
        };
        RefundFactory.queryById(RuntimeEnvironment.getApplication(), id, call);
        return server.await(call).row;
    }

    /**
     * The names of the store's default logistics companies on the server.
     */
    private List<String> defaults() throws InterruptedException {
        Call<CollectExpressBean> call = new Call<CollectExpressBean>() {
        };
        OrderFactory.queryDefaultLogistics(RuntimeEnvironment.getApplication(), SHOP, call);
        List<String> names = new ArrayList<>();
        for (CollectExpressBean company : server.await(call).rows) {
            names.add(company.getExpressName());
        }
        return names;
    }

    private List<String> pointNames() throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (LiftingAddressBean point : pickupPoints()) {
            names.add(point.getName());
        }
        return names;
    }

    private List<LiftingAddressBean> pickupPoints() throws InterruptedException {
        Call<LiftingAddressBean> call = new Call<LiftingAddressBean>() {
        };
        AddressFactory.querySelfLifting(RuntimeEnvironment.getApplication(), SHOP, call);
        return server.await(call).rows;
    }

    private WeMallMemberBean shop(String memberId) throws InterruptedException {
        Call<WeMallMemberBean> call = new Call<WeMallMemberBean>() {
        };
        WeMallFactory.queryById(RuntimeEnvironment.getApplication(), memberId, call);
        return server.await(call).row;
    }

    private List<AttachmentBean> attachments(String id) throws InterruptedException {
        Call<AttachmentBean> call = new Call<AttachmentBean>() {
        };
        TCReadAllTask task = new TCReadAllTask(RuntimeEnvironment.getApplication());
        task.builder().addOperationId("7eba4898-2f70-05b4-0b17-009a002e71ad").addQueryParams("RelevancyId").addQueryValues(id);
        task.execute(call);
        return server.await(call).rows;
    }

    /**
     * The list of the screen's list page of the type and door given (the order pages when the
     * type is not given).
     */
    private static AdapterView<?> list(FragmentActivity screen, int door) {
        return list(screen, WeMallOrderListFrag.class, door);
    }

    private static AdapterView<?> list(FragmentActivity screen, Class<? extends XListFragment> type, int door) {
        List<XListFragment> pages = new ArrayList<>();
        collect(screen.getSupportFragmentManager().getFragments(), pages);
        for (XListFragment page : pages) {
            if (type.isInstance(page) && page.getDoor() == door) {
                return (AdapterView<?>) page.getListView();
            }
        }
        throw new AssertionError("no page " + door);
    }

    private static void collect(List<Fragment> fragments, List<XListFragment> pages) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof XListFragment) {
                pages.add((XListFragment) fragment);
            }
            collect(fragment.getChildFragmentManager().getFragments(), pages);
        }
    }
}
