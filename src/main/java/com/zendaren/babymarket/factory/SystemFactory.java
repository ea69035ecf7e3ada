/*
 * Static helpers that each send one backend request. Each one creates a TCSessionTask,
 * TCLogoutTask, TCAddTask, TCCountTask, TCReadTask, TCReadAllTask or TCTimeTask. For writes it
 * fills the builder with an operation id, a table name and a bean; for reads it fills in filter
 * fields and their values, named fields and sort keys. It then sets a log description and executes
 * the task with the caller's callback. Operation ids and table names are private constants, so
 * every request sent from here uses one of them. addVersion, queryOpenIM and addShare read the
 * current user's id or username from the XAppData singleton at call time.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CheckCodeBean;
import com.zendaren.babymarket.bean.FeedbackBean;
import com.zendaren.babymarket.bean.PasswordRetakeBean;
import com.zendaren.babymarket.bean.ShareBean;
import com.zendaren.babymarket.bean.TokenBean;
import com.zendaren.babymarket.bean.VersionInfoBean;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;
import takecare.net.callback.TCCallBack;
import takecare.net.callback.TCSessionCallback;
import takecare.net.data.TCConstant;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCCountTask;
import takecare.net.task.TCLogoutTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCSessionTask;
import takecare.net.task.TCTimeTask;

/**
 * <p>
 * Summary: 系统相关工厂
 *
 */
public class SystemFactory implements TCConstant {


    /**
     * Summary: 获取session
     *
     * @param callback 回调
     */
    public static void session(Context context, String account, String password,
                               TCSessionCallback callback) {

        // The account and password are placed on the task before execute, and the session callback
        // receives the outcome.
        TCSessionTask task = new TCSessionTask(context);
        task.setUser(account, password);
        task.setDescription("获取session");
        task.execute(callback);
    }

    /**
     * Summary: 登出
     *
     * @param callback 回调
     */
    public static void logout(Context context, TCCallBack callback) {
        TCLogoutTask task = new TCLogoutTask(context);
        task.setDescription("登出");
        task.execute(callback);
    }

    /**
     * Summary: 设置token
     *
     * @param token 要设置的token.
     */
    public static void addToken(Context context, String token) {

        // The bean carries only the token; any other TokenBean fields stay as the constructor
        // leaves them.
        TokenBean tokenBean = new TokenBean();
        tokenBean.setToken(token);


        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_TOKEN).addTableName(TABLE_TOKEN).addRequest(tokenBean);
        task.setDescription("新增token");
        // The caller passes no callback here, so a TCDefaultCallback with progress turned off
        // handles the result: nothing is shown while it runs, and a failure only raises a tips
        // dialog or a log line as that class decides.
        task.execute(new TCDefaultCallback<>(context, false));
    }


    /**
     * operationID
     */

    private static final String ADD_TOKEN = "aab11ba3-0ebc-0bc5-3dcd-3f5501d2ebde";//新增-token

    /**
     * Each operation id below is passed to addOperationId; the query methods pass no table name,
     * so for them the id alone selects what is read.
     */
    private static final String ADD_CODE = "47d7a940-ab9e-04dc-2029-3c2701c073ba";//新增-验证码

    private static final String QUERY_OPENIM = "e9d3e0ac-624c-09ac-175f-3fc3001bca3b";//查询-云旺账号

    private static final String QUERY_CODE = "c994e890-833d-0ab7-1ff0-3c2900031403";//查询-验证码

    private static final String QUERY_NEW_VERSION = "2087314c-4c4f-496b-b10e-a89100a813bd";//查询-最新版本

    private static final String QUERY_FEEDBACK = "6a6a1ba3-c048-061c-31e6-3c3b000dd4ab";//查询-意见反馈

    private static final String QUERY_SHARE = "2ce40513-bc6e-0b36-0249-3e5300452a03";//查询-分享记录
    
    private static final String ADD_FEEDBACK = "e4295a73-e8eb-0877-0e3f-3c3501ceb312";//新增-意见反馈

    private static final String ADD_VERSION = "9a5500f8-f580-4b85-aeb2-a667011a8cd1";//新增-版本信息

    private static final String ADD_PASSWORD_RETAKE = "f22aaf89-0539-0bf4-3142-3c4a01a6748f";//新增-密码找回记录

    private static final String ADD_SHARE = "a2a744c3-94cd-055d-3d90-3e5d01864dba";//新增-分享记录

    private static final String QUERY_AD = "82ae23f3-5791-4878-ab02-a56b00ba0901";//查询-广告

    private static final String QUERY_AD_WINDOW = "f4ddb893-0e10-4772-81b5-a8950112680d";//查询-广告弹窗
    
    private static final String QUERY_LOGISTICS_COMPANY = "4849233e-fdf8-460c-8b60-a8500174e29a";//查询- 物流公司

    private static final String QUERY_SEND_TYPE = "9c8950b7-33f6-4493-822b-a92900bb989d";//查询- 发货方式

    /**
     * tableName
     */
    private static final String TABLE_FEEDBACK = "UserReport";//意见反馈
    /**
     * Table names reach addTableName only from the add methods in this class, each paired with its
     * ADD_ operation id.
     */
    private static final String TABLE_VERSION = "VersionInfo";//版本信息
    private static final String TABLE_NEW_VERSION = "NewVersion";//新版本信息
    private static final String TABLE_PASSWORD_RETAKE = "Password_Retake";//密码找回记录
    private static final String TABLE_CODE = "Check_Code";//验证码记录
    private static final String TABLE_TOKEN = "Token";//Token
    private static final String TABLE_SHARE = "Share";//分享记录
    private static final String TABLE_AD = "Product_Price_detail";//广告栏
    private static final String TABLE_AD_WINDOW = "Popups";//广告弹窗
    private static final String TABLE_OPENIM = "_TaobaoOpenImUser";//云旺账号
    private static final String TABLE_LOGISTICS_COMPANY = "Express_Code";//物流公司


    /**
     * Summary: 意见反馈
     *
     * @param feedbackBean 意见反馈
     * @param callBack     回调
     */
    public static void addFeedback(Context context, FeedbackBean feedbackBean, TCCallBack callBack) {

        // The bean is sent as given; unlike addShare, no fields are filled in here, so the caller
        // must set everything the feedback needs.
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_FEEDBACK).addTableName(TABLE_FEEDBACK).addRequest(feedbackBean);
        task.setDescription("新增-意见反馈");
        task.execute(callBack);
    }


    /**
     * Summary: 新增验证码
     *
     * @param typeKey  验证码类型
     * @param callback 回调
     */
    public static void addCode(Context context, String phoneNumber, int typeKey, TCCallBack callback) {

        // typeKey is sent as text, so 2 becomes "2"; the phone number is not checked here.
        CheckCodeBean codeBean = new CheckCodeBean();
        codeBean.setMobile(phoneNumber);
        codeBean.setTypeKey(String.valueOf(typeKey));

        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_CODE).addTableName(TABLE_CODE).addRequest(codeBean);
        task.setDescription("新增验证码");
        task.execute(callback);
    }


    /**
     * Summary: 查询-验证码
     *
     * @param callback 回调
     */
    public static void queryCode(Context context, String phoneNumber, String code, TCCallBack callback) {
        TCCountTask task = new TCCountTask(context);
        // Fields and values pair by position, Mobile with phoneNumber and Code with code, so
        // reordering either call would filter on the wrong field.
        task.builder().addOperationId(QUERY_CODE).
                addQueryParams("Mobile", "Code").addQueryValues(phoneNumber, code);
        task.setDescription("查询-验证码");
        task.execute(callback);
    }


    /**
     * Summary: 新增版本信息
     *
     * @param callback 回调
     */
    public static void addVersion(Context context, TCCallBack callback) {
        VersionInfoBean versionInfoBean = new VersionInfoBean();
        // The version name and code come from DeviceUtil; the int code is joined to "" to make a
        // string, so 15 is sent as "15".
        versionInfoBean.setPhoneSystemKey("1");
        versionInfoBean.setVersion(DeviceUtil.getVersionName());
        versionInfoBean.setSubVersion(DeviceUtil.getVersionCode() + "");
        // The member id is read from XAppData at call time, so it reflects whichever user is
        // stored at that moment.
        versionInfoBean.setMemberId(XAppData.getInstance().getId());

        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_VERSION).addTableName(TABLE_VERSION).addRequest(versionInfoBean);
        task.setDescription("新增-版本信息");
        task.execute(callback);
    }


    /**
     * Summary: 版本更新
     *
     * @param callback 回调
     */
    public static void queryUpdate(Context context, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        // Records are matched on APPName equal to the app_name string resource, so a build with
        // another app name queries another record; addLimits names Version, VersionValue, Url and
        // IsMustUpdate.
        task.builder().addOperationId(QUERY_NEW_VERSION)
                .addQueryParams("APPName")
                .addQueryValues(ResourceUtil.getString(R.string.app_name))
                .addLimits("Version", "VersionValue", "Url", "IsMustUpdate");
        task.setDescription("查询-版本更新");
        task.execute(callback);
    }


    /**
     * Summary: 弹窗广告
     *
     * @param callback 回调
     */
    public static void queryADWindow(Context context, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        // No filter is set, only descending order on CreateTime, and a TCReadTask is used rather
        // than the TCReadAllTask of queryAD.
        task.builder().addOperationId(QUERY_AD_WINDOW)
                .addDescParams("CreateTime");
        task.setDescription("查询-广告弹窗");
        task.execute(callback);
    }


    /**
     * Summary: 启动页广告
     *
     * @param callback 回调
     */
    public static void queryAD(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Both isLaunchAD and Valid must equal the string "True"; only PictureId is named in
        // addLimits, and results sort descending on Strat, spelled as the field is given.
        task.builder().addOperationId(QUERY_AD)
                .addQueryParams("isLaunchAD", "Valid")
                .addQueryValues("True", "True")
                .addLimits("PictureId")
                .addDescParams("Strat");
        task.setDescription("查询-启动页广告");
        task.execute(callback);
    }


    /**
     * Summary: 密码找回记录
     */
    public static void addPasswordRetake(Context context, PasswordRetakeBean passwordRetakeBean, TCCallBack callback) {

        // As in addFeedback, the bean is forwarded unchanged, with ADD_PASSWORD_RETAKE paired with
        // TABLE_PASSWORD_RETAKE.
        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_PASSWORD_RETAKE).addTableName(TABLE_PASSWORD_RETAKE).addRequest(passwordRetakeBean);
        task.setDescription("新增-密码找回记录");
        task.execute(callback);
    }


    /**
     * Summary: 查询-云旺账号
     */
    public static void queryOpenIM(Context context, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        // The stored username from XAppData is the value for the mobile field, and userid and
        // password are the named fields.
        task.builder().addOperationId(QUERY_OPENIM).addQueryParams("mobile").addQueryValues(XAppData.getInstance().getUsername()).addLimits("userid", "password");
        task.setDescription("查询-云旺账号");
        task.execute(callback);
    }



    /**
     * Summary: 新增分享记录
     *
     * @param callback 回调
     */
    public static void addShare(Context context, ShareBean shareBean, TCCallBack callback) {
    	
    	// The caller's bean is changed in place: its share URL is cleared to null and its creator
    	// id is overwritten with the current user's id, so the caller's own values for these are
    	// never sent and the caller sees them changed afterwards.
    	shareBean.setShareUrl(null);

        shareBean.setCreatorId(XAppData.getInstance().getId());

        TCAddTask task = new TCAddTask(context);
        task.builder().addOperationId(ADD_SHARE).addTableName(TABLE_SHARE).addRequest(shareBean);
        task.setDescription("新增-分享记录");
        task.execute(callback);
    }


    /**
     * Summary: 物流公司
     *
     * @param callback 回调
     */
    public static void queryLogisticsCompany(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // Four fields are named, and ordering adds descending IsCommon first and ascending PX
        // second.
        task.builder().addOperationId(QUERY_LOGISTICS_COMPANY)
                .addLimits("Id", "Name", "Code", "Express_imgId")
                .addDescParams("IsCommon")
                .addAscParams("PX");
        task.setDescription("查询-物流公司");
        task.execute(callback);
    }

    
    /**
     * Summary: 发货方式
     *
     * @param callback 回调
     */
    public static void queryLogisticsType(Context context, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        // There is no filter or field list, so the request depends only on the operation id and
        // ascending Ordinal.
        task.builder().addOperationId(QUERY_SEND_TYPE)
                .addAscParams("Ordinal");
        task.setDescription("查询-发货方式");
        task.execute(callback);
    }



    /**
     * Summary: 获取时间
     *
     * @param callback 回调
     */
    public static void time(Context context, TCCallBack callback) {
        // Unlike the other methods, no builder or description is set; the task runs with just the
        // context and callback.
        TCTimeTask task = new TCTimeTask(context);
        task.execute(callback);
    }


}
