/*
 * Read-only holder of one bulletin row: Type and Title are shown, and LinkTypeKey with KeyWord,
 * ProductId, SubjectId and Url describe the tap target. No field has a setter.
 */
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

    public String getTitle() {
        return Title;
    }

    public String getLinkTypeKey() {
        return LinkTypeKey;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public String getUrl() {
        return Url;
    }
}
