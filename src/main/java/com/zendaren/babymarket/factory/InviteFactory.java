/*
 * Records an invitation: add builds a TCAddTask for the Invite table with the given bean, labels
 * it and executes it. The result is reported through the caller's callback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.InviteBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;

@SuppressWarnings("WeakerAccess")
public class InviteFactory {
    private static final String TABLE = "Invite";
    private static final String ADD = "9ee64511-1f24-0fb3-13d2-3e5001ac5c36";
    private static final String QUERY = "712b81b9-e186-4bd4-a211-a75c009ed235";

    /**
     * 邀请老友记录
     * @param context
     * @param body 参数体
     * @param callBack
     */
    public static void add(Context context, InviteBean body, TCCallBack callBack) {
        TCAddTask addTask = new TCAddTask(context);
        // The bean is sent as the request body exactly as the caller built it; no fields are
        // filled in here.
        addTask.builder()
                .addOperationId(ADD)//操作ID
                .addTableName(TABLE)//表名
                .addRequest(body);//参数
        addTask.setDescription("新增-邀请老友记录");
        addTask.execute(callBack);
    }
}
