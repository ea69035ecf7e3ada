/*
 * Builds the group-buy read requests: the bills for a product, the bill tied to one first order,
 * and the member rows of a bill. Each static method sets up a takecare read task with an operation
 * id, query keys paired by position with values, an optional column list and sort, then executes
 * it with the caller's callback. The three product queries share one operation and one filter
 * (ProductId plus CollageStatusKey "0", newest CollageTime first). They differ only in how many
 * rows come back and whether the Detail sub-table is included. The two detail queries share the
 * third operation but differ in filter and columns.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

/**
 * 拼团：团单 Collage   明细：CollageDetail
 */

public class CollageFactory {
    //商品拼团需求  拼团单查询
    private static final String QUERY_PRODUCT_COLLAGE_BILL = "e3495cc3-4c6e-4ec4-92c7-a98b01033b49";
    //订单商品拼团需求查询 查指定的拼团团信息
    private static final String QUERY_ORDER_COLLAGE_BILL = "5b820554-7192-4b88-9b4f-a98c01244839";
    //拼团明细查询
    private static final String QUERY_COLLAGE_DETAIL = "c00e184b-f718-4329-8de9-a98b01216bcd";

    /**
     * 查询此商品拼团需求2条
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryTwoCollageBill(Context context, String productId, TCCallBack callback) {
        // TCReadTask with addCount(2) caps the reply at two bills. Because of the descending sort,
        // these are the two with the latest CollageTime.
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY_PRODUCT_COLLAGE_BILL)//操作Id
                .addCount(2)
                .addQueryParams("ProductId", "CollageStatusKey")//查询键 商品ID  状态0（拼团中）
                .addQueryValues(productId, "0")//查询值
                .addLimits("Id", "SerialNumber", "ObjectFirstOrderId", "ProductId", "CollageStatusKey", "CollagePerson", "Price", "NeedPerson", "JoinPersons", "CollageTime")
                .addDescParams("CollageTime");//排序列表
        task.setDescription("查询-商品拼团需求");
        task.execute(callback);
    }

    /**
     * 查询此商品全部拼团需求（拼主信息）
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryCollageBill(Context context, String productId, TCCallBack callback) {
        // TCReadAllTask with no count returns every matching bill, with the same columns as
        // queryTwoCollageBill.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_PRODUCT_COLLAGE_BILL)//操作Id
                .addQueryParams("ProductId", "CollageStatusKey")//查询键 商品ID  状态0（拼团中）
                .addQueryValues(productId, "0")//查询值
                .addLimits("Id", "SerialNumber", "ObjectFirstOrderId", "ProductId", "CollageStatusKey", "CollagePerson", "Price", "NeedPerson", "JoinPersons", "CollageTime")
                .addDescParams("CollageTime");//排序列表
        task.setDescription("查询-ALL商品拼团需求");
        task.execute(callback);
    }

    /**
     * 查询此商品全部拼团需求（含拼团明细）
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryCollageBillDetail(Context context, String productId, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_PRODUCT_COLLAGE_BILL)//操作Id
                .addQueryParams("ProductId", "CollageStatusKey")//查询键 商品ID  状态0（拼团中）
                .addQueryValues(productId, "0")//查询值
                .setIncludeSubtables(true)
                .addSubtablesLimits("Detail")
                .addLimits("Id", "SerialNumber", "ObjectFirstOrderId", "ProductId", "CollageStatusKey", "CollagePerson", "Price", "NeedPerson", "JoinPersons", "CollageTime")
                .addDescParams("CollageTime");//排序列表
        task.setDescription("查询-ALL商品拼团需求");
        task.execute(callback);
    }


    /**
     * 查询指定订单的拼团信息
     *
     * @param context
     * @param objectFirstOrderId
     * @param callback
     */
    public static void queryOrderCollageBillDetail(Context context, String objectFirstOrderId, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_ORDER_COLLAGE_BILL)//操作Id
                .addQueryParams("ObjectFirstOrderId")//查询键 拼团首单订单ID
                .addQueryValues(objectFirstOrderId)//查询值
                .setIncludeSubtables(true)
                .addSubtablesLimits("Detail")
                .addLimits("Id", "SerialNumber", "ObjectFirstOrderId", "ProductId", "CollageStatusKey", "CollagePerson", "Price", "NeedPerson", "JoinPersons", "CollageTime")
                .addDescParams("CollageTime");//排序列表
        task.setDescription("查询-订单下--商品拼团指定拼团信息");
        task.execute(callback);
    }


    /**
     * 查询此拼团所有拼团成员信息
     *
     * @param context
     * @param primaryId
     * @param callback
     */
    public static void queryCollageTeamDetail(Context context, String primaryId, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_COLLAGE_DETAIL)//操作ID
                .addQueryParams("PrimaryId")//查询键
                .addQueryValues(primaryId)
                .addViewTableName("CollageDetail")
                .addDescParams("CollageFirst")
        ;
        task.setDescription("查询-拼团所有成员明细");
        task.execute(callback);
    }

    /**
     * 查询某拼团拼主
     *
     * @param context
     * @param primaryId
     * @param callback
     */
    public static void queryCollageDetail(Context context, String primaryId, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY_COLLAGE_DETAIL)//操作Id
                .addQueryParams("PrimaryId", "CollageFirst")
                .addQueryValues(primaryId, "True")
                .addLimits("PrimaryId", "MemberId", "PictureId", "MemberName", "CollageFirst")
        ;
        task.setDescription("查询-拼团拼主明细");
        task.execute(callback);
    }

}
