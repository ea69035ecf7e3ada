/*
 * Sends Auth records that grant or withdraw a member's role, all through the one private add
 * method, which posts an AuthBean to the Auth table under the ADD operation id. Each public method
 * only builds the bean from the member id and a type code, plus a shop name for the store grant,
 * and picks a description. Nothing is read back; the outcome reaches the caller's callback.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.AuthBean;

import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;

/**
 * 授权的网络请求：每次授予或取消身份都新增一条授权记录，TypeKey为授权类型
 */
public class AuthFactory {

    private static final String TABLE = "Auth";
    private static final String ADD = "db593f19-0e6e-41aa-92ac-b15eefd8c232";

    // 授权类型
    private static final int AUTH_GOLDER = 1;
    private static final int AUTH_SHOPER = 2;
    private static final int AUTH_SALER = 3;
    private static final int AUTH_SHOP_PERSON = 4;
    private static final int CANCEL_SHOP_PERSON = 5;
    private static final int CANCEL_SHOPER = 6;
    private static final int CANCEL_GOLDER = 7;
    private static final int CANCEL_SALER = 8;

    private static void add(Context context, AuthBean body, String description, TCCallBack callback) {
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD).addTableName(TABLE).addRequest(body);
        task.setDescription(description);
        task.execute(callback);
    }

    public static void authGolder(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, AUTH_GOLDER), "新增-金牌老友认证", callback);
    }

    /**
     * Only the store grant carries a shop name; the other beans leave it unset.
     */
    public static void authShoper(Context context, String memberId, String shopName, TCCallBack callback) {
        AuthBean body = new AuthBean(memberId, AUTH_SHOPER);
        body.setShopName(shopName);
        add(context, body, "新增-门店认证", callback);
    }

    public static void authSaler(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, AUTH_SALER), "新增-业务员认证", callback);
    }

    public static void authShopPerson(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, AUTH_SHOP_PERSON), "新增-店员认证", callback);
    }

    public static void cancelShopPerson(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, CANCEL_SHOP_PERSON), "取消-店员认证", callback);
    }

    public static void cancelShoper(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, CANCEL_SHOPER), "取消-门店认证", callback);
    }

    public static void cancelGolder(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, CANCEL_GOLDER), "取消-金牌老友认证", callback);
    }

    public static void cancelSaler(Context context, String memberId, TCCallBack callback) {
        add(context, new AuthBean(memberId, CANCEL_SALER), "取消-业务员认证", callback);
    }
}
