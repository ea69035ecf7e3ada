/*
 * Builds and sends the server requests for refund records: creating a refund, its detail lines and
 * its progress entries; reading refunds page by page, by status or by id; reading the reason list
 * and the progress history; and updating a refund to accept or refuse it. Each method creates one
 * takecare.net task and fills its builder with an operation id, a table name or field limits,
 * filters and sort keys. It then sets a text description and executes the task with the caller's
 * callback, which receives the result. The methods share only the constant ids and the field list,
 * and no state is kept between calls, so they can run in any order.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.bean.RefundBean;
import com.zendaren.babymarket.bean.RefundLineBean;
import com.zendaren.babymarket.bean.RefundProgressBean;

import java.util.List;

import takecare.net.bean.TCRelevancyBean;
import takecare.net.callback.TCCallBack;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCReadsTask;

/**
 * 退款接口工厂
 */
public class RefundFactory {

	// 文档id
	public final static String TABLE = "Refund";
	private final static String TABLE_LINE = "RefundDetail";

	private final static String TABLE_PROGRESS = "RefoundProcess";

	private final static String TABLE_REASON = "RefundReason";

	/**
	 * Operation ids that select the server-side operation for each request. add, addLine and
	 * addProgress each use their own id, while query, wemallQuery and queryById all share QUERY.
	 */
	private final static String ADD = "a6998041-52b6-0a29-30cf-3e7800b26949";
	private final static String ADD_LINE = "aa9ec158-e856-4432-ac9c-a84f0179ad8e";

	private final static String ADD_PROGRESS = "f0b16d3c-3824-4210-a9f4-a85100c35065";

	private final static String QUERY = "18525e79-8689-4e57-9f1f-a77500182f04";

	private final static String QUERY_REASON = "d8f2d996-53f4-0d49-2b4a-3e7601740c18";

	private final static String MODIFY = "88c79a35-f915-473d-b8c3-a77500185b8c";

	private final static String QUERY_PROGRESS = "ebc5acb0-31d7-0918-0a89-315201819f2c";

	// 查询的返回字段
	private final static String[] QUERY_LIMIT = new String[] { "Id", "CreateTime", "OrderId", "StatusKey", "RefundTypeKey", "ApprovalTime", "ReasonText", "OrderNumber", "SerialNumber", "Address", "Consignee",
		"ReturnExplain" };

	/**
	 * 新增退款
	 * 
	 * @param mContext
	 * @param body
	 * @param relevancies 关联数据
	 */
	public static void add(Context mContext, RefundBean body, List<TCRelevancyBean> relevancies, TCCallBack callBack) {
		// add and addProgress pass relevancies to the builder so the related data goes out in the
		// same request as the new record; addLine takes no such parameter.
		TCAddTask task = new TCAddTask(mContext);
		task.builder().addOperationId(ADD).addTableName(TABLE).addRelevancies(relevancies).addRequest(body);
		task.setDescription("新增-退款");
		task.execute(callBack);
	}

	/**
	 * 添加退款明细
	 * @param mContext
	 * @param body
	 * @param callBack
	 */
	public static void addLine(Context mContext, RefundLineBean body, TCCallBack callBack) {
		TCAddTask task = new TCAddTask(mContext);
		task.builder().addOperationId(ADD_LINE).addTableName(TABLE_LINE).addRequest(body);
		task.setDescription("新增-退款明细");
		task.execute(callBack);
	}

	/**
	 * 新增退款进度
	 */
	public static void addProgress(Context mContext, RefundProgressBean body, List<TCRelevancyBean> relevancies, TCCallBack callBack) {
		TCAddTask task = new TCAddTask(mContext);
		task.builder().addOperationId(ADD_PROGRESS).addTableName(TABLE_PROGRESS).addRelevancies(relevancies).addRequest(body);
		task.setDescription("新增-退款进度");
		task.execute(callBack);
	}

	/**
	 * 分页查询退款
	 * 
	 * @param mContext
	 * @param index
	 */
	public static void query(Context mContext, int index, TCCallBack callBack) {
		TCReadsTask task = new TCReadsTask(mContext);
		// The index chooses the page. Rows come newest first by CreateTime, are limited to the
		// QUERY_LIMIT fields, and each includes its Detail subtable.
		task.builder().addOperationId(QUERY).addIndex(index).addLimits(QUERY_LIMIT).addDescParams("CreateTime").setIncludeSubtables(true).addSubtablesLimits("Detail");
		task.setDescription("查询-退款");
		task.execute(callBack);
	}

	/**
	 * 查询退款列表
	 * @param mContext
	 * @param index
	 * @param callBack
	 */
	public static void wemallQuery(Context mContext, int statusKey, int index, TCCallBack callBack) {
		TCReadsTask task = new TCReadsTask(mContext);
		// Same as query except that QUERY_LIMIT is not applied, so this request does not narrow
		// the returned fields.
		task.builder().addOperationId(QUERY).addIndex(index).addDescParams("CreateTime").setIncludeSubtables(true).addSubtablesLimits("Detail");

		String condition = null;
		// Maps the caller's tab position to a stored StatusKey: 0 gives '1', 1 gives '4', 2 gives
		// '5', 3 gives '3' and 4 gives '2'. For example, statusKey 2 filters on StatusKey '5'.
		switch (statusKey) {
		case 0:
			condition = "${StatusKey} == '1'";
			break;
		case 1:
			condition = "${StatusKey} == '4'";
			break;
		case 2:
			condition = "${StatusKey} == '5'";
			break;
		case 3:
			condition = "${StatusKey} == '3'";
			break;
		case 4:
			condition = "${StatusKey} == '2'";
			break;
		}

		// Any statusKey outside 0 to 4, such as 5 or -1, leaves condition null, so the request
		// reads refunds of every status with no filter.
		if (!TextUtils.isEmpty(condition)) {
			task.builder().setCondition(condition);
		}

		task.setDescription("查询-退换货列表");
		task.execute(callBack);
	}

	/**
	 * 拒绝退货
	 */
	public static void refuseRefund(Context mContext, RefundBean body, TCCallBack callBack) {
		TCModifyTask task = new TCModifyTask(mContext);
		// refuseRefund and agressRefund send the same MODIFY operation on the Refund table. Which
		// outcome is stored depends on the fields the caller sets in body; only the description
		// text differs between the two.
		task.builder().addOperationId(MODIFY).addTableName(TABLE).addRequest(body);
		task.setDescription("修改-拒绝退换货");
		task.execute(callBack);
	}

	/**
	 * 同意退货
	 */
	public static void agressRefund(Context mContext, RefundBean body, TCCallBack callBack) {
		TCModifyTask task = new TCModifyTask(mContext);
		task.builder().addOperationId(MODIFY).addTableName(TABLE).addRequest(body);
		task.setDescription("修改-同意退换货");
		task.execute(callBack);
	}

	/**
	 * 根据id查询退款详情
	 * 
	 * @param mContext
	 * @param id
	 * @param callBack
	 */
	public static void queryById(Context mContext, String id, TCCallBack callBack) {
		TCReadTask task = new TCReadTask(mContext);
		// Reads the single refund whose Id equals id, using the same operation, fields and Detail
		// subtable as query, so a detail view gets the same shape as a list row.
		task.builder().addOperationId(QUERY).addQueryParams("Id").addQueryValues(id).addLimits(QUERY_LIMIT).setIncludeSubtables(true).addSubtablesLimits("Detail");
		task.setDescription("查询-退款详情");
		task.execute(callBack);
	}

	/**
	 * 退款原因
	 */
	public static void queryReason(Context mContext, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Reads every reason with only Id and Name, with no filter or paging.
		task.builder().addOperationId(QUERY_REASON).addLimits("Id", "Name");
		task.setDescription("查询-退款原因");
		task.execute(callBack);
	}

	/**
	 * 查询退款进度
	 */
	public static void queryProgress(Context mContext, String refundId, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Keeps progress rows whose RefoundId equals refundId, newest first by DateTime, and
		// includes each row's RefoundDetail subtable.
		task.builder().addOperationId(QUERY_PROGRESS).addQueryParams("RefoundId").addQueryValues(refundId).addDescParams("DateTime").setIncludeSubtables(true).addSubtablesLimits("RefoundDetail");
		task.setDescription("查询-退款进度");
		task.execute(callBack);
	}

}
