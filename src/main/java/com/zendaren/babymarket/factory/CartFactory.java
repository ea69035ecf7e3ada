/*
 * Runs the cart's network tasks against the Shopping_Cart table: add posts one CartBean, modify
 * sends a whole list in one task, and the two reads take no filter from the client. Every method
 * hands the outcome to the caller's callback instead of returning it.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.CartBean;

import java.util.List;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;

/**
 * 购物车的网络请求；查询只返回当前用户的购物车（删除见CartAdapter）
 */
public class CartFactory {

    private static final String TABLE = "Shopping_Cart";
    private static final String ADD = "82ab4fcc-65d2-4703-a522-ff56e4b7062c";
    private static final String MODIFY = "63707a6b-cbda-49ea-ad37-1579c0921f59";
    private static final String QUERY = "537a6e52-fdeb-4187-84fb-8aa2fdc5e27d";
    // 按仓库汇总的购物车
    private static final String QUERY_WAREHOUSE = "8445ab60-e299-4275-b682-16524aecf339";

    /**
     * 加入购物车：同一规格已在车中时数量累加
     */
    public static void add(Context context, CartBean body, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD).addTableName(TABLE).addRequest(body);
        task.setDescription("新增-购物车");
        task.execute(callback);
    }

    public static void query(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // No filter is built on the client; CreateTime goes to addDescParams as the sort column.
        task.builder().addOperationId(QUERY).addDescParams("CreateTime");
        task.setDescription("查询-购物车");
        task.execute(callback);
    }

    public static void queryWarehouse(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Unlike query, no sort column is given, so rows keep whatever order the operation
        // returns.
        task.builder().addOperationId(QUERY_WAREHOUSE);
        task.setDescription("查询-购物车仓库");
        task.execute(callback);
    }

    /**
     * 修改数量，每条只带Id和Qnty
     */
    public static void modify(Context context, List<CartBean> list, TCCallBack callback) {
        TCModifyTask task = new TCModifyTask(context);
        // addRequests sends every bean of the list in one task, so one callback covers the whole
        // batch.
        task.builder().addOperationId(MODIFY).addTableName(TABLE).addRequests(list);
        task.setDescription("修改-购物车");
        task.execute(callback);
    }
}
