/*
 * Builds and sends requests for the LinkList table: add uploads a batch of contact beans in one
 * TCAddTask, and query reads every contact row owned by the current member. Both are static
 * helpers with no shared state that hand the outcome to the caller's TCCallBack, and query depends
 * on XAppData already holding the logged-in member's Id.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.LinkListBean;

import java.util.List;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCReadAllTask;

public class LinkListFactory {

    // 查询
    private static final String QUERY = "9fcfa3e4-614a-0269-0bf0-3e5200398887";
    // 添加
    private static final String ADD = "118ce234-49e9-0c02-3429-3e5c01faef3e";

    private static final String TABLE = "LinkList";

    /**
     * Sends the whole list through addRequests in one request, rather than one request per bean.
     */
    public static void add(Context context,
                           List<LinkListBean> list,
                           TCCallBack normalcallback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD)
                .addTableName(TABLE)
                .addRequests(list);
        task.setDescription("新增-添加通讯录");
        task.execute(normalcallback);
    }

    public static void query(Context context,
                             TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Rows are filtered by MemberId equal to the stored member Id and trimmed to the listed
        // columns. They are ordered by AttentionStatusKey and then LinkName ascending, with
        // Registed descending.
        task.builder().addOperationId(QUERY)
                .addQueryParams("MemberId")
                .addQueryValues(XAppData.getInstance().getId())
                .addLimits("Id", "LinkName", "ImgId", "AttentionStatusKey", "Registed", "ContactMemberId",
                        "MemberName", "Mobile", "Invited")
                .addAscParams("AttentionStatusKey", "LinkName")
                .addDescParams("Registed");
        task.setDescription("查询-通讯录");
        task.execute(normalcallback);
    }
}
