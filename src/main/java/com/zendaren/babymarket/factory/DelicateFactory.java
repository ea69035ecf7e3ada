/*
 * Reads the featured "Select" entries in one request: each row's Id and Name plus its SelectDetail
 * sub-table, delivered to the caller's callback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCReadAllTask;

/**
 * 获取精选的网络请求
 */

public class DelicateFactory {
    private static final String TABLE = "Select";
    private static final String QUERY = "688370da-7663-4418-b703-a87800eaa2cd";

    public static void query(Context context, TCCallBack callback) {
        TCReadAllTask readTask = new TCReadAllTask(context);
        // No query keys are set, so all rows are requested.
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .setIncludeSubtables(true)//是否返回子表
                .addLimits("Id","Name")//数据限定列表
                .addSubtablesLimits("SelectDetail");//子表数据限定列表
        readTask.setDescription("查询-精选");
        readTask.execute(callback);
    }
}
