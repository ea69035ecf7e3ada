/*
 * Contract for a trend entry's display data: author, time, subject and content text, images, the
 * getAiteData list, collect and praise state with praise add and remove, type, hot topic and goods
 * details.
 */
package com.zendaren.babymarket.activity.main.trend;

import java.util.List;

public interface ITrendData {

    List<String> getAiteData();

    String getContentStr();

    String getSubjectStr();

    String getNameStr();

    String getTimeStr();

    String getHeadImgId();

    boolean isCollect();

    boolean isPraise();

    void addPraise(Object praise);

    void removePraise();

    List<String> getTrendImgs();

    int getTrendType();

    boolean hasHot();

    String getHotName();

    String getHotContent();

    String getGoodsDescription();

    String getGoodsName();

    String getGoodsImg();

}
