/*
 * Builds and starts one takecare.net task per request for delivery addresses, areas and pickup
 * points. Each method picks a task class for its kind of call (read all, read one, add, modify or
 * delete), gives the builder an operation id and a filter, sort order or body, labels the task
 * with setDescription, and hands the callback to execute. Every method is static, and nothing is
 * kept between calls.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.bean.AddressBean;
import com.zendaren.babymarket.bean.LiftingAddressBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCDeleteTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

/**
 * 收货地址、地区、自提点的网络请求
 */
public class AddressFactory {

    private static final String TABLE = "Delivery_Address";
    /**
     * Each id is passed as given to addOperationId; QUERY is shared by query and queryDefault.
     */
    private static final String ADD = "5750c12b-f25d-44cf-ae13-b904ecdebf1f";
    private static final String MODIFY = "603a435e-3aa0-4741-af74-def0774df5a5";
    private static final String DELETE = "c0ef4f89-5f16-44cb-bfb0-9a2d3c573b6f";
    // The server keeps this read to the addresses of the logged-in member.
    private static final String QUERY = "8f3819f9-e912-4a87-9deb-09d30660a953";

    private static final String QUERY_AREA = "94857d8b-3019-49c3-8ef0-1db30561f209";
    // Top-level areas have no parent.
    private static final String NO_PARENT = "00000000-0000-0000-0000-000000000000";

    private static final String TABLE_LIFTING = "LiftingAddress";
    /**
     * MODIFY_LIFTING serves both modifySelfLifting and deleteSelfLifting; there is no separate
     * delete id for pickup points.
     */
    private static final String QUERY_LIFTING = "f5b7167a-b0bf-4a7b-a0e5-cf4744bddc2f";
    private static final String ADD_LIFTING = "dc0e7b76-487b-4ccf-8efa-090ebd27de1f";
    private static final String MODIFY_LIFTING = "22867ea2-bc6e-436b-bd13-66e2464370fa";

    /**
     * 我的收货地址，默认地址在前
     */
    public static void query(Context context, TCCallBack callback) {
        // No filter is set here; sorting descending by Default, then by CreateTime, is what puts
        // the default address first and the others newest first.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY)//操作ID
                .addDescParams("Default", "CreateTime");//排序条件
        task.setDescription("查询-收货地址");
        task.execute(callback);
    }

    /**
     * 我的默认收货地址
     */
    public static void queryDefault(Context context, TCCallBack callback) {
        // Uses the same QUERY id as query, but through a TCReadTask whose only filter is Default
        // equal to the text "True", with no sort order.
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY)//操作ID
                .addQueryParams("Default")//查询键
                .addQueryValues("True");//查询值
        task.setDescription("查询-默认收货地址");
        task.execute(callback);
    }

    public static void add(Context context, AddressBean body, TCCallBack callback) {
        // add, modify and delete differ only in task class and operation id; each puts the body
        // into the builder together with TABLE.
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD).addTableName(TABLE).addRequest(body);
        task.setDescription("新增-收货地址");
        task.execute(callback);
    }

    public static void modify(Context context, AddressBean body, TCCallBack callback) {
        TCModifyTask task = new TCModifyTask(context);
        task.builder().addOperationId(MODIFY).addTableName(TABLE).addRequest(body);
        task.setDescription("修改-收货地址");
        task.execute(callback);
    }

    public static void delete(Context context, String id, TCCallBack callback) {
        // Builds a fresh AddressBean that carries only the id, so a delete needs no other field of
        // the address.
        AddressBean body = new AddressBean();
        body.setId(id);
        TCDeleteTask task = new TCDeleteTask(context);
        task.builder().addOperationId(DELETE).addTableName(TABLE).addRequest(body);
        task.setDescription("删除-收货地址");
        task.execute(callback);
    }

    /**
     * 地区的下一级，parentId为空时查询省份
     */
    public static void queryArea(Context context, String parentId, TCCallBack callback) {
        // A null or empty parentId is replaced by NO_PARENT, so one method serves the first level
        // and every level below it, and results come in ascending TreeCode order.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_AREA)
                .addQueryParams("ParentId")
                .addQueryValues(TextUtils.isEmpty(parentId) ? NO_PARENT : parentId)
                .addAscParams("TreeCode");
        task.setDescription("查询-地区");
        task.execute(callback);
    }

    /**
     * 店铺在用的自提点
     */
    public static void querySelfLifting(Context context, String shopId, TCCallBack callback) {
        // Filters on ShopId equal to shopId and on IsStop equal to the text "False", so a point
        // whose IsStop holds any other value is left out.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_LIFTING)
                .addQueryParams("ShopId", "IsStop")
                .addQueryValues(shopId, "False");
        task.setDescription("查询-自提点");
        task.execute(callback);
    }

    public static void addSelfLifting(Context context, LiftingAddressBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_LIFTING).addTableName(TABLE_LIFTING).addRequest(body);
        task.setDescription("新增-自提点");
        task.execute(callback);
    }

    public static void modifySelfLifting(Context context, LiftingAddressBean body, TCCallBack callback) {
        // Sends the whole body as an update; deleteSelfLifting builds exactly the same request, so
        // the two differ only in their description label.
        TCModifyTask task = new TCModifyTask(context);
        task.builder().addOperationId(MODIFY_LIFTING).addTableName(TABLE_LIFTING).addRequest(body);
        task.setDescription("修改-自提点");
        task.execute(callback);
    }

    /**
     * 停用自提点：调用方已置IsStop为True
     */
    public static void deleteSelfLifting(Context context, LiftingAddressBean body, TCCallBack callback) {
        // The body is sent unchanged as a plain modify, so whatever IsStop holds in the body is
        // what gets sent.
        TCModifyTask task = new TCModifyTask(context);
        task.builder().addOperationId(MODIFY_LIFTING).addTableName(TABLE_LIFTING).addRequest(body);
        task.setDescription("删除-自提点");
        task.execute(callback);
    }
}
