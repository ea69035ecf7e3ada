/*
 * Applies a client's batch write to the in-memory tables of Store and then carries out the
 * follow-up a server would. write checks the operation against the configured "ops" entry, copies
 * each request's primitive columns into a fresh row, routes it to add, modify or delete, and then
 * stores any sent files as attachments. add fills the id, creator, owner column, creation time and
 * table defaults before the per-table rules run, and takes the row back out if the follow-up in
 * changed throws; modify merges columns in place before changed runs, so a throw there leaves the
 * merged columns behind. For orders, changed recomputes the order from its lines through order and
 * totals, which keep Money1, Money2, Due and the coupon offers current only while StatusKey is
 * below 1; when StatusKey first reaches 1, paid deducts the credit and balance and opens or joins
 * a group buy. alipay and weChatPay both need an unpaid order (StatusKey "0") and add an unpaid
 * Bill for its Due.
 */
package libra;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static libra.Store.d;
import static libra.Store.isTrue;
import static libra.Store.num;
import static libra.Store.str;

/**
 * Part of the replacement for the app's server (stubs/server): the batch write and what the
 * server does with what is written (codes, members, carts, orders and their totals, default
 * addresses, roles, follows, trend messages, contacts and invitations, refunds, bills,
 * attachments, search counts).
 */
class Rules {

    /**
     * The titles of a refund's steps by ProcessKey.
     */
    private static final String[] STEPS = {null, "买家申请退款", "客服介入", "商家拒绝退款", "商家同意退款", "买家已退货",
            "买家撤销申请", "退款成功", "退款取消", "删除", "解除介入"};

    /**
     * The step of a refund's progress that each answer of the seller (Refund.StatusKey) makes:
     * refunded, refused, agreed.
     */
    private static final Map<String, String> DECIDED = new HashMap<>();

    static {
        DECIDED.put("2", "7");
        DECIDED.put("3", "3");
        DECIDED.put("4", "4");
    }

    private final Store store;
    private final Random random = new Random();
    /**
     * The delivery address each order's address was copied from.
     */
    private final Map<String, String> addressOf = new HashMap<>();

    Rules(Store store) {
        this.store = store;
        for (JsonObject order : store.rows("Order")) {
            remarks(order);
            addressOf.put(str(order, "Id"), str(order, "Delivery_AddressId"));
        }
    }

    /**
     * The buyer's remark (BuyRemark) is the remark written with the order; both remarks are
     * empty by default (data.json), the seller's until the seller writes one.
     */
    private static void remarks(JsonObject order) {
        if (str(order, "Remark") != null) {
            order.addProperty("BuyRemark", str(order, "Remark"));
        }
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
        store.defaults(table, row);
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
                break;
            case "Order_Line":
                money(row, table);
                break;
            case "Cash":
                cash(row);
                break;
            case "Search":
                for (JsonObject search : store.where(table, "Keyword", str(row, "Keyword"))) {
                    search.addProperty("Count", num(d(str(search, "Count")) + 1));
                    return str(search, "Id");
                }
                row.addProperty("Count", "1");
                break;
            case "Note":
                String order = "Order".equals(str(row, "SourceType")) ? str(row, "SourceId") : null;
                for (JsonObject line : store.where("Order_Line", "OrderId", order)) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("Id", Store.uuid());
                    detail.addProperty("NoteId", id);
                    detail.addProperty("ProductId", str(line, "ProductId"));
                    detail.addProperty("ImgId", str(line, "ImgId"));
                    store.rows("OrderNoteDetail").add(detail);
                }
                break;
            case "Compliment":
            case "Note_Comments":
            case "NoteNotice":
                notice(table, row, me);
                break;
            case "LinkList":
                List<JsonObject> found = store.where("Member", "Mobile", str(row, "Mobile"));
                row.addProperty("Registed", found.isEmpty() ? "False" : "True");
                for (JsonObject member : found) {
                    row.addProperty("ContactMemberId", str(member, "Id"));
                    row.addProperty("MemberName", str(member, "Nickname"));
                    row.addProperty("ImgId", str(member, "PictureId"));
                }
                break;
            case "Invite":
                for (JsonObject contact : store.where("LinkList", "MemberId", me)) {
                    if (same(contact, row, "Mobile")) {
                        contact.addProperty("Invited", "True");
                    }
                }
                break;
            case "Refund":
                setDefault(row, "Money", str(required("Order", str(row, "OrderId")), "Money"));
                row.addProperty("SerialNumber", "TK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                        + String.format("%04d", random.nextInt(10000)));
                applied(row);
                break;
            case "RefoundProcess":
                row.addProperty("DateTime", Store.now());
                setDefault(row, "Title", STEPS[Integer.parseInt(str(row, "ProcessKey"))]);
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
        boolean unpaid = d(str(row, "StatusKey")) < 1;
        for (Map.Entry<String, JsonElement> column : changes.entrySet()) {
            row.add(column.getKey(), column.getValue());
        }
        if (table.equals("Shopping_Cart") || table.equals("Order_Line")) {
            money(row, table);
        }
        changed(table, row);
        if (table.equals("Order") && unpaid && d(str(row, "StatusKey")) >= 1) {
            paid(row);
        }
        if (table.equals("Refund") && DECIDED.containsKey(str(changes, "StatusKey"))) {
            // The seller's answer is a step of the refund's progress.
            JsonObject step = new JsonObject();
            step.addProperty("RefoundId", str(row, "Id"));
            step.addProperty("ProcessKey", DECIDED.get(str(changes, "StatusKey")));
            add("RefoundProcess", step, null, null);
        }
        return str(row, "Id");
    }

    /**
     * What an order's payment settles: the credit and balance it used are taken from the member,
     * and a group-buy order opens its group or joins the one of its first order.
     */
    private void paid(JsonObject order) {
        JsonObject member = required("Member", str(order, "MemberId"));
        member.addProperty("Credit", num(d(str(member, "Credit")) - d(str(order, "Money1"))));
        member.addProperty("Balance", num(d(str(member, "Balance")) - d(str(order, "Money2"))));
        if (!isTrue(str(order, "CollageOrder"))) {
            return;
        }
        List<JsonObject> lines = store.where("Order_Line", "OrderId", str(order, "Id"));
        JsonObject group = isTrue(str(order, "FirstCollage")) ? null
                : store.where("Collage", "ObjectFirstOrderId", str(order, "ObjectFirstOrderId")).stream().findFirst().orElse(null);
        if (group == null) {
            JsonObject product = required("Product", str(lines.get(0), "ProductId"));
            group = new JsonObject();
            group.addProperty("Id", Store.uuid());
            group.addProperty("SerialNumber", "PT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            group.addProperty("ObjectFirstOrderId", str(order, "Id"));
            group.addProperty("ProductId", str(product, "Id"));
            group.addProperty("CollageStatusKey", "0");
            group.addProperty("CollagePerson", str(product, "CollagePerson"));
            group.addProperty("NeedPerson", str(product, "CollagePerson"));
            // JoinPersons is how many are still wanted ("还差 n 人拼成").
            group.addProperty("JoinPersons", str(product, "CollagePerson"));
            group.addProperty("Price", str(product, "CollagePrice"));
            group.addProperty("CollageTime", Store.now());
            store.rows("Collage").add(group);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("Id", Store.uuid());
        detail.addProperty("PrimaryId", str(group, "Id"));
        detail.addProperty("MemberId", str(member, "Id"));
        detail.addProperty("MemberName", str(member, "Nickname"));
        detail.addProperty("PictureId", str(member, "PictureId"));
        detail.addProperty("CollageFirst", str(order, "FirstCollage"));
        store.rows("CollageDetail").add(detail);
        double wanted = d(str(group, "JoinPersons")) - 1;
        group.addProperty("JoinPersons", num(wanted));
        if (wanted <= 0) {
            group.addProperty("CollageStatusKey", "1");
        }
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
            case "Delivery_Address":
                // A member has one default address.
                for (JsonObject other : store.where(table, "MemberId", str(row, "MemberId"))) {
                    if (other != row && isTrue(str(row, "Default"))) {
                        other.addProperty("Default", "False");
                    }
                }
                break;
            case "Password_Retake":
                member(str(row, "Mobile"), str(row, "Check_Code")).addProperty("Password", str(row, "Password_New"));
                break;
            case "PhoneChangeBill":
                // The code goes to the number in use; the new one must be nobody's yet.
                checkCode(str(row, "OldNum"), str(row, "InputCode"));
                if (!store.where("Member", "Mobile", str(row, "NewNum")).isEmpty()) {
                    throw new IllegalStateException("该手机号码已注册");
                }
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
                // The member's WeChat is bound from now on.
                JsonObject bound = store.find("Member", str(row, "MemberId"));
                if (bound != null) {
                    bound.addProperty("WXOpenid", str(row, "WeChatOpendId"));
                }
                break;
            case "ShopApply":
                // A member's first application waits for the platform's review (shop status 1).
                JsonObject applicant = store.find("Member", str(row, "MemberId"));
                if (applicant != null && "0".equals(str(applicant, "ShopStatusKey"))) {
                    applicant.addProperty("ShopStatusKey", "1");
                }
                break;
            case "RefundDetail":
                JsonObject refunded = store.find("Order_Line", str(row, "OrderDetailId"));
                if (refunded != null) {
                    refunded.addProperty("RefundBillId", str(row, "PrimaryId"));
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
        // A WeChat user who bound this new number is this member from now on.
        for (JsonObject weChat : store.where("WeChatMember", "Mobile", mobile)) {
            weChat.addProperty("MemberId", str(row, "Id"));
            changed("WeChatMember", weChat);
        }
    }

    /**
     * A trend message to the one whom a praise, a comment or an @ concerns: the note's writer, or
     * the member @-ed; none to oneself.
     */
    private void notice(String table, JsonObject row, String me) {
        JsonObject note = store.find("Note", str(row, "NoteId"));
        boolean aite = table.equals("NoteNotice");
        String receiver = aite ? str(row, "MemberId") : str(note, "MemberId");
        String sender = aite ? me : str(row, "MemberId");
        if (note == null || receiver == null || receiver.equals(sender)) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("Id", Store.uuid());
        message.addProperty("MessageMainTypeKey", "2");
        message.addProperty("MessageTypeKey", aite ? "3" : table.equals("Compliment") ? "2" : "1");
        message.addProperty("ReceiverId", receiver);
        message.addProperty("SenderId", sender);
        message.addProperty("RelevancyId", str(note, "Id"));
        message.addProperty("RelevancyName", str(table.equals("Note_Comments") ? row : note, "Content"));
        message.addProperty("NoteImgId", str(note, "Main_ImgId"));
        message.addProperty("SendAt", Store.now());
        message.addProperty("IsReaded", "False");
        store.rows("MessageReceiving").add(message);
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
     * shop clerk, shop, gold friend, salesman. A new shop clerk without a superior becomes the
     * certifying shop's.
     */
    private void auth(JsonObject row) {
        JsonObject member = required("Member", str(row, "MemberId"));
        String[] flags = {"IsVipMember", "IsShop", "IsSales", "IsShopPerson", "IsShopPerson", "IsShop", "IsVipMember", "IsSales"};
        int type = Integer.parseInt(str(row, "TypeKey"));
        member.addProperty(flags[type - 1], type <= 4 ? "True" : "False");
        if (type == 2) {
            member.addProperty("ShopName", str(row, "ShopName"));
        }
        if (type == 4 && (str(member, "FirstId") == null || str(member, "FirstId").isEmpty())) {
            member.addProperty("FirstId", str(row, "CreatorId"));
        }
    }

    /**
     * A refund application is the first step of its progress, under the refund's id, so that the
     * photos sent with the application are that step's. The application's goods state is 1
     * received and 2 not; a step's is 0 received and 1 not.
     */
    private void applied(JsonObject refund) {
        JsonObject step = new JsonObject();
        step.addProperty("Id", str(refund, "Id"));
        step.addProperty("RefoundId", str(refund, "Id"));
        step.addProperty("ProcessKey", "1");
        step.addProperty("Title", STEPS[1]);
        step.addProperty("DateTime", Store.now());
        step.addProperty("RefundTypeKey", str(refund, "RefundTypeKey"));
        if (str(refund, "ReceiveStatusKey") != null) {
            step.addProperty("ReceiveStatusKey", String.valueOf(Integer.parseInt(str(refund, "ReceiveStatusKey")) - 1));
        }
        step.addProperty("Reason", store.value("Refund", refund, "ReasonText"));
        step.addProperty("Money", str(refund, "Money2"));
        step.addProperty("RefundReason", str(refund, "Remark"));
        store.rows("RefoundProcess").add(step);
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
     * credit and balance (Money1 the credit used, Money2 the balance used); a submitted order
     * takes its lines out of the cart.
     */
    private void order(JsonObject order) {
        remarks(order);
        String id = str(order, "Id");
        List<JsonObject> lines = store.where("Order_Line", "OrderId", id);
        double money = 0;
        double qnty = 0;
        boolean imported = false;
        for (JsonObject line : lines) {
            money += d(str(line, "Money"));
            qnty += d(str(line, "Qnty"));
            imported |= isTrue(store.value("Order_Line", line, "Product_Import"));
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
        // Imported goods make a cross-border order, which needs a real-name address.
        order.addProperty("Cross_Order", imported ? "True" : "False");
        // A paid order keeps the money it was paid with.
        if (d(str(order, "StatusKey")) < 1) {
            totals(order, money);
        }
        // The delivery address is copied when it is chosen; the seller may change the copy later.
        JsonObject address = store.find("Delivery_Address", str(order, "Delivery_AddressId"));
        if (address != null && !str(address, "Id").equals(addressOf.put(id, str(address, "Id")))) {
            order.addProperty("Consignee", str(address, "Consignee"));
            order.addProperty("Mobile", str(address, "Mobile"));
            order.addProperty("AreaName", str(address, "FullName"));
            // An address written by the app keeps its detail apart (Address1) from area + detail.
            order.addProperty("Address", str(address, str(address, "Address1") != null ? "Address1" : "Address"));
        }
        if (str(order, "AreaName") != null && str(order, "Address") != null) {
            order.addProperty("FullAddress", str(order, "AreaName") + str(order, "Address"));
        }
        JsonObject shop = store.find("LiftingAddress", str(order, "LiftingAddressId"));
        if (shop != null) {
            order.addProperty("ShopName", str(shop, "Name"));
            order.addProperty("ShopPhone", str(shop, "Telephone"));
            order.addProperty("ShopAddress", str(shop, "Address"));
            if (isTrue(str(order, "IsMemberLifting"))) {
                // A pickup order's area is the pickup point's; screens show AreaName + ShopAddress.
                order.addProperty("AreaName", str(shop, "AreaAddress"));
            }
        }
        if (d(str(order, "StatusKey")) >= 1) {
            order.addProperty("History", "True");
        }
    }

    /**
     * An unpaid order's money: goods (Money, unless the seller changed it), freight, the coupon
     * chosen, the credit (Money1) and balance (Money2) it uses, and what is left to pay (Due).
     */
    private void totals(JsonObject order, double money) {
        String id = str(order, "Id");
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
                offer.addProperty("EndDate", str(coupon, "Useful_Line"));
                offer.addProperty("Discount", str(coupon, "Money"));
                offer.addProperty("LeastMoney", str(coupon, "Min_Money"));
                offer.addProperty("Description", str(coupon, "Min_Money_Des"));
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
        double credit = 0;
        double balance = 0;
        if (isTrue(str(order, "IsUseThirdBalance"))) {
            due -= d(str(order, "ThirdDue"));
        } else {
            credit = isTrue(str(order, "UseCredit")) ? Math.min(d(str(member, "Credit")), due) : 0;
            balance = isTrue(str(order, "UseBalance")) ? Math.min(d(str(member, "Balance")), due - credit) : 0;
            due -= credit + balance;
        }
        order.addProperty("Money1", num(credit));
        order.addProperty("Money2", num(balance));
        order.addProperty("Due", num(Math.max(0, due)));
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
        // The sign here is only the Base64 of the order string's hash code in hex, not an RSA
        // signature as sign_type states; Alipay checks an RSA signature made with the merchant's
        // private key, so a bill string signed this way would not pass that check.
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
        // The prepay_id is built here from the bill's id, whereas WeChat's unified order returns a
        // prepay_id issued by WeChat's own server.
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
