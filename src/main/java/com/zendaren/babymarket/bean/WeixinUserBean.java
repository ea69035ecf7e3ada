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

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }
}
