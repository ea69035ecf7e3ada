/*
 * Static helpers that build and run remote data tasks for orders, order lines and collect-express
 * logistics records, keeping no state between calls. Each method sets up a task builder with an
 * operation id constant, a table name or key filter, and optional column limits or a condition. It
 * then sets a description and executes the task with the caller's TCCallBack, so results arrive
 * asynchronously. Inserts use TCAddTask and updates use TCModifyTask. Single reads by id use
 * TCReadTask, keyed reads of many rows use TCReadAllTask, and paged list queries use TCReadsTask.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollectExpressBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;

import java.util.List;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCReadsTask;

public class OrderFactory {

    /**
     * TABLE and LOGISTICS_TABLE are public, while TABLE_LINE is private and used only by addLine.
     */
    public static final String TABLE = "Order";
    private static final String TABLE_LINE = "Order_Line";
    public static final String LOGISTICS_TABLE = "CollectExpress";

    /**
     * 新增订单
     */
    private static final String ADD = "c65c46b6-b12e-0e57-28fe-3c1900223872";
    /**
     * 新增订单明细
     */
    private static final String ADD_LINE = "6a5ba01b-d63c-0e45-230f-3c19005015b1";

    /**
     * 查询订单
     */
    private static final String QUERY = "481f0766-998d-003c-1727-3c1701e15fcb";
    /**
     * 查询全部订单
     */
    private static final String QUERY_ALL = "d194441f-fb19-494e-bce3-a7d7009acd4d";
    /**
     * 查询微店订单
     */
    private static final String WEMALL_QUERY = "ad6c16a9-d66b-478c-95c6-a921011f7769";
    /**
     * 查询-订单明细
     */
    private static final String QUERY_LINE = "e418e1cb-fe9f-002e-1cd6-3c1701937208";

    /**
     * 修改订单
     */
    private static final String MODIFY = "51edceb5-4d37-0d8b-1043-3c1a01f6b85e";

    /**
     * 查询物流
     */
    private static final String LOGISTICS_QUERY = "9e853ae3-dd51-0864-0a66-302b01fc25fb";

    /**
     * 修改默认物流
     */
    private static final String LOGISTICS_MODIFY = "8777f330-09eb-05d3-0d02-302601ebc26e";
    /**
     * 新增物流信息
     */
    private static final String LOGISTICS_ADD = "10c67b33-f5f2-060f-35bf-3025003f4242";

    /**
     * 新增订单
     *
     * @param context
     * @param orderBean
     * @param callBack
     */
    public static void add(Context context, OrderBean orderBean, TCCallBack callBack) {
        // add changes the caller's bean before sending it. Member and creator ids both come from
        // the current app user id, and Address_Refresh gets the current epoch milliseconds as a
        // string, so each call sends a new value.
        orderBean.setMemberId(XAppData.getInstance().getId());
        orderBean.setCreatorId(XAppData.getInstance().getId());
        orderBean.setAddress_Refresh(String.valueOf(System.currentTimeMillis()));

        TCAddTask task = new TCAddTask(context);
        // addRequest sends one bean. addLine and the logistics methods use addRequests to send a
        // whole list in one task.
        task.builder().addOperationId(ADD).addTableName(TABLE).addRequest(orderBean);
        task.setDescription("新增-订单");
        task.execute(callBack);
    }

    /**
     * 新增订单-Line
     *
     * @param context
     * @param orderLineBeanList
     * @param callBack
     */
    public static void addLine(Context context, List<OrderLineBean> orderLineBeanList, TCCallBack callBack) {
        TCAddTask task = new TCAddTask(context);
        // All lines go in a single task, and the list is passed unchanged; an empty list is sent
        // as is.
        task.builder().addOperationId(ADD_LINE).addTableName(TABLE_LINE).addRequests(orderLineBeanList);
        task.setDescription("新增-订单明细");
        task.execute(callBack);
    }

    /**
     * 订单查询-微店查询
     *
     * @param context
     * @param stateType
     * @param page
     * @param callBack
     */
    public static void queryWeMall(Context context, int stateType, int page, TCCallBack callBack) {
        // Fetches one page by index with the Line subtable, newest first by CreateTime, and
        // returns only the listed columns.
        TCReadsTask task = new TCReadsTask(context);
        task.builder().addIndex(page).setIncludeSubtables(true)
                .addSubtablesLimits("Line")
                .addDescParams("CreateTime") // 降序
                .addLimits("Id", "OrderNo", "Money", "StatusKey",
                        "Due", "CreateTime", "Consignee", "Mobile",
                        "Address", "WarehouseName", "Discount",
                        "Freight", "Tax", "Total", "PaywayName",
                        "Express_No", "Express_Code", "Express_Name",
                        "Express_imgId", "Delivery_Time",
                        "Money1", "Money2", "Remark",
                        "BuyerCommission", "Modify", "Qnty",
                        "SaleRemark", "BuyRemark", "SendTypeKey",
                        "ChangePayMoney", "ChangeExpressFee",
                        "FirstCommission", "AccMoney",
                        "IsMemberLifting", "ShopAddress", "ShopPhone",
                        "ShopName", "AreaName", "FullAddress");
        task.builder().addOperationId(WEMALL_QUERY);

        // condition stays null for any stateType outside 0 to 4, and the empty check below then
        // sets no filter.
        String condition = null;
        // 查询条件
        switch (stateType) {
            // Unlike query, stateType 0 here has an explicit filter: status keys 0 to 6, with no
            // Formal or Child_Order test.
            case 0:
                // 全部
                condition = "(${StatusKey} == '0' || ${StatusKey} == '1' || ${StatusKey} == '2' || ${StatusKey} == '3' || ${StatusKey} == '4' || ${StatusKey} == '5' || ${StatusKey} == '6')";
                break;
            // Unpaid: status 0, formal, and not a child order.
            case 1:
                // 待付款
                condition = "${StatusKey} == '0' && ${Formal} == 'True' && ${Child_Order} == 'False'";
                break;
            // Status 1 and status 3 in the next case add a further test: formal, and either a
            // child order or a history order.
            case 2:
                // 待配货
                condition = "${StatusKey} == '1' && ${Formal} == 'True' && (${Child_Order} == 'True' || ${History} == 'True')";
                break;
            case 3:
                // 待发货
                condition = "${StatusKey} == '2' && ${Formal} == 'True' && (${Child_Order} == 'True' || ${History} == 'True')";
                break;
            // This covers status 3 to 6 with no Formal or child tests, which is wider than case 4
            // in query.
            case 4:
                // 待收货、已发货、退货中、已退货
                condition = "(${StatusKey} == '3' || ${StatusKey} == '4' || ${StatusKey} == '5' || ${StatusKey} == '6')";
                break;
        }
        // Also skips setting a condition when stateType matched no case.
        if (!TextUtils.isEmpty(condition)) {
            task.builder().setCondition(condition);
        }
        task.setDescription("查询-微店订单");

        // 执行任务
        task.execute(callBack);
    }

    /**
     * 订单查询
     *
     * @param context
     * @param stateType
     * @param page
     * @param callBack
     */
    public static void query(Context context, int stateType, int page, TCCallBack callBack) {
        // Same paging and sort as queryWeMall, but it also includes the ExpressDetail subtable and
        // the group-buy and pickup columns.
        TCReadsTask task = new TCReadsTask(context);
        task.builder().addIndex(page).setIncludeSubtables(true)
                .addSubtablesLimits("Line", "ExpressDetail")
                .addDescParams("CreateTime") // 降序
                .addLimits("Id", "OrderNo", "Money", "StatusKey",
                        "Due", "CreateTime", "Consignee", "Mobile",
                        "Address", "WarehouseName", "Discount",
                        "Freight", "Tax", "Total", "PaywayName",
                        "Express_No", "Express_Code", "Express_Name",
                        "Express_imgId", "Money1",
                        "Money2", "Remark", "BuyerCommission",
                        "IsMemberLifting", "LiftingAddressId", "SupplyShopId",
                        "ShopAddress", "ShopPhone", "ShopName",
                        "AreaName", "FullAddress", "CollageOrder",
                        "FirstCollage", "ObjectFirstOrderId");
        // 全部订单使用单独的查询操作
        if (stateType == 0) {
            // For stateType 0 the switch below has no case, so QUERY_ALL runs with no condition.
            // For example, stateType 4 gives QUERY with the status-3 formal filter, and stateType
            // 7 gives QUERY with no filter.
            task.builder().addOperationId(QUERY_ALL);
        } else {
            task.builder().addOperationId(QUERY);
        }


        // 查询条件
        String condition = null;
        // Cases 2 to 4 differ only in status key, 1, 2 or 3, and all require formal plus either a
        // child or a history order.
        switch (stateType) {
            case 1:
                // 待付款
                condition = "${StatusKey} == '0' && ${Formal} == 'True' && ${Child_Order} == 'False'";
                break;
            case 2:
                // 待配货
                condition = "${StatusKey} == '1' && ${Formal} == 'True' && (${Child_Order} == 'True' || ${History} == 'True')";
                break;
            case 3:
                // 待发货
                condition = "${StatusKey} == '2' && ${Formal} == 'True' && (${Child_Order} == 'True' || ${History} == 'True')";
                break;
            case 4:
                // 待收货
                condition = "${StatusKey} == '3' && ${Formal} == 'True' && (${Child_Order} == 'True' || ${History} == 'True')";
                break;
        }
        if (!TextUtils.isEmpty(condition)) {
            task.builder().setCondition(condition);
        }
        task.setDescription("查询-订单");

        // 执行任务
        task.execute(callBack);
    }

    /**
     * 订单查询-查询订单详情
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public static void queryDetail(Context context, String orderId, TCCallBack callBack) {
        // Reuses the QUERY operation with an Id filter and sets no column limits. OrderAddFactory,
        // OrderModifyFactory and OrderSubmitFactory use it to re-read an order after a change.
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY).addQueryParams("Id").addQueryValues(orderId);
        task.setDescription("查询-订单详情");
        // 执行操作
        task.execute(callBack);
    }

    /**
     * 查询支付金额
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public static void queryMoney(Context context, String orderId, TCCallBack callBack) {
        TCReadTask task = new TCReadTask(context);
        // Same lookup as queryDetail, but limited to the six columns needed for the payable
        // amount.
        task.builder().addOperationId(QUERY).addQueryParams("Id").addQueryValues(orderId)
                .addLimits("Id", "OrderNo", "Money2", "StatusKey",
                        "Total", "CreateTime");
        task.setDescription("查询-订单金额");
        task.execute(callBack);
    }

    /**
     * 查询订单明细
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public static void queryLine(Context context, String orderId, TCCallBack callBack) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Uses a read-all task filtered by OrderId, so every line of the order comes back, each
        // with only product name and quantity.
        task.builder().addOperationId(QUERY_LINE).addQueryParams("OrderId")
                .addQueryValues(orderId)
                .addLimits("Product_ShowName", "Qnty");
        task.setDescription("查询-订单明细");
        task.execute(callBack);
    }

    /**
     * 查询订单-默认价格跟金额
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public static void queryPriceMoney(Context context, String orderId, TCCallBack callBack) {
        TCReadTask task = new TCReadTask(context);
        // Same Id lookup, limited to the price, freight and commission columns.
        task.builder().addOperationId(QUERY).addQueryParams("Id").addQueryValues(orderId)
                .addLimits("Id", "OrderNo", "Money", "Freight",
                        "FirstCommission", "AccMoney");
        task.setDescription("查询-订单价格金额");
        task.execute(callBack);
    }

    /**
     * 修改订单
     *
     * @param context
     * @param orderBean
     * @param callBack
     */
    public static void modify(Context context, OrderBean orderBean, TCCallBack callBack) {
        TCModifyTask task = new TCModifyTask(context);
        // Sends whatever fields the bean carries. OrderSubmitFactory passes a fresh bean with only
        // selected fields set.
        task.builder().addOperationId(MODIFY).addTableName(TABLE).addRequest(orderBean);
        task.setDescription("修改-订单信息");
        task.execute(callBack);
    }

    /**
     * 查询默认物流信息
     */
    public static void queryDefaultLogistics(Context context, String shopId, TCCallBack callBack) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Returns every collect-express row for the shop id, with no paging.
        task.builder().addOperationId(LOGISTICS_QUERY).addQueryParams("ShopId").addQueryValues(shopId);
        task.setDescription("查询-默认物流信息");
        task.execute(callBack);
    }

    /**
     * 修改默认物流方式
     *
     * @param context
     * @param callBack
     */
    public static void modifyDefaultLogistics(Context context, List<CollectExpressBean> list, TCCallBack callBack) {
        TCModifyTask task = new TCModifyTask(context);
        // Updates the whole list in one task on the same table that addDefaultLogistics inserts
        // into.
        task.builder().addOperationId(LOGISTICS_MODIFY).addTableName(LOGISTICS_TABLE).addRequests(list);
        task.setDescription("修改-默认物流信息");
        task.execute(callBack);
    }

    /**
     * 增加默认物流方式
     *
     * @param context
     * @param list
     * @param callBack
     */
    public static void addDefaultLogistics(Context context, List<CollectExpressBean> list, TCCallBack callBack) {
        TCAddTask task = new TCAddTask(context);
        // Inserts the whole list in one task under the LOGISTICS_ADD operation.
        task.builder().addOperationId(LOGISTICS_ADD).addTableName(LOGISTICS_TABLE).addRequests(list);
        task.setDescription("增加-默认物流信息");
        task.execute(callBack);
    }
}
