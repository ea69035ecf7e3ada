/*
 * Read-only holder of a topic's id, text, image id and description. Because it is Serializable,
 * the whole topic can be passed in an Intent or Bundle.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * A topic that trends can be tagged with (table Sign).
 */
public class TopicBean implements Serializable {
    private String Id;
    private String Content; // 话题
    private String ImgId; // 图片
    private String Description; // 描述

    public String getId() {
        return Id;
    }

    public String getContent() {
        return Content;
    }

    public String getImgId() {
        return ImgId;
    }

    public String getDescription() {
        return Description;
    }
}
