/*
 * Sends the coupon read requests: coupons usable on an order, coupons usable for an amount, and
 * the unused, used and expired lists. Each method sets up a TCReadAllTask with an operation id,
 * keys paired by position with values, optional comparison operators, a column list and a
 * descending sort, then executes it with the caller's callback. The order query has its own
 * operation and columns. The other queries share QUERY and the same eight columns, sorted on
 * Useful_Line.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;

/**
 * 发送获取优惠券请求
 */
public class CouponFactory implements TCConstant {
    private static final String TABLE = "Coupons";
    private static final String QUERY = "ac4b38e9-45ce-0626-2fc2-3c3b000e731f";
    private static final String TABLE_OrderCoupons="OrderCoupons";
    private static final String OrderCoupons_QUERY="ed8a7b28-b488-0767-2a23-337200694a03";
    /**
     * 发送获取商品优惠券请求(获取该订单可用的优惠券)
     */
    public static void queryUsingOrderCoupons(Context context, String orderId, TCCallBack callBack){
        TCReadAllTask readTask = new TCReadAllTask(context);
        // Filters on IsAvailable "True" and the given order id, with the highest Discount first.
        readTask.builder()
                .addOperationId(OrderCoupons_QUERY)//操作ID
                .addQueryParams("IsAvailable","OrderId")//查询键
                .addQueryValues("True",orderId)
                .addLimits("Id", "OrderId", "CouponsId", "CouponsName", "EndDate", "Discount","LeastMoney","Description","IsAvailable")
                .addDescParams("Discount");//排序条件

        readTask.setDescription("查询-可使用的优惠券");
        readTask.execute(callBack);
    }

    /**
     * 查询该金额下可使用的优惠券
     */
    public static void queryCanUse(Context context, String money, TCCallBack callBack){
        TCReadAllTask readTask = new TCReadAllTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("Used","Overdue", "Min_Money")//查询键
                .addQueryOperators("==", "==", "<=")
                .addQueryValues("False", "False", money)
                .addLimits("Id", "Money","Min_Money","Date","Useful_Line","Type", "Used", "Overdue")
                .addDescParams("Useful_Line");//排序条件

        readTask.setDescription("查询-可使用的优惠券");
        readTask.execute(callBack);
    }

    /**
     * 查询未使用优惠卡
     * @param context
     * @param callBack
     */
    public static void queryUnused(Context context, TCCallBack callBack){
        TCReadAllTask readTask = new TCReadAllTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("Used", "Overdue")//查询键
                .addQueryValues("False", "False")
                .addLimits("Id", "Money","Min_Money","Date","Useful_Line","Type", "Used", "Overdue")
                .addDescParams("Useful_Line");//排序条件

        readTask.setDescription("查询-未使用的优惠券");
        readTask.execute(callBack);
    }

    /**
     * 查询已使用优惠卡
     * @param context
     * @param callBack
     */
    public static void queryUsed(Context context, TCCallBack callBack){
        TCReadAllTask readTask = new TCReadAllTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("Used")//查询键
                .addQueryValues("True")
                .addLimits("Id", "Money","Min_Money","Date","Useful_Line","Type", "Used", "Overdue")
                .addDescParams("Useful_Line");//排序条件

        readTask.setDescription("查询-已使用的优惠券");
        readTask.execute(callBack);
    }

    /**
     * 查询过期优惠卡
     * @param context
     * @param callBack
     */
    public static void queryExpired(Context context, TCCallBack callBack){
        TCReadAllTask readTask = new TCReadAllTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("Overdue")//查询键
                .addQueryValues("True")
                .addLimits("Id", "Money","Min_Money","Date","Useful_Line","Type", "Used", "Overdue")
                .addDescParams("Useful_Line");//排序条件

        readTask.setDescription("查询-已过期的优惠券");
        readTask.execute(callBack);
    }
}
