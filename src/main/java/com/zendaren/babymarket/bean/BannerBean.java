/*
 * Holds one banner's image, name and link fields. Name and the link fields have setters, while
 * ImgId and IsHot can only be read or tested.
 */
package com.zendaren.babymarket.bean;

import takecare.lib.util.StringUtil;

/**
 * A banner (table ActivityPoster). LinkTypeKey picks what a tap opens: "1" text search,
 * "2" product, "3" subject, "4" web page, "5" search, "6" activity.
 */
public class BannerBean {
    private String ImgId; // 图片
    private String Name; // 名称
    private String LinkTypeKey; // 链接类型
    private String KeyWord; // 关键字
    private String ProductId; // 商品
    private String SubjectId; // 专题
    private String Url; // 网页地址
    private String IsHot; // 热门, left out of the carousel

    public String getImgId() {
        return ImgId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLinkTypeKey() {
        return LinkTypeKey;
    }

    public void setLinkTypeKey(String linkTypeKey) {
        LinkTypeKey = linkTypeKey;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Converts the stored IsHot text with StringUtil.isTrue instead of exposing the text, so
     * callers get a boolean. Which text counts as true, and how null is treated, is decided by
     * StringUtil.
     */
    public boolean isHot() {
        return StringUtil.isTrue(IsHot);
    }
}
