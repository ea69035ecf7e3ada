/*
 * Carries the ids that tie a WeChat account to a member. Id, Mobile and WeChatOpendId can be set
 * and read, UnionId and InvitationCode can only be set, and MemberId and NickName can only be
 * read, so those last two never get a value from this class's own code.
 */
package com.zendaren.babymarket.bean;

/**
 * Link between a WeChat account and a member.
 */
public class WeChatMemberBean {
    private String Id;
    private String MemberId;
    private String Mobile;
    private String UnionId;
    private String WeChatOpendId;
    private String InvitationCode; // 邀请码
    private String NickName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getWeChatOpendId() {
        return WeChatOpendId;
    }

    public void setWeChatOpendId(String weChatOpendId) {
        WeChatOpendId = weChatOpendId;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getNickName() {
        return NickName;
    }
}
