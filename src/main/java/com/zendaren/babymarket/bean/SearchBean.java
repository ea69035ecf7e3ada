/*
 * Stores one search keyword as an ORMLite table row and is also Serializable. Every column,
 * including count, time and highlight flag, is kept as a string. Id is marked id = true, which
 * makes it the primary key, so each Id names at most one row.
 */
package com.zendaren.babymarket.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import takecare.lib.util.StringUtil;

/**
 * 搜索
 */
@DatabaseTable
public class SearchBean implements Serializable {
    /**
     * Id
     */
    @DatabaseField(id = true)
    private String Id;

    /**
     * Keyword
     */
    @DatabaseField
    private String Keyword;

    /**
     * Count
     */
    @DatabaseField
    private String Count;

    /**
     * 搜索记录吗
     */
    @DatabaseField
    private String History;

    /**
     * 最后搜索时间
     */
    @DatabaseField
    private String DateTime;

    /**
     * 是否高亮标识
     */
    @DatabaseField
    private String HightLight;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getHistory() {
        return History;
    }

    public void setHistory(String history) {
        History = history;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getHightLight() {
        // Returns the raw stored flag; isHightLight gives the boolean reading of it.
        return HightLight;
    }

    public boolean isHightLight() {
        // Interprets the stored HightLight string through StringUtil.isTrue rather than comparing
        // it here.
        return StringUtil.isTrue(HightLight);
    }

    public void setHightLight(String hightLight) {
        HightLight = hightLight;
    }

    @Override
    public String toString() {
        return "SearchBean{" +
                "Id='" + Id + '\'' +
                ", Keyword='" + Keyword + '\'' +
                ", Count='" + Count + '\'' +
                ", History='" + History + '\'' +
                ", DateTime='" + DateTime + '\'' +
                ", HightLight='" + HightLight + '\'' +
                '}';
    }
}
