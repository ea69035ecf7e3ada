/*
 * Sends the crowdfunding reads: the member's raise list, monthly commission summaries for a raise,
 * and the commission lines for one order. Each method sets up a takecare task, adds its query and
 * sort, and executes it with the caller's callback. Only queryMoney puts the current member id
 * into its filter, taken from AppData.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.AppData;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadsTask;

/**
 * 查询众筹的网络请求
 */

@SuppressWarnings("WeakerAccess")
public class CrowdfundingFactory implements TCConstant {
    public static final String TABLE = "Raise";
    private static final String QUERY = "09aa09d8-d217-4434-937b-a83f001b7ac4";
    private static final String TABLE_MONTH = "RaiseCommissionMonth";
    private static final String QUERY_MONTH = "3c1f5579-a597-497c-afae-a843000137b8";
    private static final String TABLE_MONEY = "RaiseCommission";
    private static final String QUERY_MONEY = "cbc47d01-fc31-4a3b-a3ab-a84900aaab05";

    public static void query(Context context, int index, TCCallBack callback) {
        // TCReadsTask takes the caller's index instead of query keys. Rows come newest Date first.
        TCReadsTask readTask = new TCReadsTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addIndex(index)
                .addDescParams("Date");//排序参数
        readTask.setDescription("查询-我的众筹");
        readTask.execute(callback);
    }

    public static void queryMonth(Context context, String month, String raiseId, TCCallBack callBack) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_MONTH)//操作ID
                .addQueryParams("Month", "RaiseId")//查询键
                .addQueryOperators("<=", "==")
                .addQueryValues(month, raiseId)
                .addDescParams("Month")
                .setIncludeSubtables(true)
                .addSubtablesLimits("Detail");//子表明细
        task.setDescription("查询-我的众筹(按月汇总)");
        task.execute(callBack);
    }

    public static void queryMoney(Context context, String orderId, String raiseId, TCCallBack callback) {
        TCReadAllTask readTask = new TCReadAllTask(context);
        // All three keys must match exactly: member, order and raise. Only two columns are
        // returned.
        readTask.builder()
                .addOperationId(QUERY_MONEY)//操作ID
                .addQueryParams("MemberId", "OrderId", "RaiseId")//查询键
                .addQueryOperators("==", "==", "==")
                .addQueryValues(AppData.getInstance(context).getId(), orderId, raiseId)
                .addLimits("TypeName", "Commissioin");//数据限定列表
        readTask.setDescription("查询-我的众筹回报明细");
        readTask.execute(callback);
    }

}
