/*
 * Sends the two cash-withdrawal requests: adding a withdrawal record and reading one back by its
 * id. Each static method builds a takecare task, sets the operation id and arguments through its
 * builder, attaches a description and executes it. Results reach only the supplied callback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.CashBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCReadTask;

public class CashFactory {
    private static final String TABLE = "Cash";
    private static final String ADD = "22572f16-f23c-0907-11f1-3e570121be67";
    private static final String QUERY = "2ec381c4-c12f-4938-8f9f-a75c009f612d";

    /**
     * 申请提现记录
     * @param context
     * @param body
     * @param callBack
     */
    public static void add(Context context, CashBean body, TCCallBack callBack) {
        TCAddTask addTask = new TCAddTask(context);
        addTask.builder()
                .addOperationId(ADD)//操作ID
                .addTableName(TABLE)//表名
                .addRequest(body);//参数
        addTask.setDescription("新增-提现");
        addTask.execute(callBack);
    }

    /**
     * 提现详情
     * @param context
     * @param id
     * @param callback
     */
    public static void queryDetail(Context context, String id, TCCallBack callback){
        TCReadTask queryTask = new TCReadTask(context);
        // Only the operation id and the Id key are set here. The TABLE name is used by add alone.
        queryTask.builder()
                .addOperationId(QUERY)//操作Id
                .addQueryParams("Id")//查询键
                .addQueryValues(id);//查询值
        queryTask.setDescription("查询-提现详情");
        queryTask.execute(callback);
    }
}
