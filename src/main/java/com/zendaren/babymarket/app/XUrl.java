/*
 * Builds every address from the server address read from the preferences at call time, so a
 * changed server takes effect on the next call.
 */
package com.zendaren.babymarket.app;

/**
 * Addresses of the web pages the server serves under web/.
 */
public class XUrl {

    private static String page(String name, String id) {
        // Example: with server address A and id 12, goods-detail gives A followed by
        // "web/goods-detail.html?id=12", and a null id drops the query. No slash is added, so the
        // server address must end with one.
        return XAppData.getInstance().getServerAddress() + "web/" + name + ".html" + (id == null ? "" : "?id=" + id);
    }

    /**
     * A page to share: "product-detail", "dynamic-detail" or "download". The flag and the extra
     * select nothing; every caller gets the same page.
     */
    public static String getShareUrl(String page, boolean inApp, String id, String extra) {
        return page(page, id);
    }

    public static String getGoodsDetailUrl(String productId) {
        return page("goods-detail", productId);
    }

    public static String getSaleDetailUrl(String specialId) {
        return page("sale-detail", specialId);
    }

    public static String getServiceClauseUrl() {
        return page("service-clause", null);
    }

    public static String getRefundRuleUrl() {
        return page("refund-rule", null);
    }

    public static String getShareRuleUrl() {
        return page("share-rule", null);
    }

    public static String getCrowdfundingRuleUrl(String crowdfundingId) {
        return page("crowdfunding-rule", crowdfundingId);
    }
}
