/*
 * Read-only holder of a WeChat user's MemberId, OpenId and UnionId. Because it is Serializable,
 * the whole object can travel in an Intent or Bundle.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * The WeChat user that a WeChat log-in created. MemberId is the all-zero GUID when no member is
 * bound.
 */
public class WeixinUserBean implements Serializable {
    private String MemberId;
    private String OpenId;
    private String UnionId;

    public String getMemberId() {
        return MemberId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getUnionId() {
        return UnionId;
    }
}
