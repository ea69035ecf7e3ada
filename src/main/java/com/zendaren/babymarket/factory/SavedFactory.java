/*
 * Reads saved-money figures: a list of monthly totals and the order details behind one entry. Each
 * method builds one read task with an operation id, returned fields and filters, then executes it
 * with the caller's callback. The two methods share no state.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;

/**
 * 已省工厂
 */
public class SavedFactory implements TCConstant {

	// 文档id
	private static final String TABLE = "SaveMonthTotal";
	private static final String TABLE_DETAIL = "SaveMonthTotalOrder";// 月省金额详情
	/** 查询 */
	private static final String QUERY = "990222ee-fa11-46ac-a89b-a843010374b5";
	private static final String QUERY_DETAIL = "77ac0687-569f-4163-8df5-a848011d4999";

	/** 查询列表 */
	public static void query(Context mContext, final String month, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Returns Month and Money for the given month and all earlier ones (operator <=), newest
		// month first, with each row's CommissionDetail subtable.
		task.builder().addOperationId(QUERY).addLimits("Month", "Money").addQueryParams("Month").addQueryOperators("<=").addQueryValues(month).addDescParams("Month").setIncludeSubtables(true).addSubtablesLimits(
				"CommissionDetail");
		task.setDescription("查询-已省金额(按月汇总)");
		task.execute(callBack);
	}

	/** 已省金额详情 */
	public static void queryDetail(Context mContext, String id, TCCallBack callBack) {
		TCReadTask task = new TCReadTask(mContext);
		// Reads the one record whose Id equals id and returns the amount, the refunded amount, the
		// order time and the order identifiers.
		task.builder().addOperationId(QUERY_DETAIL).addLimits(
				"Money", "RefundMoney", "OrderCreateTime", "OrderId", "OrderNo").addQueryParams("Id").addQueryValues(id);
		task.setDescription("查询-已省金额详情");
		task.execute(callBack);
	}

}
