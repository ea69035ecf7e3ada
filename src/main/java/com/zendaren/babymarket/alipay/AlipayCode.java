/*
 * Holds the Alipay result status codes and the toast text for each, which payHandler compares
 * against AlipayResult's resultStatus using TextUtils.equals. The fields are static but not final,
 * so assigning one anywhere changes every later comparison or message.
 */
package com.zendaren.babymarket.alipay;

/**
 *
 * 支付宝返回码
 *
 *         1、code==9000,message==支付成功,result处理成功返回内容，处理交易成功
 *         2、code==8000,message==正在处理中,result处理成功返回内容， 支付结果确认中
 *         3、code==4000,message==订单支付失败,result==null
 *         4、code==5000,message==重复请求,result==null
 *         5、code==6001,message==用户中途取消,result==null
 *         6、code==6002,message==网络连接出错,result==null, 可能导致交易已经发生， 需查询交易是否真实发生支付动作
 *         7、code==6004,message==支付结果未知（有可能已经支付成功）,result==null， 可能已成功支付， 建议查询确认
 */
public class AlipayCode {
    public static String ERROR_CODE_9000 = "9000";
    public static String ERROR_CODE_8000 = "8000";
    public static String ERROR_CODE_6001 = "6001";
    public static String ERROR_CODE_6002 = "6002";
    public static String ERROR_CODE_6004 = "6004";
    public static String ERROR_CODE_5000 = "5000";
    public static String ERROR_CODE_4000 = "4000";
    /**
     * Each message pairs with the code that has the same numeric suffix.
     */
    public static String ERROR_MSG_9000 = "支付成功";
    public static String ERROR_MSG_8000 = "正在处理中";
    public static String ERROR_MSG_6001 = "支付取消";
    public static String ERROR_MSG_6002 = "网络连接出错";
    public static String ERROR_MSG_6004 = "支付结果未知";
    public static String ERROR_MSG_5000 = "重复请求";
    public static String ERROR_MSG_4000 = "支付失败";
}
