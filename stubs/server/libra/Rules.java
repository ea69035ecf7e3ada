package libra;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static libra.Store.d;
import static libra.Store.isTrue;
import static libra.Store.num;
import static libra.Store.str;

/**
 * Part of the replacement for the app's server (stubs/server): the batch write and what the
 * server does with what is written (codes, members, carts, orders and their totals, roles,
 * follows, bills, attachments).
 */
class Rules {

    private final Store store;
    private final Random random = new Random();

    Rules(Store store) {
        this.store = store;
    }

    /**
     * Runs a batch write: {"Action": "Add"|"Modify"|"Delete", "OperationId", "TableName",
     * "Requests": [records], "Relevancies": [files]}. Answers {"Ids": [the records' ids]}.
     */
    JsonObject write(JsonObject request, JsonObject user) {
        String table = str(request, "TableName");
        String spec = store.conf("ops", str(request, "OperationId"));
        if (spec == null || !spec.split(":")[0].equals(table)) {
            throw new IllegalStateException("未知的操作：" + str(request, "OperationId"));
        }
        String owner = spec.contains(":") ? spec.split(":")[1].split("[|=]")[0] : null;
        String me = str(user, "Id");
        JsonArray ids = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("Requests")) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> column : element.getAsJsonObject().entrySet()) {
                if (column.getValue().isJsonPrimitive()) {
                    row.addProperty(column.getKey(), column.getValue().getAsString());
                }
            }
            switch (str(request, "Action")) {
                case "Add":
                    ids.add(add(table, row, me, owner));
                    break;
                case "Modify":
                    ids.add(modify(table, row));
                    break;
                case "Delete":
                    ids.add(delete(table, row));
                    break;
                default:
                    throw new IllegalStateException("未知的写入：" + str(request, "Action"));
            }
        }
        if (request.has("Relevancies")) {
            for (JsonElement file : request.getAsJsonArray("Relevancies")) {
                attach(file.getAsJsonObject(), me);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Ids", ids);
        return answer;
    }

    private String add(String table, JsonObject row, String me, String owner) {
        if (str(row, "Id") == null) {
            row.addProperty("Id", Store.uuid());
        }
        String id = str(row, "Id");
        if (store.find(table, id) != null) {
            throw new IllegalStateException("记录已存在");
        }
        for (String column : new String[]{"CreatorId", owner}) {
            if (column != null && str(row, column) == null && me != null) {
                row.addProperty(column, me);
            }
        }
        if (str(row, "CreateTime") == null) {
            row.addProperty("CreateTime", Store.now());
        }
        switch (table) {
            case "Member":
                newMember(row);
                break;
            case "Check_Code":
                row.addProperty("Code", String.format("%06d", random.nextInt(1000000)));
                System.out.println("验证码 " + str(row, "Mobile") + ": " + str(row, "Code"));
                break;
            case "Shopping_Cart":
                for (JsonObject line : store.where(table, "MemberId", str(row, "MemberId"))) {
                    if (same(line, row, "ProductId") && same(line, row, "Product_SId")) {
                        line.addProperty("Qnty", num(d(str(line, "Qnty")) + d(str(row, "Qnty"))));
                        money(line, table);
                        return str(line, "Id");
                    }
                }
                money(row, table);
                break;
            case "Order":
                row.addProperty("OrderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                        + String.format("%04d", random.nextInt(10000)));
                setDefault(row, "StatusKey", "0");
                setDefault(row, "Formal", "False");
                break;
            case "Order_Line":
                money(row, table);
                break;
            case "Cash":
                cash(row);
                break;
            default:
        }
        store.rows(table).add(row);
        try {
            changed(table, row);
        } catch (RuntimeException e) {
            store.rows(table).remove(row);
            throw e;
        }
        return id;
    }

    private String modify(String table, JsonObject changes) {
        JsonObject row = required(table, str(changes, "Id"));
        for (Map.Entry<String, JsonElement> column : changes.entrySet()) {
            row.add(column.getKey(), column.getValue());
        }
        if (table.equals("Shopping_Cart") || table.equals("Order_Line")) {
            money(row, table);
        }
        changed(table, row);
        return str(row, "Id");
    }

    private String delete(String table, JsonObject key) {
        JsonObject row = required(table, str(key, "Id"));
        store.rows(table).remove(row);
        if (table.equals("Attention")) {
            follow(row, "1");
        }
        return str(row, "Id");
    }

    /**
     * What follows from a record that was added or changed.
     */
    private void changed(String table, JsonObject row) {
        switch (table) {
            case "Order":
                order(row);
                break;
            case "Order_Line":
                order(required("Order", str(row, "OrderId")));
                break;
            case "Password_Retake":
                member(str(row, "Mobile"), str(row, "Check_Code")).addProperty("Password", str(row, "Password_New"));
                break;
            case "PhoneChangeBill":
                member(str(row, "NewNum"), str(row, "InputCode"));
                required("Member", str(row, "MemberId")).addProperty("Mobile", str(row, "NewNum"));
                break;
            case "PayCode":
                JsonObject payer = member(str(row, "Mobile"), str(row, "CheckCode"));
                payer.addProperty("PayCode", str(row, "NewCode"));
                payer.addProperty("SetPayCode", "True");
                break;
            case "BatchRead":
                for (JsonObject message : store.where("MessageReceiving", "ReceiverId", str(row, "CreatorId"))) {
                    if (same(message, row, "MessageMainTypeKey")) {
                        message.addProperty("IsReaded", "True");
                    }
                }
                break;
            case "Auth":
                auth(row);
                break;
            case "Attention":
                follow(row, "3");
                break;
            case "AlipayBind":
                required("Member", str(row, "MemberId")).addProperty("AlipayAccount", str(row, "AplipayAccount"));
                break;
            case "WeChatMember":
                List<JsonObject> members = store.where("Member", "Mobile", str(row, "Mobile"));
                if (str(row, "MemberId") == null && !members.isEmpty()) {
                    row.addProperty("MemberId", str(members.get(0), "Id"));
                }
                for (JsonObject weixin : store.where("WeixinUser", "UnionId", str(row, "UnionId"))) {
                    if (str(row, "MemberId") != null) {
                        weixin.addProperty("MemberId", str(row, "MemberId"));
                    }
                }
                break;
            case "RefoundProcess":
                JsonObject refund = store.find("Refund", str(row, "RefoundId"));
                if (refund != null && ("5".equals(str(row, "ProcessKey")) || "6".equals(str(row, "ProcessKey")))) {
                    refund.addProperty("StatusKey", str(row, "ProcessKey"));
                }
                break;
            default:
        }
    }

    private JsonObject required(String table, String id) {
        JsonObject row = store.find(table, id);
        if (row == null) {
            throw new IllegalStateException("记录不存在");
        }
        return row;
    }

    private static boolean same(JsonObject a, JsonObject b, String column) {
        return String.valueOf(str(a, column)).equals(String.valueOf(str(b, column)));
    }

    private static void setDefault(JsonObject row, String column, String value) {
        if (str(row, column) == null) {
            row.addProperty(column, value);
        }
    }

    /**
     * The member with this mobile, once the code sent to it is checked.
     */
    private JsonObject member(String mobile, String code) {
        checkCode(mobile, code);
        List<JsonObject> members = store.where("Member", "Mobile", mobile);
        if (members.isEmpty()) {
            throw new IllegalStateException("该账号未注册");
        }
        return members.get(0);
    }

    private void checkCode(String mobile, String code) {
        for (JsonObject sent : store.where("Check_Code", "Mobile", mobile)) {
            if (code != null && code.equals(str(sent, "Code"))) {
                return;
            }
        }
        throw new IllegalStateException("验证码错误");
    }

    private void newMember(JsonObject row) {
        String mobile = str(row, "Mobile");
        if (!store.where("Member", "Mobile", mobile).isEmpty()) {
            throw new IllegalStateException("该账号已注册");
        }
        checkCode(mobile, str(row, "Code_Input"));
        List<JsonObject> inviters = store.where("Member", "InvitationCode", str(row, "YQM"));
        if (!inviters.isEmpty()) {
            row.addProperty("FirstId", str(inviters.get(0), "Id"));
        }
        row.addProperty("InvitationCode", Long.toString(100000 + random.nextInt(900000)));
        setDefault(row, "Nickname", mobile);
        for (String column : new String[]{"Balance", "Credit", "Commission", "BuyerCommission"}) {
            setDefault(row, column, "0");
        }
        setDefault(row, "MemberTypeKey", "1");
        setDefault(row, "ShopStatusKey", "0");
    }

    /**
     * A withdrawal needs the member's pay password and is taken from the balance.
     */
    private void cash(JsonObject row) {
        JsonObject member = required("Member", str(row, "MemberId"));
        if (str(member, "PayCode") == null || !str(member, "PayCode").equals(str(row, "Password"))) {
            throw new IllegalStateException("提现密码错误");
        }
        double balance = d(str(member, "Balance")) - d(str(row, "CashMoney"));
        if (balance < 0) {
            throw new IllegalStateException("余额不足");
        }
        member.addProperty("Balance", num(balance));
    }

    private void money(JsonObject line, String table) {
        if (str(line, "Price") == null) {
            JsonObject variant = store.find("S_Product", str(line, "Product_SId"));
            JsonObject product = store.find("Product", str(line, "ProductId"));
            line.addProperty("Price", variant != null ? str(variant, "Price") : str(product, "SalePrice"));
        }
        line.addProperty("Money", num(d(str(line, "Qnty")) * d(str(line, "Price"))));
    }

    /**
     * Roles: TypeKey 1 to 4 grant gold friend, shop, salesman, shop clerk; 5 to 8 take back
     * shop clerk, shop, gold friend, salesman.
     */
    private void auth(JsonObject row) {
        JsonObject member = required("Member", str(row, "MemberId"));
        String[] flags = {"IsVipMember", "IsShop", "IsSales", "IsShopPerson", "IsShopPerson", "IsShop", "IsVipMember", "IsSales"};
        int type = Integer.parseInt(str(row, "TypeKey"));
        member.addProperty(flags[type - 1], type <= 4 ? "True" : "False");
        if (type == 2) {
            member.addProperty("ShopName", str(row, "ShopName"));
        }
    }

    /**
     * A follow is mutual (Status 3) when the other follows back; else Status 1.
     */
    private void follow(JsonObject row, String status) {
        for (JsonObject back : store.where("Attention", "AttentionId", str(row, "Be_AttentionId"))) {
            if (String.valueOf(str(back, "Be_AttentionId")).equals(str(row, "AttentionId"))) {
                back.addProperty("Status", status);
                row.addProperty("Status", status);
            }
        }
        setDefault(row, "Status", "1");
    }

    /**
     * Works an order out again from its lines, coupon, address, pickup point and the member's
     * credit and balance; a submitted order takes its lines out of the cart.
     */
    private void order(JsonObject order) {
        String id = str(order, "Id");
        List<JsonObject> lines = store.where("Order_Line", "OrderId", id);
        double money = 0;
        double qnty = 0;
        for (JsonObject line : lines) {
            money += d(str(line, "Money"));
            qnty += d(str(line, "Qnty"));
            if (isTrue(str(order, "Formal"))) {
                JsonObject cart = store.find("Shopping_Cart", str(line, "Shopping_CartId"));
                store.rows("Shopping_Cart").remove(cart);
            }
        }
        if (!lines.isEmpty()) {
            JsonObject product = store.find("Product", str(lines.get(0), "ProductId"));
            for (String column : new String[]{"WarehouseId", "SupplyShopId"}) {
                if (str(product, column) != null) {
                    order.addProperty(column, str(product, column));
                }
            }
            order.addProperty("WarehouseName", store.value("Order", order, "Warehouse_Name"));
        }
        order.addProperty("Qnty", num(qnty));
        if (!isTrue(str(order, "ChangePayMoney"))) {
            order.addProperty("Money", num(money));
        }
        money = d(str(order, "Money"));
        double freight = d(str(order, isTrue(str(order, "ChangeExpressFee")) ? "ExpressSum" : "Freight"));
        order.addProperty("Freight", num(freight));
        double discount = 0;
        for (JsonObject coupon : store.where("Coupons", "MemberId", str(order, "MemberId"))) {
            if (isTrue(str(coupon, "Used")) || isTrue(str(coupon, "Overdue"))) {
                continue;
            }
            JsonObject offer = store.find("OrderCoupons", id + "/" + str(coupon, "Id"));
            if (offer == null) {
                offer = new JsonObject();
                offer.addProperty("Id", id + "/" + str(coupon, "Id"));
                offer.addProperty("OrderId", id);
                offer.addProperty("CouponsId", str(coupon, "Id"));
                offer.addProperty("CouponsName", str(coupon, "Type"));
                offer.addProperty("EndDate", str(coupon, "Date"));
                offer.addProperty("Discount", str(coupon, "Money"));
                offer.addProperty("LeastMoney", str(coupon, "Min_Money"));
                offer.addProperty("Description", str(coupon, "Useful_Line"));
                store.rows("OrderCoupons").add(offer);
            }
            offer.addProperty("IsAvailable", money >= d(str(coupon, "Min_Money")) ? "True" : "False");
            if (str(coupon, "Id").equals(str(order, "CouponId")) && isTrue(str(offer, "IsAvailable"))) {
                discount = d(str(coupon, "Money"));
                if (isTrue(str(order, "Formal"))) {
                    coupon.addProperty("Used", "True");
                }
            }
        }
        double total = Math.max(0, money + freight - discount);
        order.addProperty("Discount", num(discount));
        order.addProperty("Total", num(total));
        JsonObject member = store.find("Member", str(order, "MemberId"));
        order.addProperty("Credit", num(d(str(member, "Credit"))));
        order.addProperty("Balance", num(d(str(member, "Balance"))));
        double due = total;
        if (isTrue(str(order, "IsUseThirdBalance"))) {
            due -= d(str(order, "ThirdDue"));
        } else {
            due -= isTrue(str(order, "UseCredit")) ? d(str(member, "Credit")) : 0;
            due -= isTrue(str(order, "UseBalance")) ? d(str(member, "Balance")) : 0;
        }
        order.addProperty("Due", num(Math.max(0, due)));
        JsonObject address = store.find("Delivery_Address", str(order, "Delivery_AddressId"));
        if (address != null) {
            order.addProperty("Consignee", str(address, "Consignee"));
            order.addProperty("Mobile", str(address, "Mobile"));
            order.addProperty("AreaName", str(address, "FullName"));
            order.addProperty("Address", str(address, "Address"));
            order.addProperty("FullAddress", str(address, "FullName") + str(address, "Address"));
        }
        JsonObject shop = store.find("LiftingAddress", str(order, "LiftingAddressId"));
        if (shop != null) {
            order.addProperty("ShopName", str(shop, "Name"));
            order.addProperty("ShopPhone", str(shop, "Telephone"));
            order.addProperty("ShopAddress", str(shop, "AreaAddress") + str(shop, "Address"));
        }
        if (d(str(order, "StatusKey")) >= 1) {
            order.addProperty("History", "True");
        }
    }

    /**
     * Keeps a file written with a record as an attachment, served by its id; pictures of a note
     * become its pictures, the first its main one.
     */
    private void attach(JsonObject file, String me) {
        JsonObject attachment = new JsonObject();
        for (String column : new String[]{"Id", "FileName", "RelevancyId", "RelevancyType", "RelevancyBizElement"}) {
            attachment.addProperty(column, str(file, column));
        }
        setDefault(attachment, "Id", Store.uuid());
        attachment.addProperty("ImgId", str(attachment, "Id"));
        attachment.addProperty("CreatorId", me);
        attachment.addProperty("CreateTime", Store.now());
        store.rows("Attachments").add(attachment);
        store.files.put(str(attachment, "Id"), Base64.getDecoder().decode(str(file, "$FILE_BYTES")));
        JsonObject note = store.find("Note", str(attachment, "RelevancyId"));
        if ("Note".equals(str(attachment, "RelevancyType")) && note != null) {
            setDefault(note, "Main_ImgId", str(attachment, "Id"));
        }
    }

    /**
     * Alipay "add bill": an unpaid bill for the payment, and the order string to pay it with.
     */
    JsonObject alipay(JsonObject request) {
        JsonObject bill = bill(request, store.find("Payment", str(request, "PaymentId")));
        JsonObject answer = new JsonObject();
        String order = "out_trade_no=\"" + str(bill, "Id") + "\"&subject=\"" + str(request, "OrderNumber")
                + "\"&total_fee=\"" + str(bill, "Money") + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        answer.addProperty("BillString", order);
        JsonObject sign = new JsonObject();
        sign.addProperty("sign", Base64.getEncoder().encodeToString(Integer.toHexString(order.hashCode()).getBytes()));
        sign.addProperty("sign_type", "RSA");
        answer.add("Bill", sign);
        return answer;
    }

    /**
     * WeChat "unified order": an unpaid bill for the order's last WeChat payment, and its prepay
     * data.
     */
    JsonObject weChatPay(JsonObject request) {
        JsonObject payment = null;
        for (JsonObject one : store.where("Payment", "OrderId", str(request, "OrderId"))) {
            if ("2".equals(str(one, "Payway"))) {
                payment = one;
            }
        }
        JsonObject bill = bill(request, payment);
        JsonObject answer = new JsonObject();
        answer.addProperty("appid", store.conf("settings", "WeChatAppId"));
        answer.addProperty("mch_id", store.conf("settings", "WeChatMchId"));
        answer.addProperty("prepay_id", "wx" + str(bill, "Id").replace("-", ""));
        answer.addProperty("nonce_str", Long.toHexString(random.nextLong()));
        return answer;
    }

    private JsonObject bill(JsonObject request, JsonObject payment) {
        JsonObject order = store.find("Order", str(request, "OrderId"));
        if (order == null || payment == null || !"0".equals(str(order, "StatusKey"))) {
            throw new IllegalStateException("订单信息获取失败");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("Id", Store.uuid());
        bill.addProperty("OrderId", str(order, "Id"));
        bill.addProperty("PaymentId", str(payment, "Id"));
        bill.addProperty("Payway", str(payment, "Payway"));
        bill.addProperty("Money", str(order, "Due"));
        bill.addProperty("Paid", "False");
        bill.addProperty("CreateTime", Store.now());
        store.rows("Bill").add(bill);
        return bill;
    }
}
