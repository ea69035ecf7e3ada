/*
 * Builds the network tasks for shop applications on the ShopApply table: an add with relevancies,
 * a modify of the same table under another operation id, and two reads under one query operation.
 * Of the two reads, one filters by MemberId and one sends no condition. Each static method
 * configures one task through its builder, sets a description and executes it with the caller's
 * callback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.WeMallMemberBean;

import java.util.List;

import takecare.net.bean.TCRelevancyBean;
import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadTask;

/**
 * 微店申请相关任务：新增申请、修改及查询微店信息。
 *
 */
public class WeMallFactory {



    /**
     * 申请开店的TableName
     */
    private static final String SHOP_APPLY_TABLE = "ShopApply";


    /**
     * 提交店铺申请的操作ID
     */
    private static final String SHOP_APPLY_ADD = "7275bc16-fe8a-48cf-9c9b-a91a011bf23d";

    /**
     * 微店信息查询操作Id
     */
    private static final String SHOP_APPLY_QUERY = "a89739d6-0aac-4ce7-bb20-a91a011ed485";

    /**
     * 微店信息修改Id
     */
    private static final String WEMALL_INFO_MODIFY = "4db1c070-3e48-4f97-8004-a92401088bd5";


    /**
     * 设置微店状态action
     */
    private static final String SET_SHOP_STATUS = "SetShopStatus";

    /**
     * 微店状态查询Id
     */
    private static final String SET_SHOP_STATUS_QUERY = "2fa05e30-dfa9-0705-1e38-3020004e6edb";

    /**
     * 新增任务
     *
     * @param context      上下文
     * @param bean         待新增的数据对象
     * @param relevancyList 关联列表
     * @param callback     回调函数
     */
    public static void addTask(Context context, WeMallMemberBean bean,
                               List<TCRelevancyBean> relevancyList, TCCallBack callback) {

        // The application bean and its relevancy list go in the same add task, so they are sent as
        // one request.
        TCAddTask task = new TCAddTask(context);
        task.builder().
                addOperationId(SHOP_APPLY_ADD)
                .addTableName(SHOP_APPLY_TABLE)
                .addRelevancies(relevancyList)
                .addRequest(bean)
                ;
        task.setDescription("新增--申请开店");
        task.execute(callback);
    }

    /**
     * 修改任务
     *
     * @param context      上下文
     * @param bean         待修改的数据对象
     * @param relevancyList 关联列表
     * @param callback     回调函数
     */
    public static void modifyTask(Context context, WeMallMemberBean bean,
                               List<TCRelevancyBean> relevancyList, TCCallBack callback) {

        // Targets the same ShopApply table as addTask but under WEMALL_INFO_MODIFY. Relevancies
        // again travel with the bean in one request.
        TCModifyTask task = new TCModifyTask(context);
        task.builder().
                addOperationId(WEMALL_INFO_MODIFY)
                .addTableName(SHOP_APPLY_TABLE)
                .addRelevancies(relevancyList)
                .addRequest(bean)
        ;
        task.setDescription("修改--微店信息");
        task.execute(callback);
    }


    /**
     * 查询申请信息
     *
     * @param context  上下文
     * @param MemberId 用户ID
     * @param callback 回调函数
     */
    public static void queryById(Context context, String MemberId,
                                 TCCallBack callback) {

        // A single-row read filtered by MemberId. Unlike the note reads, it sets no limits, so it
        // does not narrow which columns come back.
        TCReadTask task = new TCReadTask(context);
        task.builder().
                addOperationId(SHOP_APPLY_QUERY)
                .addQueryParams("MemberId")
                .addQueryValues(MemberId);
        task.setDescription("查询-微店开店信息");
        task.execute(callback);

    }


    /**
     * 查询微店开店信息(不带条件)
     */
    public static void queryWeMallStatus(Context context,
                                 TCCallBack callback) {

        // Same operation as queryById but with no query condition at all. Which row is returned is
        // decided entirely by that operation.
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(SHOP_APPLY_QUERY);
        task.setDescription("查询-微店开店信息");
        task.execute(callback);

    }


}
