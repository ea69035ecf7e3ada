/*
 * Mutable chip whose Id is either a member id or a topic id, depending on Type, so Id only has
 * meaning when read together with Type. An unset Type is 0, and setType accepts any int without a
 * check.
 */
package com.zendaren.babymarket.bean;

/**
 * A chip of a trend: Type 0 is an "@member" (Id = member id), Type 1 a "#topic#" (Id = topic id).
 * Name is the text shown.
 */
public class TrendAiteTopicBean {
    private String Id;
    private String Name;
    private int Type;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
