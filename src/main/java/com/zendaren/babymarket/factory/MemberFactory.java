/*
 * Wraps each Member-related server operation in a static helper. Each helper fills a takecare task
 * builder with an operation id, a table name or query filter, and column limits, then executes it
 * with the caller's TCCallBack. Add and modify methods send beans to Member, MemberRemark or
 * PhoneChangeBill. The query methods read member data either by a single key column or through the
 * friend, partner and shop-line operations. No state is kept between calls, results and errors
 * reach the caller only through the callback, and the caller decides the order of calls.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.MemberRemarkBean;
import com.zendaren.babymarket.bean.PhoneChangeBean;

import java.util.List;

import takecare.net.bean.TCRelevancyBean;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

public class MemberFactory implements TCConstant {

    // 新增会员
    private static final String ADD = "3678dc19-7dcb-020c-26ff-3c1900385fe2";
    // 修改会员信息
    private static final String MODIFY = "a1c9541a-81d2-01d0-1e42-3c1a01ecdfce";
    // 新增会员备注
    private static final String ADD_REMARK = "c0e46342-26e4-03d3-1c4c-3efe01841a02";
    // 新增手机号更换表
    private static final String ADD_PHONE_CHANGE = "a1d6ac7d-9f7f-098a-0c49-30a401dc48c2";
    // 查询会员相关信息
    private static final String QUERY = "b83b9dc9-5568-0c67-1926-3c1701fb385b";
    // 查询我的老友
    private static final String QUERY_FRIEND = "0a0980cc-4311-46a0-93c4-a77100aee37d";
    // 查询城市合伙人
    private static final String QUERY_PARTNER = "0209ee62-e5e0-4f57-8e78-a85f00c43741";
    // 查询门店明细
    private static final String QUERY_SHOPER_LINE = "9474929b-facc-4bf2-b3e0-a86300ea7069";
    // 修改老友
    private static final String MODIFY_FRIEND = "e4e9bf27-f096-46b5-b045-a77100aeb5c9";

    // 会员表
    private static final String TABLE = "Member";

    // 会员备注表
    private static final String TABLE_REMARK = "MemberRemark";

    // 手机号更换表
    private static final String TABLE_PHONE_CHANGE = "PhoneChangeBill";

    /**
     * Inserts one member bean into Member as a single request; the remark and phone-change inserts
     * below follow the same pattern against their own tables.
     */
    public static void add(Context context,
                           MemberBean member,
                           TCCallBack normalcallback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD)
                .addTableName(TABLE)
                .addRequest(member);
        task.setDescription("新增-会员");
        task.execute(normalcallback);
    }

    public static void addRemark(Context context,
                                 MemberRemarkBean remark,
                                 TCCallBack normalcallback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_REMARK)
                .addTableName(TABLE_REMARK)
                .addRequest(remark);
        task.setDescription("新增-会员备注");
        task.execute(normalcallback);
    }

    public static void addChangePhone(Context context,
                                      PhoneChangeBean change,
                                      TCCallBack normalcallback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_PHONE_CHANGE)
                .addTableName(TABLE_PHONE_CHANGE)
                .addRequest(change);
        task.setDescription("新增-手机号更换表");
        task.execute(normalcallback);
    }

    /**
     * Uses TCReadTask rather than TCReadAllTask, filtered by Id. LoginFactory relies on this
     * method to load the logged-in member right after the session opens.
     */
    public static void queryById(Context context,
                                 String userId,
                                 TCCallBack normalcallback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("Id")
                .addQueryValues(userId);
        task.setDescription("查询-会员信息（根据用户Id）");
        task.execute(normalcallback);
    }

    /**
     * Shares the QUERY operation with queryById and only swaps the filter column to Mobile;
     * neither method adds column limits.
     */
    public static void queryByMobile(Context context,
                                     String mobile,
                                     TCCallBack normalcallback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("Mobile")
                .addQueryValues(mobile);
        task.setDescription("查询-会员信息（根据手机号码）");
        task.execute(normalcallback);
    }

    /**
     * Only the Id column is requested, so the result shows whether an invitation code matches a
     * member but carries no other member fields.
     */
    public static void queryByInvitationCode(Context context,
                                             String code,
                                             TCCallBack normalcallback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("InvitationCode")
                .addQueryValues(code)
                .addLimits("Id");
        task.setDescription("查询-会员信息（根据邀请码）");
        task.execute(normalcallback);
    }

    /**
     * Reads every member whose FirstId equals the given id. Subtables are included but limited to
     * Attention, and the main rows are trimmed to Id, PictureId, Nickname and Mobile.
     */
    public static void queryByFirstId(Context context,
                                      String firstId,
                                      TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY)
                .addQueryParams("FirstId")
                .addQueryValues(firstId)
                .setIncludeSubtables(true)
                .addSubtablesLimits("Attention")
                .addLimits("Id", "PictureId", "Nickname", "Mobile");
        task.setDescription("查询-会员信息（根据邀请码）");
        task.execute(normalcallback);
    }

    /**
     * Uses the shop-line operation filtered by FirstId with the given user id, with no column
     * limits or sort order.
     */
    public static void queryShoperLine(Context context,
                                       String userId,
                                       TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_SHOPER_LINE)
                .addQueryParams("FirstId")
                .addQueryValues(userId);
        task.setDescription("查询-门店明细");
        task.execute(normalcallback);
    }

    /**
     * Sends the member bean and the relevancy list together in one modify request, so related
     * records are submitted in the same call as the Member row.
     */
    public static void modifyTask(Context context,
                                  MemberBean member,
                                  List<TCRelevancyBean> list,
                                  TCCallBack normalcallback) {
        TCModifyTask task = new TCModifyTask(context);
        task.builder().addOperationId(MODIFY)
                .addTableName(TABLE)
                .addRelevancies(list)
                .addRequest(member);
        task.setDescription("修改会员信息");
        task.execute(normalcallback);
    }

    /**
     * Calls the friend operation with no filter, so the operation alone decides which rows come
     * back. Its column list includes every flag that the narrower queries below filter on.
     */
    public static void queryOlder(Context context,
                                  TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FRIEND)
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "Inside", "IsShopPerson", "IsShop", "IsSales", "IsCitypartner", "IsVipMember", "ShopName");
        task.setDescription("查询-我的老友");
        task.execute(normalcallback);
    }

    /**
     * The friend queries below all reuse QUERY_FRIEND. They differ only in which flag column they
     * match against the literal string True and which extra columns they request.
     */
    public static void queryGolder(Context context,
                                   TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FRIEND)
                .addQueryParams("IsVipMember")
                .addQueryValues("True")
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "IsVipMember");
        task.setDescription("查询-金牌老友");
        task.execute(normalcallback);
    }

    public static void queryShoper(Context context,
                                   TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FRIEND)
                .addQueryParams("IsShop")
                .addQueryValues("True")
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "IsShop", "ShopName");
        task.setDescription("查询-我的门店");
        task.execute(normalcallback);
    }

    public static void queryShopPerson(Context context,
                                       TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FRIEND)
                .addQueryParams("IsShopPerson")
                .addQueryValues("True")
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "IsShopPerson");
        task.setDescription("查询-我的店员");
        task.execute(normalcallback);
    }

    /**
     * Uses its own partner operation with no filter, adding ShopCount and IsCitypartner to the
     * common columns.
     */
    public static void queryPartner(Context context,
                                    TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_PARTNER)
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "ShopCount", "IsCitypartner");
        task.setDescription("查询-城市合伙人");
        task.execute(normalcallback);
    }

    /**
     * Matches IsSales against True and, like queryPartner, also requests ShopCount.
     */
    public static void querySaler(Context context,
                                  TCCallBack normalcallback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FRIEND)
                .addQueryParams("IsSales")
                .addQueryValues("True")
                .addLimits("Id", "RemarkShow", "Nickname", "PictureId", "Mobile", "MemberTypeKey",
                        "ShopCount", "IsSales");
        task.setDescription("查询-业务员");
        task.execute(normalcallback);
    }

}
