/*
 * Builds and runs the network tasks on the Attention records, where a row means AttentionId
 * follows Be_AttentionId. The two list queries and the single-record query share one QUERY
 * operation id and differ only in the columns they filter on, while add and cancel send an
 * AttentionBean to the Attention table. Each method fills a task's builder, sets a description and
 * executes it with the caller's callback, so results arrive there and nothing is returned.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AttentionBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCDeleteTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

/**
 * 关注的网络请求：AttentionId关注了Be_AttentionId
 */
public class AttentionFactory {

    private static final String TABLE = "Attention";
    /**
     * Operation ids sent with each task; QUERY serves all three reads.
     */
    private static final String QUERY = "0d372663-03d0-440f-a525-e6f41138717f";
    private static final String ADD = "6ae4cdc8-5ed8-499d-830c-c8200a17c041";
    private static final String DELETE = "066afefd-eb23-4a69-bfc2-27e40f7ca44d";

    /**
     * 我关注的人
     */
    public static void queryAttention(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("AttentionId")
                .addQueryValues(XAppData.getInstance().getId())
                .addDescParams("CreateTime");
        task.setDescription("查询-我的关注");
        task.execute(callback);
    }

    /**
     * 我的粉丝
     */
    public static void queryFans(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("Be_AttentionId")
                .addQueryValues(XAppData.getInstance().getId())
                .addDescParams("CreateTime");
        task.setDescription("查询-我的粉丝");
        task.execute(callback);
    }

    /**
     * 我对某人的关注记录
     */
    public static void queryAttentionId(Context context, String memberId, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("AttentionId", "Be_AttentionId")
                .addQueryValues(XAppData.getInstance().getId(), memberId)
                .addLimits("Id");
        task.setDescription("查询-关注记录");
        task.execute(callback);
    }

    /**
     * 关注；未给出关注人时为当前用户
     */
    public static void add(Context context, AttentionBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD).addTableName(TABLE).addRequest(body);
        task.setDescription("新增-关注");
        task.execute(callback);
    }

    /**
     * 取消关注，按记录Id删除
     */
    public static void cancel(Context context, AttentionBean body, TCCallBack callback) {
        TCDeleteTask task = new TCDeleteTask(context);
        task.builder().addOperationId(DELETE).addTableName(TABLE).addRequest(body);
        task.setDescription("删除-关注");
        task.execute(callback);
    }
}
