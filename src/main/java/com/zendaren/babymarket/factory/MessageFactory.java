/*
 * Builds message queries and read-marking requests for the current member, whose Id is always
 * taken from XAppData. queryTrend and querySystem fetch one page of trend or system messages. The
 * two Unread methods count unread messages of each main type with TCCountTask, and addRead inserts
 * a BatchRead record covering a whole main type. The main-type and message-type constants overlap
 * in value, so each has meaning only together with the column it is matched against.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.BatchReadBean;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCCountTask;
import takecare.net.task.TCReadsTask;

/**
 * 消息Factory
 */
public class MessageFactory implements TCConstant {

    // 查询
    private static final String QUERY = "2270a7a2-9649-47ec-a544-a75100babc4d";
    // 新增批量阅读
    private static final String ADD_READ = "3543d6c8-fd9e-0e7b-326c-3e5c0044b919";

    // 消息表
    private static final String TABLE = "MessageReceiving";
    // 批量阅读表
    private static final String TABLE_READ = "BatchRead";

    // 动态点评
    private static final String TYPE_TREND_DISUCSS = "1";
    // 动态点赞
    private static final String TYPE_TREND_PRAISE = "2";
    // 动态@
    private static final String TYPE_TREND_AITE = "3";

    // 系统
    private static final String TYPE_SYSTEM = "1";
    // 动态
    private static final String TYPE_TREND = "2";

    /**
     * type 0 matches every trend message for the receiver, while 1, 2 and 3 add a MessageTypeKey
     * filter for comments, likes or mentions. For example, type 2 builds the params
     * MessageMainTypeKey, MessageTypeKey and ReceiverId with the values 2, 2 and the member Id.
     */
    public static void queryTrend(Context context,
                                  int type,
                                  int index,
                                  TCCallBack normalcallback) {
        String[] paramArray = null;
        String[] valueArray = null;
        String id = XAppData.getInstance().getId();
        switch (type) {
            case 0:
                paramArray = new String[]{"MessageMainTypeKey", "ReceiverId"};
                valueArray = new String[]{TYPE_TREND, id};
                break;
            case 1:
                paramArray = new String[]{"MessageMainTypeKey", "MessageTypeKey", "ReceiverId"};
                valueArray = new String[]{TYPE_TREND, TYPE_TREND_DISUCSS, id};
                break;
            case 2:
                paramArray = new String[]{"MessageMainTypeKey", "MessageTypeKey", "ReceiverId"};
                valueArray = new String[]{TYPE_TREND, TYPE_TREND_PRAISE, id};
                break;
            case 3:
                paramArray = new String[]{"MessageMainTypeKey", "MessageTypeKey", "ReceiverId"};
                valueArray = new String[]{TYPE_TREND, TYPE_TREND_AITE, id};
                break;
            // Any other type leaves both arrays null, and they are passed to the builder as null.
            default:
                break;
        }
        TCReadsTask task = new TCReadsTask(context);
        // index selects the page. Results are sorted newest SendAt first and then by IsReaded
        // descending.
        task.builder().addOperationId(QUERY)
                .addIndex(index)
                .addQueryParams(paramArray)
                .addQueryValues(valueArray)
                .addLimits("Id", "SendAt", "SenderId", "SenderName", "RelevancyId", "RelevancyName",
                        "MessageTypeKey", "UserImgId", "NoteImgId","IsReaded")
                .addDescParams("SendAt", "IsReaded");
        task.setDescription("查询-动态消息");
        task.execute(normalcallback);
    }

    public static void querySystem(Context context,
                                   int index,
                                   TCCallBack normalcallback) {
        TCReadsTask task = new TCReadsTask(context);
        task.builder().addOperationId(QUERY)
                .addIndex(index)
                .addQueryParams("MessageMainTypeKey", "ReceiverId")
                .addQueryValues(TYPE_SYSTEM, XAppData.getInstance().getId())
                .addLimits("Id", "Content", "SendAt", "RelevancyName")
                .addDescParams("SendAt", "IsReaded");
        task.setDescription("查询-系统消息");
        task.execute(normalcallback);
    }

    /**
     * Counts rows where the main type is trend, IsReaded is the string False and the receiver is
     * the current member; querySystemUnread differs only in the main type.
     */
    public static void queryTrendUnread(Context context,
                                        TCCallBack normalcallback) {
        TCCountTask task = new TCCountTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("MessageMainTypeKey", "IsReaded", "ReceiverId")
                .addQueryValues(TYPE_TREND, "False", XAppData.getInstance().getId());
        task.setDescription("查询-动态未读消息数量");
        task.execute(normalcallback);
    }

    public static void querySystemUnread(Context context,
                                         TCCallBack normalcallback) {
        TCCountTask task = new TCCountTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("MessageMainTypeKey", "IsReaded", "ReceiverId")
                .addQueryValues(TYPE_SYSTEM, "False", XAppData.getInstance().getId());
        task.setDescription("查询-系统未读消息数量");
        task.execute(normalcallback);
    }

    /**
     * type 0 marks system messages and 1 marks trend messages; any other value leaves the main
     * type unset on the bean before it is sent.
     */
    public static void addRead(Context context, int type) {
        BatchReadBean bean = new BatchReadBean();
        bean.setCreatorId(XAppData.getInstance().getId());
        switch (type) {
            case 0:
                bean.setMessageMainTypeKey(TYPE_SYSTEM);
                break;
            case 1:
                bean.setMessageMainTypeKey(TYPE_TREND);
                break;
            default:
                break;
        }
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_READ)
                .addTableName(TABLE_READ)
                .addRequest(bean);
        task.setDescription("新增-消息批量阅读");
        // The callback is built with a null context and the caller supplies no callback, so the
        // outcome of this insert never reaches the caller.
        task.execute(new TCDefaultCallback<>(null));
    }


}
