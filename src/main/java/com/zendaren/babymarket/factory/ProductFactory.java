/*
 * Builds and starts server requests for the product screens: category, banner, bulletin and
 * product lists, product detail and specification reads, shipping fee, country and attachment
 * lookups, arrival notices and hot searches, plus one status modify and two record adds. Each
 * static method creates a takecare.net task with the caller's Context. It fills the task's builder
 * with an operation id constant, query parameter names with their values in the same order, and
 * optional field limits, sort keys and table name. It then sets a description and hands the
 * caller's TCCallBack to execute. No state is kept between calls, and XAppData is read for the
 * current member.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.ProductModifyBean;
import com.zendaren.babymarket.bean.ProductNoticeBean;
import com.zendaren.babymarket.bean.SearchBean;

import takecare.net.callback.TCCallBack;
import takecare.net.data.TCConstant;
import takecare.net.task.TCAddTask;
import takecare.net.task.TCCountTask;
import takecare.net.task.TCModifyTask;
import takecare.net.task.TCReadAllTask;
import takecare.net.task.TCReadTask;
import takecare.net.task.TCReadsTask;

/**
 * Holds no instance state: every member is a static constant or a static method, so callers use it
 * without creating an instance.
 */
public class ProductFactory implements TCConstant {

    /**
     * Each QUERY_, ADD_ or MODIFY constant is an opaque operation id passed unchanged to
     * addOperationId, so it must stay exactly as written.
     */
    private static final String QUERY_CATEGORY = "4293f401-3425-4d6b-bf67-a618018b764a";
    private static final String TABLE_CATEGORY = "Product_Category";

    private static final String QUERY_BANNER = "b412ff1c-c19b-4250-b479-a61e0085a868";
    private static final String TABLE_BANNER = "ActivityPoster";

    private static final String QUERY_BULLETIN = "48d1e8a7-43a8-0ddd-1f68-3f50003c646b";
    private static final String TABLE_BULLETIN = "Notice";

    private static final String QUERY = "de9362a8-395e-09a4-087d-3c1701f9da63";
    private static final String QUERY_ALL = "0e141bf9-57d2-47fb-a738-a53a00b5a8b1";
    private static final String TABLE = "Product";

    private static final String QUERY_FORM_GROUP = "41222433-4d44-089d-3ca0-3c6800f1d60a";
    private static final String TABLE_FORM_GROUP = "Specification_Group";

    // 详情规格值
    private static final String QUERY_FORM_VALUE = "7b1f99fa-4d0e-08e8-1868-3c6800f15f6e";
    private static final String TABLE_FORM_VALUE = "Product_S_Value";

    // 详情规格
    private static final String QUERY_FORM_PRODUCT = "3b61a23d-e130-00cd-320f-3c6800fbe982";
    private static final String TABLE_FORM_PRODUCT = "S_Product";

    // 查询国家信息
    private static final String QUERY_NATIONAL = "c5cb5117-b585-0160-2ab2-3c1f0016ec87";
    private static final String TABLE_NATIONAL = "National";

    // 查询运费
    private static final String QUERY_EXPRESS_FEE = "91972a34-2e32-0928-156f-3c3501e55857";
    private static final String TABLE_EXPRESS_FEE = "Express_Rule";

    // 查询附件
    private static final String QUERY_ATTACHMENT = "7eba4898-2f70-05b4-0b17-009a002e71ad";
    /**
     * Besides naming the table, this string is sent by queryAttachments as the RelevancyBizElement
     * query value.
     */
    private static final String TABLE_ATTACHMENT = "Attachments";

    // 查询到货通知
    private static final String QUERY_NOTICE = "8c1423dc-b489-0101-324f-3f6601d245cf";
    /**
     * QUERY_NOTICE drives the count in queryNotice, and ADD_NOTICE with TABLE_NOTICE drives the
     * insert in addNotice.
     */
    private static final String ADD_NOTICE = "0257620c-9c2a-0f6a-0d96-3f6800112276";
    private static final String TABLE_NOTICE = "ProductNotice";

    // 搜索
    private static final String QUERY_SEARCH = "c8abee85-11ab-0bba-1bcd-3c4701ec76cb";
    private static final String ADD_SEARCH = "46e8af55-3908-05d1-2414-3c49002f1172";
    private static final String TABLE_SEARCH = "Search";


    //-------------------------------wemall
    private static final String QUERY_CATEGORY_IN_SALE = "6d212719-5630-4063-9f2f-a92300efd031";
    /**
     * Both sale constants hold the same id as WEMALL_QUERY, so queryProductInSale and
     * queryProductOffSale differ only in the Out_Sold value they send.
     */
    private static final String QUERY_CATEGORY_OFF_SALE = "6d212719-5630-4063-9f2f-a92300efd031";

    /**
     * Used together with TABLE in modifyProductStatus.
     */
    private static final String MODIFY = "c761ab7b-ede4-0413-0f19-3c1a01ee3df6";

    private static final String ADD = "50d02378-11fd-07cf-37a4-3c19003abdda";
    private static final String DELETE = "191f979d-d2f0-0086-02cb-3c1a002829da";

    private static final String COLLECT = "fd69d6dd-e3f7-46a0-b0c6-a75a00be51e1";


    private static final String WEMALL_QUERY = "6d212719-5630-4063-9f2f-a92300efd031";

    /**
     * Reads top-level categories (Hierarchy "1") flagged both IsShow and ShowInHomepage, returning
     * six fields ordered by Order ascending; flags are sent as the strings "True", not booleans.
     */
    public static void queryHomeCategory(Context context, TCCallBack callback) {

        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_CATEGORY)

                .addQueryParams("IsShow", "ShowInHomepage", "Hierarchy")
                .addQueryValues("True", "True", "1")

                .addLimits("Id", "Name", "ImgId", "MaxShow", "Order", "TypeSignKey")
                .addAscParams("Order");

        task.setDescription("查询-首页分类");
        task.execute(callback);
    }

    /**
     * 微信商场 分类
     *
     * @param context
     * @param callback
     */
    public static void queryWeMallCategory(Context context, String SupplyShopId, TCCallBack callback) {

        // Same filter as queryHomeCategory plus SupplyShopId, but run as a TCReadTask instead of a
        // TCReadAllTask; SupplyShopId is sent as given.
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(QUERY_CATEGORY)

                .addQueryParams("IsShow", "ShowInHomepage", "Hierarchy", "SupplyShopId")
                .addQueryValues("True", "True", "1", SupplyShopId)

                .addLimits("Id", "Name", "ImgId", "MaxShow", "Order", "TypeSignKey")
                .addAscParams("Order");

        task.setDescription("查询-微店孩子王");
        task.execute(callback);
    }

    /**
     * 上架
     * @param context
     * @param index
     * @param categoryId
     * @param callback
     */
    public static void queryProductInSale(Context context, int index, String categoryId, TCCallBack callback) {

        // Out_Sold "False" selects products still on sale in the category; index is handed to
        // addIndex, and with no limits every field is requested.
        TCReadsTask task = new TCReadsTask(context);
        task.builder()
                .addIndex(index)
                .addOperationId(QUERY_CATEGORY_IN_SALE)

                .addQueryParams("Product_CategoryId", "Out_Sold")
                .addQueryValues(categoryId, "False")
        ;

        task.setDescription("查询-上架商品");
        task.execute(callback);
    }

    /**
     * 下架
     * @param context
     * @param index
     * @param categoryId
     * @param callback
     */
    public static void queryProductOffSale(Context context, int index, String categoryId, TCCallBack callback) {

        // Mirror of queryProductInSale with Out_Sold "True", selecting products taken off sale.
        TCReadsTask task = new TCReadsTask(context);
        task.builder()
                .addIndex(index)
                .addOperationId(QUERY_CATEGORY_OFF_SALE)

                .addQueryParams("Product_CategoryId", "Out_Sold")
                .addQueryValues(categoryId, "True")
        ;

        task.setDescription("查询-下架商品");
        task.execute(callback);
    }

    /**
     * 修改
     * @param context
     * @param bean
     * @param callback
     */
    public static void modifyProductStatus(Context context, ProductModifyBean bean, TCCallBack callback) {
        // The whole bean is sent as the request against table TABLE, so its contents decide which
        // product fields are changed.
        TCModifyTask task = new TCModifyTask(context);
        task.builder()
                .addTableName(TABLE)
                .addOperationId(MODIFY)

                .addRequest(bean)
        ;

        task.setDescription("修改-商品上下架状态");
        task.execute(callback);
    }

    /**
     * 查询2级分类
     * @param context
     * @param id
     * @param callback
     */
    public static void queryTwoCategory(Context context, String id, TCCallBack callback) {
        // Selects shown categories whose ParentId is the given id; the limits ask for IconId and
        // CategoryMaxShow rather than the ImgId and MaxShow used for top-level categories.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_CATEGORY)

                .addQueryParams("IsShow", "ParentId")
                .addQueryValues("True", id)

                .addLimits("Id", "Name", "IconId", "CategoryMaxShow", "Order")
                .addAscParams("Order");

        task.setDescription("查询-二级分类");
        task.execute(callback);
    }

    /**
     * 查询轮播
     *
     * @param context
     * @param type
     * @param callback
     */
    public static void queryHomeBanner(Context context, String type, TCCallBack callback) {


        String[] queryParams;
        String[] conditions;
        String[] values;
        // TextUtils.isEmpty is true for both null and "". For an empty type, banners with
        // IsHomePageShow or BelowShow equal to "True" are requested; for type "abc", only
        // ProductCategoryId "abc" is sent, with no condition.
        if (TextUtils.isEmpty(type)) {
            queryParams = new String[]{"IsHomePageShow", "BelowShow"};
            // One join condition sits between the two parameters, so this array has one entry
            // fewer than queryParams.
            conditions = new String[]{" || "};
            values = new String[]{"True", "True"};
        } else {
            queryParams = new String[]{"ProductCategoryId"};
            conditions = null;
            values = new String[]{type};
        }

        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY_BANNER)

                .addQueryParams(queryParams)
                .addQueryConditions(conditions)
                .addQueryValues(values)
        ;

        task.setDescription("查询-轮播图");
        task.execute(callback);
    }

    /**
     * 查询码头快报
     *
     * @param context
     * @param callback
     */
    public static void queryHomeBulletin(Context context, TCCallBack callback) {

        // No filter is set, so every bulletin is requested, newest first by CreateTime descending.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_BULLETIN)


                .addDescParams("CreateTime");

        task.setDescription("查询-码头快报");
        task.execute(callback);
    }

    /**
     * 根据二级分类查询
     *
     * @param context
     * @param index
     * @param categoryId
     * @param callback
     */
    public static void queryByCategory(Context context, int index, String categoryId, TCCallBack callback) {
        // Unlike the keyword searches, which use TCReadsTask, this passes the page index to a
        // TCReadAllTask.
        TCReadAllTask task = new TCReadAllTask(context);
        // Reads every product in one category as page 0, which leaves no later page, with only
        // the fields a list row needs.
        task.builder()
                .addOperationId(QUERY)
                .addIndex(index)

                .addQueryParams("Product_CategoryId")
                .addQueryValues(categoryId)

                .addLimits("Id", "ShowName", "ImgId", "Subtitle", "SalePrice", "Order")
                .addAscParams("Order");

        task.setDescription("查询-产品（根据分类）");
        task.execute(callback);
    }


    /**
     * Reads one product by Id through QUERY with no limits, so the full record is requested.
     */
    public static void queryDetail(Context context, String id, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY)

                .addQueryParams("Id")
                .addQueryValues(id)
        ;

        task.setDescription("查询-产品详情");
        task.execute(callback);
    }


    /**
     * Same Id lookup as queryDetail, but through the QUERY_ALL operation.
     */
    public static void queryAllDetail(Context context, String id, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY_ALL)

                .addQueryParams("Id")
                .addQueryValues(id)
        ;

        task.setDescription("查询-所有产品详情");
        task.execute(callback);
    }

    /**
     * Uses WEMALL_QUERY for the Id lookup and sets the same description as queryDetail.
     */
    public static void queryWeMallDetail(Context context, String id, TCCallBack callback) {
        TCReadTask task = new TCReadTask(context);
        task.builder().addOperationId(WEMALL_QUERY)

                .addQueryParams("Id")
                .addQueryValues(id);

        task.setDescription("查询-产品详情");
        task.execute(callback);

    }


    /**
     * Matches KeyWord with the "like" operator and pages by index, returning nine list fields
     * ordered by Order.
     */
    public static void queryByKeyword(Context context, int index, String keyword, TCCallBack callback) {
        TCReadsTask task = new TCReadsTask(context);
        task.builder()
                .addOperationId(QUERY)
                .addIndex(index)

                .addQueryParams("KeyWord")
                .addQueryOperators("like")
                .addQueryValues(keyword)

                .addLimits("Id", "ShowName", "SalePrice", "LYPrice", "ImgId", "Inv", "Import", "Order", "AccPrice")
                .addAscParams("Order")
        ;

        task.setDescription("查询-产品（根据关键字）");
        task.execute(callback);
    }

    /**
     * 根据关键字和Showname查询
     *
     * @param context
     * @param index
     * @param keyword
     * @param callback
     */
    public static void queryByKeywordOrShowName(Context context, int index, String keyword, TCCallBack callback) {

        // The keyword appears once per parameter, with one operator per parameter and one " || "
        // between them, so a product matches on either KeyWord or ShowName.
        String[] params = new String[]{"KeyWord", "ShowName"};
        String[] conditions = new String[]{" || "};
        String[] operators = new String[]{"like", "like"};
        String[] values = new String[]{keyword, keyword};

        TCReadsTask task = new TCReadsTask(context);
        task.builder()
                .addOperationId(QUERY)
                .addIndex(index)

                .addQueryParams(params)
                .addQueryOperators(operators)
                .addQueryConditions(conditions)
                .addQueryValues(values)

                .addLimits("Id", "ShowName", "SalePrice", "LYPrice", "ImgId", "Inv", "Import", "Order", "AccPrice")
                .addAscParams("Order")
        ;

        task.setDescription("查询-产品（根据关键字）");
        task.execute(callback);
    }


    /**
     * Overload of queryByCategory that takes a category key and an optional maximum count as a
     * string, instead of a page index.
     */
    public static void queryByCategory(Context context, String typeKey, String num, TCCallBack callback) {

        String[] params;
        String[] conditions;
        String[] values;

        // A logged-in member with isInside true matches either the inside category id or the
        // normal one; a null user or a non-inside member matches only Product_CategoryId.
        MemberBean bean = XAppData.getInstance().getUser();
        if (bean != null && bean.isInside()) {
            params = new String[]{"ProductCategoryInsideId", "Product_CategoryId"};
            conditions = new String[]{" || "};
            values = new String[]{typeKey, typeKey};
        } else {
            params = new String[]{"Product_CategoryId"};
            conditions = null;
            values = new String[]{typeKey};
        }

        // With num null or "", the count is -1; with "20", it is 20. A non-numeric num such as
        // "abc" makes Integer.parseInt throw NumberFormatException before execute runs.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder()
                .addOperationId(QUERY)

                .addQueryParams(params)
                .addQueryConditions(conditions)
                .addQueryValues(values)

                // -1 when no maximum count is given
                .addCount(TextUtils.isEmpty(num) ? -1 : Integer.parseInt(num))

                .addLimits("Id", "ShowName", "SalePrice", "LYPrice", "ImgId", "Inv",
                        "Import", "Order", "AccPrice", "CollageProduct", "CollagePerson", "CollagePrice")

                .addAscParams("Order");

        task.setDescription("查询-根据分类");
        task.execute(callback);

    }

    /**
     * 查询产品规格组
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryFormGroup(Context context, String productId, TCCallBack callback) {
        // First of three per-product specification reads, all filtered by ProductId; this one
        // returns only group Id and SpecificationName.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FORM_GROUP)

                .addQueryParams("ProductId")
                .addQueryValues(productId)

                .addLimits("Id", "SpecificationName")
        ;

        task.setDescription("查询-产品规格组");
        task.execute(callback);
    }

    /**
     * 查询规格值
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryFormValue(Context context, String productId, TCCallBack callback) {
        // Returns each specification value with its PrimaryId, name and Inv for the given product.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FORM_VALUE)

                .addQueryParams("ProductId")
                .addQueryValues(productId)

                .addLimits("Id", "PrimaryId", "S_Value_Name", "Inv")
        ;

        task.setDescription("查询-产品规格值");
        task.execute(callback);
    }

    /**
     * 查询规格
     *
     * @param context
     * @param productId
     * @param callback
     */
    public static void queryFormProduct(Context context, String productId, TCCallBack callback) {
        // setIncludeSubtables(true) with the ShopLevelPrice subtable limit asks for that subtable
        // along with each specification's price, stock and item ids.
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_FORM_PRODUCT)

                .addQueryParams("ProductId")
                .addQueryValues(productId)

                .addLimits("Id", "Price", "PriceInside", "LYPrice",
                        "Inv", "CollagePrice", "S_FullName", "SpecificationItem1Id", "SpecificationItem2Id")

                .setIncludeSubtables(true)
                .addSubtablesLimits("ShopLevelPrice")
        ;

        task.setDescription("查询-产品规格");
        task.execute(callback);
    }

    /**
     * 查询国家信息
     *
     * @param context
     * @param name
     * @param callback
     */
    public static void queryNational(Context context, String name, TCCallBack callback) {
        // Looks up a country record whose Value equals name and returns only its Name field.
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY_NATIONAL)

                .addQueryParams("Value")
                .addQueryValues(name)

                .addLimits("Name");

        task.setDescription("查询-产品国家信息");
        task.execute(callback);
    }

    /**
     * 查询运费
     *
     * @param context
     * @param areaName    ‘中’，'美'
     * @param warehouseId 仓库id
     * @param callback
     */
    public static void queryExpressFee(Context context, String areaName, String warehouseId, TCCallBack callback) {
        // Operators follow the parameter order: Area_Name uses "like" with areaName, and
        // WarehouseId uses "==" with warehouseId. Only Express_Fee is returned.
        TCReadTask task = new TCReadTask(context);
        task.builder()
                .addOperationId(QUERY_EXPRESS_FEE)

                .addQueryParams("Area_Name", "WarehouseId")
                .addQueryValues(areaName, warehouseId)
                .addQueryOperators("like", "==")

                .addLimits("Express_Fee");

        task.setDescription("查询-运费");
        task.execute(callback);
    }

    /**
     * Selects attachments whose RelevancyId is the product id and whose RelevancyBizElement is the
     * string "Attachments", returning only Ids, oldest first.
     */
    public static void queryAttachments(Context context, String productId, TCCallBack callback) {
        TCReadAllTask task = new TCReadAllTask(context);
        task.builder().addOperationId(QUERY_ATTACHMENT)

                .addQueryParams("RelevancyId", "RelevancyBizElement")
                .addQueryValues(productId, TABLE_ATTACHMENT)


                .addLimits("Id")

                .addAscParams("CreateTime");

        task.setDescription("查询-附件");
        task.execute(callback);
    }

    /**
     * 查询到货通知
     *
     * @param context
     * @param callback
     */
    public static void queryNotice(Context context, String productId, TCCallBack callback) {
        // Counts notice records for this product and the member id held by XAppData; the callback
        // receives a count rather than records.
        TCCountTask task = new TCCountTask(context);
        task.builder().addOperationId(QUERY_NOTICE)

                .addQueryParams("ProductId", "MemberId")
                .addQueryValues(productId, XAppData.getInstance().getId())
        ;

        task.setDescription("查询-产品到货通知数量");
        task.execute(callback);
    }

    /**
     * Builds the notice bean from the product id and the current member id from XAppData, then
     * sends it as a new ProductNotice record.
     */
    public static void addNotice(Context context, String id, TCCallBack callback) {
        ProductNoticeBean bean = new ProductNoticeBean();
        bean.setProductId(id);
        bean.setMemberId(XAppData.getInstance().getId());

        TCAddTask task = new TCAddTask(context);
        task.builder()
                .addOperationId(ADD_NOTICE)
                .addTableName(TABLE_NOTICE)

                .addRequest(bean)
        ;

        task.setDescription("新增-产品到货通知");
        task.execute(callback);
    }

    /**
     * 热搜
     *
     * @param context
     * @param callback
     */
    public static void querySearch(Context context, TCCallBack callback) {
        // No index or filter is added; results are ordered by Count descending, so the most
        // frequent searches come first.
        TCReadsTask task = new TCReadsTask(context);
        task.builder().addOperationId(QUERY_SEARCH)

                .addLimits("Id", "Keyword", "HightLight", "DateTime")

                .addDescParams("Count");

        task.setDescription("查询-热门搜索");
        task.execute(callback);
    }

    /**
     * 热搜+1
     *
     * @param context
     * @param keyword
     * @param callback
     */
    public static void addSearch(Context context, String keyword, TCCallBack callback) {
        // Only the keyword is set on the bean before it is sent as a new Search record.
        SearchBean bean = new SearchBean();
        bean.setKeyword(keyword);

        TCAddTask task = new TCAddTask(context);
        task.builder()
                .addOperationId(ADD_SEARCH)
                .addTableName(TABLE_SEARCH)

                .addRequest(bean)
        ;

        task.setDescription("新增-搜索记录");
        task.execute(callback);
    }
}
