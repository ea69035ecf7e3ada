package com.zendaren.babymarket.bean;

/**
 * One row of the home bulletin flipper (table Notice); the link fields are routed like a
 * BannerBean.
 */
public class HomeBulletinBean {
    private String Type; // 类型标签
    private String Title; // 标题
    private String LinkTypeKey;
    private String KeyWord;
    private String ProductId;
    private String SubjectId;
    private String Url;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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
}
