/*
 * Sends the favourites requests: add a favourite, check whether the current member has favourited
 * an object, list favourited products or notes, and delete one by id. Writes give the task a table
 * name and a request bean. Reads give it query keys, values, column limits and a sort. Every
 * method then executes the task with the caller's callback. The member id for the check is read
 * from XAppData at call time.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollectBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCDeleteTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

public class CollectFactory {
    private static final String TABLE = "Favorite";
    private static final String ADD = "23183844-883f-04c2-0a27-3c3501c7be16";
    private static final String DELETE = "6ad78ca1-4b32-038b-3f48-3c3601d52a16";
    private static final String QUERY = "ad5b7994-a09c-0aa9-35fe-3c3b0004d9af";
    private static final String MODIFY = "b4a9b047-7426-071e-329a-3c3600133e3a";

    /**
     * 添加收藏
     * @param context
     * @param body 参数体
     * @param callBack
     */
    public static void add(Context context, CollectBean body, TCCallBack callBack) {
        TCAddTask addTask = new TCAddTask(context);
        addTask.builder()
                .addOperationId(ADD)//操作ID
                .addTableName(TABLE)//表名
                .addRequest(body);//参数
        addTask.setDescription("新增-收藏");
        addTask.execute(callBack);
    }

    /**
     * 是否被我收藏
     * @param context
     * @param id
     * @param callback
     */
    public static void isCollect(Context context, String id, TCCallBack callback){
        TCReadTask readTask = new TCReadTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("CreatorId", "FavoriteObjectId")
                .addQueryValues(XAppData.getInstance().getId(),id)
                .addLimits("Id");
        readTask.setDescription("查询-收藏（是否被我收藏）");
        readTask.execute(callback);
    }


    /**
     * 查询收藏的商品
     * @param context
     * @param callback
     */
    public static void queryProduct(Context context, TCCallBack callback){
        TCReadAllTask readTask = new TCReadAllTask(context);
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("FavoriteObjectType")
                .addQueryValues("Product")
                .addLimits("Id", "ImgId", "Price", "Product_ShowName", "ProductId")
                .addDescParams("CreateTime");//排序条件
        readTask.setDescription("查询-收藏的商品");
        readTask.execute(callback);
    }

    /**
     * 查询收藏的动态
     * @param context
     * @param callback
     */
    public static void queryTrend(Context context, TCCallBack callback){
        TCReadAllTask readTask = new TCReadAllTask(context);
        // Notes use type "Note" with no column limit. Each favourite also brings back four
        // sub-tables.
        readTask.builder()
                .addOperationId(QUERY)//操作ID
                .addQueryParams("FavoriteObjectType")
                .addQueryValues("Note")
                .addDescParams("CreateTime")
                .setIncludeSubtables(true)
                .addSubtablesLimits("ImgsDetail", "NoticeDetail", "SignDetail", "FavOrderNoteDetail");
        readTask.setDescription("查询-收藏的动态");
        readTask.execute(callback);
    }

    /**
     * 取消收藏
     * @param context
     * @param id 参数
     * @param callBack
     */
    public static void delete(Context context, String id, TCCallBack callBack) {
        // The delete request carries a new bean whose only field set here is the id.
        CollectBean body;
        body = new CollectBean();
        body.setId(id);
        TCDeleteTask deleteTask = new TCDeleteTask(context);
        deleteTask.builder()
                .addOperationId(DELETE)//操作ID
                .addTableName(TABLE)//表名
                .addRequest(body);//参数
        deleteTask.setDescription("删除-收藏");
        deleteTask.execute(callBack);
    }

}
