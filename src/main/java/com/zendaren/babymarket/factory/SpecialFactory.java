/*
 * Reads subjects and their products. It fetches visible subjects page by page, the subjects marked
 * for the home page, one subject by id, and a subject's products, either all of them or filtered
 * by keyword with paging. Each method builds a read task, sets an operation id, filters and
 * returned fields, then executes it with the caller's callback. query, queryByHome and queryDetail
 * share QUERY, while both product reads share QUERY_PRODUCT.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCReadsTask;

/**
 * 专题工厂
 */
public class SpecialFactory implements TCConstant {

	// 文档id
	private static final String TABLE = "Subject";
	private static final String TABLE_PRODUCT = "SubjectProduct";
	/** 查询 */
	private static final String QUERY = "1120e650-629e-4af0-ab39-a650012db775";
	private static final String QUERY_PRODUCT = "5bc4728c-e3c2-4392-9b15-a87800bc0599";

	/** 查询专题 */
	public static void query(Context mContext, int index, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Only subjects whose Hide field equals the string "False" are returned, one page at a
		// time by index.
		task.builder().addOperationId(QUERY).addIndex(index).addQueryParams("Hide").addQueryValues("False").addLimits("Id", "ImgId", "Title", "Subtitle", "Order");
		task.setDescription("查询-专题");
		task.execute(callBack);
	}

	/** 首页专题 */
	public static void queryByHome(Context mContext, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Both filters must hold, paired by position with their values: ShowInHomepage "True" and
		// Hide "False". This read uses ShowImgId instead of ImgId, adds each subject's
		// ProductDetail subtable and has no paging.
		task
				.builder().addOperationId(QUERY).setIncludeSubtables(true).addQueryParams("ShowInHomepage", "Hide").addQueryValues("True", "False").addLimits("Id", "ShowImgId", "Title", "Subtitle")
				.addSubtablesLimits("ProductDetail");
		task.setDescription("查询-专题");
		task.execute(callBack);
	}

	/** 专题详情 */
	public static void queryDetail(Context mContext, String id, TCCallBack callBack) {
		TCReadTask task = new TCReadTask(mContext);
		// Reads one subject by Id without narrowing the returned fields.
		task.builder().addOperationId(QUERY).setIncludeLong(true).addQueryParams("Id").addQueryValues(id);
		task.setDescription("查询-专题详情");
		task.execute(callBack);
	}

	/** 查询专题产品 */
	public static void queryProduct(Context mContext, String primId, TCCallBack callBack) {
		TCReadAllTask task = new TCReadAllTask(mContext);
		// Returns every product row whose PrimaryId equals primId, with no field limit and no
		// paging.
		task.builder().addOperationId(QUERY_PRODUCT).addQueryParams("PrimaryId").addQueryValues(primId);
		task.setDescription("查询-专题产品");
		task.execute(callBack);
	}

	/**
	 * 根据 关键字专题ID 查询商品列表
	 * 
	 * @param mContext
	 * @param index
	 * @param keyWord
	 * @param primaryId
	 * @param callBack
	 */
	public static void queryByKeyword(Context mContext, int index, String keyWord, String primaryId, TCCallBack callBack) {
		TCReadsTask task = new TCReadsTask(mContext);
		// KeyWord uses a like comparison while PrimaryId must match exactly, so the search covers
		// only the given subject's products. Results come one page at a time by index.
		task.builder().addOperationId(QUERY_PRODUCT).addIndex(index).addQueryParams("KeyWord", "PrimaryId").addQueryOperators("like", "==").addQueryValues(keyWord, primaryId).addLimits("Id",
				"ProudctId", "ProductName", "SalePrice", "LYPrice", "HSPrice", "Qnty", "ImgId");
		task.setDescription("查询-专题产品（根据关键字）");
		task.execute(callBack);
	}

}
