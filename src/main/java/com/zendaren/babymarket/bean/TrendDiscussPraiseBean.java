/*
 * Read-only holder of the praising member's id; it is Serializable, so it can go whole into an
 * Intent or Bundle.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * A praise of a trend comment (subtable Compliment_List).
 */
public class TrendDiscussPraiseBean implements Serializable {
    private String MemberId; // 点赞人

    public String getMemberId() {
        return MemberId;
    }
}
