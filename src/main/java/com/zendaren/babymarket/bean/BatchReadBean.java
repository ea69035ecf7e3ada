/*
 * Carries the fields of a batch-read record as the sample in the class comment lays out: id,
 * creator id and type, a creation time the server fills by default, and the target message
 * main-type key. All values are strings, and the class is Serializable so it can be passed as a
 * whole object. It holds only plain accessors and a toString over every field.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class BatchReadBean implements Serializable {
    /*
        {
            "Id":"会员ID*",
            "CreatorId":"创建者ID",
            "CreatorType":"创建者类型",
            "CreateTime":"创建时间（默认自动按照当前服务器时间）",
            "MessageMainTypeKey":"目标消息类型KEY"
        }	*
     */

    /**
     * 会员ID*
     */
    private String Id;
    /**
     * 创建者ID
     */
    private String CreatorId;
    /**
     * 创建者类型
     */
    private String CreatorType;
    /**
     * 创建时间（默认自动按照当前服务器时间）
     */
    private String CreateTime;
    /**
     * 目标消息类型KEY
     */
    private String MessageMainTypeKey;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getCreatorType() {
        return CreatorType;
    }

    public void setCreatorType(String creatorType) {
        CreatorType = creatorType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * Selects which main message type the record targets. The key is passed through as text, with
     * no check made here.
     */
    public String getMessageMainTypeKey() {
        return MessageMainTypeKey;
    }

    public void setMessageMainTypeKey(String messageMainTypeKey) {
        MessageMainTypeKey = messageMainTypeKey;
    }

    @Override
    public String toString() {
        // Prints all five fields in declaration order.
        return "BatchReadBean{" +
                "Id='" + Id + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MessageMainTypeKey='" + MessageMainTypeKey + '\'' +
                '}';
    }

}
