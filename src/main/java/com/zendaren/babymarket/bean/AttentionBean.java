/*
 * Represents one follow relation between two members: ids, time, status, avatars, nicknames,
 * signatures and a deletion flag, all as the server sends them. It extends ContactsData so a
 * contacts list can show it. The avatar, title and subtitle overrides all return the followed
 * member's values: BGZDXTXId, BZGNC and Be_Attention_Sign. getType is fixed at 2, and isAttention
 * compares the status text with "3".
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import takecare.lib.widget.contacts.ContactsData;

public class AttentionBean extends ContactsData {
    /*
    {
        Id:"关注ID（对象用）",
        AttentionId:"关注者ID（会员ID）",
        Be_AttentionId:"被关注者ID（会员ID）",
        CreateTime:"关注时间"
        Status:"关注状态",
        YHMTXId:"用户头像ID（关注者关注时是被关注者 被关注者关注时是关注者）",
        BGZDXTXId:"被关注者头像ID",
        YHNC:"用户昵称（关注者）",
        BZGNC:"被关注者昵称",
        Deleted: "是否被删除",
        Attention_Sign: "关注者签名",
        Be_Attention_Sign: "被关注者签名"
    }
     */

    /**
     * 关注ID（对象用）
     */
    private String Id;
    /**
     * 关注者ID（会员ID）
     */
    private String AttentionId;
    /**
     * 被关注者ID（会员ID）
     */
    private String Be_AttentionId;
    /**
     * 关注时间
     */
    private String CreateTime;
    /**
     * 关注状态
     */
    private String Status;
    /**
     * 用户头像ID（关注者关注时是被关注者 被关注者关注时是关注者）
     */
    private String YHMTXId;
    /**
     * 被关注者头像ID
     */
    private String BGZDXTXId;
    /**
     * 用户昵称（关注者）
     */
    private String YHNC;
    /**
     * 被关注者昵称
     */
    private String BZGNC;
    /**
     * 是否被删除
     */
    private String Deleted;
    /**
     * 关注者签名
     */
    private String Attention_Sign;
    /**
     * 被关注者签名
     */
    private String Be_Attention_Sign;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAttentionId() {
        return AttentionId;
    }

    public void setAttentionId(String attentionId) {
        AttentionId = attentionId;
    }

    public String getBe_AttentionId() {
        return Be_AttentionId;
    }

    public void setBe_AttentionId(String be_AttentionId) {
        Be_AttentionId = be_AttentionId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getYHMTXId() {
        return YHMTXId;
    }

    public void setYHMTXId(String YHMTXId) {
        this.YHMTXId = YHMTXId;
    }

    public String getBGZDXTXId() {
        return BGZDXTXId;
    }

    public void setBGZDXTXId(String BGZDXTXId) {
        this.BGZDXTXId = BGZDXTXId;
    }

    public String getYHNC() {
        return YHNC;
    }

    public void setYHNC(String YHNC) {
        this.YHNC = YHNC;
    }

    public String getBZGNC() {
        return BZGNC;
    }

    public void setBZGNC(String BZGNC) {
        this.BZGNC = BZGNC;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    public String getAttention_Sign() {
        return Attention_Sign;
    }

    public void setAttention_Sign(String attention_Sign) {
        Attention_Sign = attention_Sign;
    }

    public String getBe_Attention_Sign() {
        return Be_Attention_Sign;
    }

    public void setBe_Attention_Sign(String be_Attention_Sign) {
        Be_Attention_Sign = be_Attention_Sign;
    }

    /**
     * Always returns the followed member's avatar id, BGZDXTXId; YHMTXId plays no part in what the
     * list displays.
     */
    @Override
    public String getHeadImgId() {
        return BGZDXTXId;
    }

    /**
     * The title is the followed member's nickname, BZGNC, not the follower's YHNC.
     */
    @Override
    public String getTitleStr() {
        return BZGNC;
    }

    @Override
    public String getSubtitleStr() {
        // The subtitle is the followed member's signature, and is null if the server sent none.
        return Be_Attention_Sign;
    }

    @Override
    public int getType() {
        // Returns the constant 2 for every instance, whatever Status or Deleted hold.
        return 2;
    }

    /**
     * True only when Status is exactly "3". TextUtils.equals treats a null Status as unequal, so a
     * null status gives false.
     */
    public boolean isAttention() {
        return TextUtils.equals(Status, "3");
    }

    @Override
    public String toString() {
        // Lists only the twelve fields declared here, not any inherited ContactsData state.
        return "AttentionBean{" +
                "Id='" + Id + '\'' +
                ", AttentionId='" + AttentionId + '\'' +
                ", Be_AttentionId='" + Be_AttentionId + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Status='" + Status + '\'' +
                ", YHMTXId='" + YHMTXId + '\'' +
                ", BGZDXTXId='" + BGZDXTXId + '\'' +
                ", YHNC='" + YHNC + '\'' +
                ", BZGNC='" + BZGNC + '\'' +
                ", Deleted='" + Deleted + '\'' +
                ", Attention_Sign='" + Attention_Sign + '\'' +
                ", Be_Attention_Sign='" + Be_Attention_Sign + '\'' +
                '}';
    }
}
