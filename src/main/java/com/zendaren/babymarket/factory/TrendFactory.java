/*
 * Builds and fires network tasks for notes and what hangs off them: a paged feed, filtered reads,
 * a single-note read, adds, and changes to notes, compliments, comments, @-notices and note–sign
 * links. Each public static method creates one takecare.net task, fills its builder with an
 * operation id plus a table name or query fields, sets a description and executes it with the
 * caller's TCCallBack. The methods share only constants. The note reads all use LIMITS for the
 * note's own and joined columns and LIMITS_SUB for the subtables returned with each note.
 * cancelPraise and deleteDiscuss never remove rows; they send a modify that sets Deleted to
 * "True".
 */
package com.zendaren.babymarket.factory;

import android.content.Context;

import com.zendaren.babymarket.bean.TrendAiteBean;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.bean.TrendDiscussBean;
import com.zendaren.babymarket.bean.TrendPraiseBean;
import com.zendaren.babymarket.bean.TrendTopicBean;

import java.util.List;

import takecare.net.bean.TCRelevancyBean;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCReadsTask;

/**
 * @类描述:trend功能
 */
public class TrendFactory implements TCConstant {

	// 关注项
	private static final String[] LIMITS = { "Id", "MemberId", "PictureId",
			"NickName", "CreateTime", "Content", "SourceId", "SourceType",
			"ProductImgId", "ProductName", "ProductDescription",
			"HotCommentContent",

			"[-Note(NoteNotice)]MemberId", "[-Note(NoteNotice)]NicknName",
			"[-Note(Note_Sign)]SignId", "[-Note(Note_Sign)]Sign_Name",
			"[-Note(Note_Img)]ImgId",
			"[-Note(OrderNoteDetail)]ProductId",
			"[-Note(OrderNoteDetail)]ImgId",// 订单相关评论


			"[-Note(Compliment)]Id", "[-Note(Compliment)]MemberId", "[-Note(Compliment)]NickName",
			"[-Note(NoteFav)]Id", "[-Note(NoteFav)]MemberId", "[-Note(NoteFav)]FromFavId",
			"[-Note(Note_Comments)]Id", "[-Note(Note_Comments)]Content", "[-Note(Note_Comments)]MemberId", "[-Note(Note_Comments)]NickName",
			"[-Note(Note_Comments)]FromCommentsId",
			"[-Note(Note_Comments)]FromCommentPersonId",
			"[-Note(Note_Comments)]FromCommentPersonName",
			"[-Note(Note_Comments)]FromCommentContent"


	};

	// 关注子项：评论列表、点赞列表
	private static final String[] LIMITS_SUB = { "Img_List", "Compliment_List",
			"Comments_List", "FavDetail","NoticeList","Sign_List","OrderNoteDetail" };

	/**
	 * 查询list
	 */
	private static final String QUERY_ATTENTION = "58b14a65-a79e-46d6-a55a-a57f00b8e085";
	/**
	 * Subtable names that repeat the entries of LIMITS_SUB. Subtable_Trend_Praise and
	 * Subtable_Trend_Discuss_Praise hold the same string "Compliment_List", so both name one
	 * subtable.
	 */
	private static final String Subtable_Trend_Imgs = "Img_List";
	private static final String Subtable_Trend_Praise = "Compliment_List";
	private static final String Subtable_Trend_Discuss = "Comments_List";
	private static final String Subtable_Trend_Discuss_Praise = "Compliment_List";
	private static final String Subtable_Trend_Collect = "FavDetail";
	private static final String Subtable_Trend_Aite = "NoticeList";
	private static final String Subtable_Trend_Topic = "Sign_List";
	private static final String Subtable_Trend_Order = "OrderNoteDetail";

	/**
	 * Paged feed read: 10 rows per page, newest CreateTime first. No query condition is added
	 * here. Compare queryByMemberId, which is the same request plus a MemberId filter.
	 */
	public static void query(Context context, int pageIndex, TCCallBack callback) {

		TCReadsTask task = new TCReadsTask(context);
		// Subtables are switched on and narrowed to the seven names in LIMITS_SUB, so each note
		// returns with its lists in the same response.
		task.builder()
				.addOperationId(QUERY_ATTENTION)
				.addIndex(pageIndex)
				.addCount(10)
				.addLimits(LIMITS)
				.addDescParams("CreateTime")
				.setIncludeSubtables(true)
				.addSubtablesLimits(LIMITS_SUB);
		task.setDescription("查询-动态(我关注的)");
		task.execute(callback);
	}

	/**
	 * 新增
	 */
	private static final String ADD = "ea870a67-aef4-0d3e-0500-3c75018e1d46";
	private static final String TABLE = "Note";

	/**
	 * Inserts bean into the Note table and passes relevancyBeans in the same task, so the note and
	 * its relations go in one request.
	 */
	public static void add(Context context, TrendBean bean,List<TCRelevancyBean> relevancyBeans,
						   TCCallBack callback) {

		TCAddTask task = new TCAddTask(context);
		task.builder()
				.addOperationId(ADD)
				.addTableName(TABLE)
				.addRequest(bean)
				.addRelevancies(relevancyBeans);
		task.setDescription("新增-动态");
		task.execute(callback);
	}

	/**
	 * 查询item
	 */
	private static final String QUERY = "64c44bb7-8657-0355-3ad9-3c7b004d7aff";

	/**
	 * Reads the one note whose Id equals trendId. It uses the same LIMITS and LIMITS_SUB as the
	 * feed, so a detail result has the same fields as a feed item. There is no sort because only
	 * one row is asked for.
	 */
	public static void queryDetail(Context context, String trendId, TCCallBack callback) {

		TCReadTask task = new TCReadTask(context);
		task.builder()
				.addOperationId(QUERY)
				.addQueryParams("Id")
				.addQueryValues(trendId)
				.addLimits(LIMITS)
				.setIncludeSubtables(true)
				.addSubtablesLimits(LIMITS_SUB);
		task.setDescription("查询-动态详情");
		task.execute(callback);
	}

	/**
	 *
	 * 查询-动态(根据创建人Id)
	 *
	 * */
	public static void queryByMemberId(Context context, int pageIndex, String MemberId, TCCallBack callback) {

		// Same operation, page size and order as query. The only difference is the MemberId
		// condition, which restricts the feed to notes created by that member.
		TCReadsTask task = new TCReadsTask(context);
		task.builder()
				.addOperationId(QUERY_ATTENTION)
				.addQueryParams("MemberId")
				.addQueryValues(MemberId)
				.addIndex(pageIndex)
				.addCount(10)
				.addLimits(LIMITS)
				.addDescParams("CreateTime")
				.setIncludeSubtables(true)
				.addSubtablesLimits(LIMITS_SUB);
		task.setDescription("查询-动态(根据创建人ID)");
		task.execute(callback);
	}


	/**
	 * 查询话题
	 */
	private static final String QUERY_TOPIC = "70a5a08b-2e36-05a4-1e85-3c7b0035ed3f";
	private static final String QUERY_NOTE_TOPIC = "44f15cda-f7a6-0e5a-371f-3c7b002eaf0f";

	/**
	 * Single read under QUERY_TOPIC by Id, returning only Id, Content, ImgId and Description.
	 */
	public static void queryTopicById(Context context, String topicId, TCCallBack callback) {

		TCReadTask task = new TCReadTask(context);
		task.builder()
				.addOperationId(QUERY_TOPIC)
				.addQueryParams("Id")
				.addQueryValues(topicId)
				.addLimits("Id", "Content", "ImgId", "Description");
		task.setDescription("查询-动态话题(根据话题ID)");
		task.execute(callback);
	}

	/**
	 * A read-all task carries no index or count, so every topic whose Content matches keyword
	 * under the "like" operator comes back in one response. It uses the same four columns as
	 * queryTopicById.
	 */
	public static void queryTopicByKeyword(Context context, String keyword,
										   TCCallBack callback) {

		TCReadAllTask task = new TCReadAllTask(context);
		task.builder()
				.addOperationId(QUERY_TOPIC)
				.addQueryParams("Content")
				.addQueryValues(keyword)
				.addQueryOperators("like")
				.addLimits("Id", "Content", "ImgId", "Description");
		task.setDescription("动态话题(根据话题关键字)");
		task.execute(callback);
	}

	/**
	 * 查询-动态根据话题名
	 */
	public static void queryByTopic(Context context, String topicName, TCCallBack callback) {

		// Uses the note detail operation QUERY, but in a read-all task, so it returns every
		// matching note rather than one. The condition follows a joined path: from Note through
		// Note_Sign to Sign, keeping notes whose Sign Content equals topicName. Results are newest
		// first and include the full LIMITS and subtables.
		TCReadAllTask task = new TCReadAllTask(context);
		task.builder()
				.addOperationId(QUERY)
				.addQueryParams("[-Note(Note_Sign)+Sign]Content")
				.addQueryValues(topicName)
				.addLimits(LIMITS)
				.addDescParams("CreateTime")
				.setIncludeSubtables(true)
				.addSubtablesLimits(LIMITS_SUB);

		task.setDescription("查询-动态(话题相关的)");
		task.execute(callback);
	}

	/**
	 * 查询-动态(根据产品ID)
	 */
	public static void queryByProduct(Context context, String productId, TCCallBack callback) {

		// Same pattern as queryByTopic, but the path goes from Note through OrderNoteDetail to
		// Product and matches the product Id. The result is every note tied to that product,
		// newest first, with no paging.
		TCReadAllTask task = new TCReadAllTask(context);
		task.builder()
				.addOperationId(QUERY)
				.addQueryParams("[-Note(OrderNoteDetail)+Product]Id")
				.addQueryValues(productId)
				.addLimits(LIMITS)
				.addDescParams("CreateTime")
				.setIncludeSubtables(true)
				.addSubtablesLimits(LIMITS_SUB);

		task.setDescription("查询-动态(产品相关的)");
		task.execute(callback);
	}


	/**
	 * 取消点赞
	 */
	private static final String CANCEL_PRAISE = "7bc68905-905c-4a9d-bf8c-a58a01602986";
	private static final String TABLE_PRAISE = "Compliment";

	/**
	 * praiseId is the Compliment row's own Id, not the note's Id. The request bean carries only Id
	 * and Deleted, so the modify touches just that flag.
	 */
	public static void cancelPraise(Context context, String praiseId,
			TCCallBack callback) {

		// 标记点赞为已删除
		TrendPraiseBean bean = new TrendPraiseBean();
		bean.setId(praiseId);
		// Deleted is sent as the string "True", not as a boolean.
		bean.setDeleted("True");

		TCModifyTask task = new TCModifyTask(context);
		task.builder()
				.addOperationId(CANCEL_PRAISE)
				.addTableName(TABLE_PRAISE)
				.addRequest(bean);
		task.setDescription("取消-动态点赞");
		task.execute(callback);
	}

	/**
	 * 新增点赞
	 */
	private static final String ADD_PRAISE = "8df129ef-2b80-08c1-0542-3c7501f0693a";

	/**
	 * Inserts the caller's bean into Compliment, the same table that cancelPraise later flags as
	 * deleted.
	 */
	public static void addPraise(Context context, TrendPraiseBean bean,
			TCCallBack callback) {

		TCAddTask task = new TCAddTask(context);
		task.builder()
				.addOperationId(ADD_PRAISE)
				.addTableName(TABLE_PRAISE)
				.addRequest(bean);
		task.setDescription("新增-动态点赞");
		task.execute(callback);
	}

	/**
	 * 删除动态
	 */
	private static final String DELETE = "5d853296-e26b-48dc-a434-a58a00ab7369";

	/**
	 * A modify on Note with the caller's bean exactly as given. This method sets no field itself,
	 * unlike cancelPraise and deleteDiscuss, so what changes on the note is whatever the caller
	 * put in bean.
	 */
	public static void delete(Context context, TrendBean bean,
			TCCallBack callback) {

		TCModifyTask task = new TCModifyTask(context);
		task.builder()
				.addOperationId(DELETE)
				.addTableName(TABLE)
				.addRequest(bean);
		task.setDescription("删除-动态");
		task.execute(callback);
	}

	/**
	 * 删除动态评论
	 */
	private static final String DELETE_DISCUSS = "d5d6bd11-275c-4aeb-b094-a58a010735a5";
	private static final String TABLE_DISCUSS = "Note_Comments";
	private static final String QUERYS_DISCUSS = "b4d6d9ec-6727-061c-223a-3c7b0033bedb";

	/**
	 * Same soft-delete pattern as cancelPraise, applied to Note_Comments: a fresh bean holding
	 * only the comment Id and Deleted "True" is sent as a modify.
	 */
	public static void deleteDiscuss(Context context, String discussId,
			TCCallBack callback) {

		// 默认删除状态
		TrendDiscussBean bean = new TrendDiscussBean();
		bean.setId(discussId);
		bean.setDeleted("True");

		TCModifyTask task = new TCModifyTask(context);
		task.builder()
				.addOperationId(DELETE_DISCUSS)
				.addTableName(TABLE_DISCUSS)
				.addRequest(bean);
		task.setDescription("删除-动态评论");
		task.execute(callback);
	}

	/**
	 * 新增评论
	 */
	private static final String ADD_DISCUSS = "3a95983c-4f84-0877-1de3-3c7501f0d962";

	/**
	 * Inserts one comment row into Note_Comments. deleteDiscuss later flags such a row as deleted.
	 */
	public static void addDiscuss(Context context, TrendDiscussBean bean,
			TCCallBack callback) {

		TCAddTask task = new TCAddTask(context);
		task.builder()
				.addOperationId(ADD_DISCUSS)
				.addTableName(TABLE_DISCUSS)
				.addRequest(bean);
		task.setDescription("新增-动态评论");
		task.execute(callback);
	}

	/**
	 * 添加关联@的人
	 */
	private static final String ADD_AITE = "60b3bc48-dac6-0c80-3e3c-3e5e01c9a84a";
	private static final String QUERY_AITE = "eef0fd98-f265-02eb-01e5-3e50000acff3";
	/**
	 * NoteNotice is also joined into LIMITS, so rows added by addAite come back inside note reads.
	 */
	private static final String TABLE_AITE = "NoteNotice";
	/**
	 * addRequests sends the whole list in a single add task, so all @-notice rows go in one
	 * request under one callback.
	 */
	public static void addAite(Context context, List<TrendAiteBean> beans, TCCallBack callback){

		TCAddTask task = new TCAddTask(context);
		task.builder()
				.addOperationId(ADD_AITE)
				.addTableName(TABLE_AITE)
				.addRequests(beans);
		task.setDescription("新增-@人列表");
		task.execute(callback);

	}

	/**
	 * 添加关联话题
	 */
	private static final String ADD_TOPIC = "fee6e15b-0695-0bcf-215c-3c7501f68a86";
	private static final String ADD_NOTE_TOPIC = "cab21d0a-df05-0031-08c6-3c7501edc8b6";
	private static final String DELETE_TOPIC = "b72955be-c598-0c86-1433-3c7601e41e86";
	private static final String DELETE_NOTE_TOPIC = "837da9ef-1c08-0778-3da9-3c7601ff5cb6";
	private static final String TABLE_TOPIC = "Sign";
	/**
	 * Note_Sign is the link table that queryByTopic filters through to reach Sign.
	 */
	private static final String TABLE_NOTE_TOPIC = "Note_Sign";

	/**
	 * Batch-inserts link rows into Note_Sign under ADD_NOTE_TOPIC. Sign rows themselves are not
	 * created here, so the topics being linked are not added by this method.
	 */
	public static void addTopic(Context context, List<TrendTopicBean> beans, TCCallBack callback){

		TCAddTask task = new TCAddTask(context);
		task.builder()
				.addOperationId(ADD_NOTE_TOPIC)
				.addTableName(TABLE_NOTE_TOPIC)
				.addRequests(beans);
		task.setDescription("新增-动态话题列表");
		task.execute(callback);
	}

}
