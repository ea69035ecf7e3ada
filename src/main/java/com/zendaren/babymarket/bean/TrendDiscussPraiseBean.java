package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * A praise of a trend comment (subtable Compliment_List).
 */
public class TrendDiscussPraiseBean implements Serializable {
    private String Id;
    private String MemberId; // 点赞人

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }
}
