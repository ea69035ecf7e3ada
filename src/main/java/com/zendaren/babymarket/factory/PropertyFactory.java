/*
 * Reads the member's asset data: monthly InCome and Expend summaries up to a given month together
 * with their OrderDetail subtable, and the list of balance log types with names and images.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;

public class PropertyFactory implements TCConstant {

    private static final String QUERY = "a0d1c6cb-0618-008d-3073-3e5e0059b80b";
    private static final String TABLE = "BalanceLogMonthView";

    private static final String QUERY_TYPE = "69dfeeb5-230d-450d-992e-a842017d9656";
    private static final String TABLE_TYPE = "BalanceLogType";

    /**
     * Sends time with the "<=" operator against Month, so every summary up to and including that
     * month is requested.
     */
    public static void query(Context context, String time, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY)

                .addQueryParams("Month")
                .addQueryOperators("<=")
                .addQueryValues(time)

                .addLimits("Month", "InCome", "Expend")

                .setIncludeSubtables(true)
                .addSubtablesLimits("OrderDetail")
        ;

        task.setDescription("查询-我的资产(按月汇总)");
        task.execute(callback);
    }

    /**
     * Takes no filter, so every balance log type is requested, limited to Id, Value, Name and
     * ImgId.
     */
    public static void queryType(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.setDescription("查询-我的资产类型");
        task.builder()
                .addOperationId(QUERY_TYPE)
                .addLimits("Id", "Value", "Name", "ImgId");
        task.execute(callback);
    }
}
