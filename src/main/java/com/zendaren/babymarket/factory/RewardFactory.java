/*
 * Reads reward data for the signed-in member: monthly totals, the order lines behind one month,
 * reward log entries per order or per type, and the list of reward types. Each method builds one
 * read task and sets the operation id, filters, returned fields and, where needed, a view or
 * subtables. It then executes the task with the caller's callback. queryLog and queryLogLine read
 * the member id from AppData, so a member must be stored there before they run. The other methods
 * take every filter value from their arguments.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.AppData;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

/**
 * 奖励体系接口工厂
 */
public class RewardFactory implements TCConstant {

	// 文档id
	private static final String TABLE = "CommissionMonthTotal";// 奖励按月汇总表
	private static final String TABLE_ORDER = "CommissionOrderview";// 查看某一订单的奖励明细
	private static final String TABLE_MEMBER = "CommissionMemberview";// 查看某一会员的奖励类型统计
	private static final String TABLE_LOG = "CommissionLog";// 奖励日志记录表
	private static final String TABLE_TYPE = "CommissionLogOrderView";// 奖励类型
	private static final String TABLE_MONTH_LINE = "CommissionLogOrderView";// 奖励按月明细
	/**
	 * Operation ids. The three log methods all use QUERY_LOG and differ only in their filters,
	 * their returned fields and the view they read.
	 */
	private static final String QUERY = "6b6d2035-ed98-4fbf-bcb4-a83f0016c3bc";
	private static final String QUERY_LOG = "82f1f24c-e796-4d4c-8afb-a75c009c282d";
	private static final String QUERY_TYPE = "a29310bf-cc07-4f6e-a265-a83f00f91795";
	private static final String QUERY_MONTH_LINE = "6e148561-cd00-48d8-9eb6-a83f00167e98";

	/**
	 * 查询奖励(按月汇总)
	 */
	public static void query(Context mContext, final String month, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// The <= operator compares month with each row's Month, so the given month and all earlier
		// ones are returned. The bracket-prefixed limits request fields through
		// CommissionLogOrderView, alongside Month and Money, and the CommissionDetail subtable is
		// included.
		task.builder().addOperationId(QUERY).addLimits("Month", "Money", "[-Primary(CommissionLogOrderView)]Id", "[-Primary(CommissionLogOrderView)]OrderDate", "[-Primary(CommissionLogOrderView)]Money",
				"[-Primary(CommissionLogOrderView)]RefundMoney").addQueryParams("Month").addQueryOperators("<=").addQueryValues(month).setIncludeSubtables(true).addSubtablesLimits("CommissionDetail");
		task.setDescription("查询-我的奖励(按月汇总)");
		task.execute(callBack);
	}

	/**
	 * 查奖励按月明细表
	 */
	public static void queryMonthLine(Context mContext, String id, TCCallBack callBack) {
		TCReadTask task = new TCReadTask(mContext);
		// Reads the single record whose Id equals id and returns its order, buyer, money and
		// confirmation fields.
		task.builder().addOperationId(QUERY_MONTH_LINE).addQueryParams("Id").addQueryValues(id).addLimits(
				"Id", "OrderDate", "ConfirmDate", "BuyerName", "Money", "OrderId", "MemberId", "RefundMoney", "Confirm");
		task.setDescription("查询-奖励按月汇总明细");
		task.execute(callBack);
	}

	/** 返回一个CommissionOrderview表 */
	public static void queryLog(Context mContext, String orderId, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Params, operators and values pair up by position: MemberId equals the current member's
		// id, OrderId equals orderId, and CommissionTypeKey is not "0", so type-0 entries are left
		// out. Rows are read from the CommissionOrderview view with only Name and Commission.
		task.builder().addOperationId(QUERY_LOG).addQueryParams("MemberId", "OrderId", "CommissionTypeKey").addQueryOperators("==", "==", "!=").addQueryValues(AppData.getInstance(mContext).getId(), orderId, "0")
				.addLimits("Name", "Commission").addViewTableName(TABLE_ORDER);
		task.setDescription("查询-奖励日志");
		task.execute(callBack);
	}

	/** 按奖励类型直接查询CommissionMemberview视图 */
	public static void queryLogView(Context mContext, String type, TCCallBack callBack) {
		TCReadTask task = new TCReadTask(mContext);
		// The view filter is built by joining strings, so type "3" gives ${CommissionTypeKey} == 3
		// with no quotes. Unlike the other log reads, this one adds no member filter.
		task.builder().addOperationId(QUERY_LOG).addViewTableName(TABLE_MEMBER).addViewCondition("${CommissionTypeKey} == " + type);
		task.setDescription("查询-奖励日志视图");
		task.execute(callBack);
	}

	/** 根据奖励类型查看明细 */
	public static void queryLogLine(Context mContext, String type, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Filters on the current member's id and type, with no order condition, unlike queryLog.
		task.builder().addOperationId(QUERY_LOG).addQueryParams("MemberId", "CommissionTypeKey").addQueryOperators("==", "==").addQueryValues(AppData.getInstance(mContext).getId(), type).addLimits("OrderDate", "Commission", "BuyerName", "OrderNo", "BuyerImgId");
		task.setDescription("查询-奖励日志明细");
		task.execute(callBack);
	}

	/**
	 * 查询奖励类型
	 */
	public static void queryType(Context mContext, TCCallBack callback) {
		// Lists every reward type with Id, Value and Name, without filters.
		TCReadAllTask task = new TCReadAllTask(mContext);
		task.setDescription("查询-我的奖励类型");
		task.builder().addOperationId(QUERY_TYPE).addLimits("Id", "Value", "Name");
		task.execute(callback);
	}

}
