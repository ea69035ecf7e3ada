/*
 * Holds one message record as plain string fields with a getter and setter for each, plus a
 * toString that renders every field for logging or debugging. Nothing is parsed, validated or
 * derived: each getter returns exactly what its setter last stored, or null if it was never set.
 * Sender and receiver are each described by separate id, name and type fields, and a message can
 * point at a related object through the three Relevancy fields. The class is neither Parcelable
 * nor Serializable, so passing it between Android components needs some other form.
 */
package com.zendaren.babymarket.bean;

public class MessageBean {
    /**
     * Every field, including times and flags, is kept as a String, so callers do any date, number
     * or boolean parsing themselves.
     */
    private String Id;//String 消息Id
    /**
     * Type, MessageMainTypeKey and MessageTypeKey are independent fields; no method here derives
     * one from another or checks that they agree.
     */
    private String Type;//String 消息类型
    private String RelevancyId;//String 关联对象id
    private String RelevancyName;//String 关联对象名称
    private String RelevancyType;//String 关联类型
    private String Content;//String 消息内容text
    private String SendAt;//String 发送时间
    /**
     * The read state is raw text rather than a boolean; this class never interprets it, so its
     * accepted values are set by whoever fills the bean.
     */
    private String IsReaded;//String 是否已读
    private String SenderId;//String 消息发送人
    private String SenderName;//String 消息发送人名称
    private String SenderType;//String 发送人类型
    private String ReceiverType;//String 接收人类型
    private String ReceiverId;//String 消息接收人
    private String ReceiverName;//String 消息接收人名称
    private String MessageMainTypeKey;//消息主类型
    private String MessageTypeKey;//消息类型
    private String UserImgId;//String 用户头像
    private String NoteImgId;//String 新闻对应图片

    public String getId() {
        return Id;
    }

    /**
     * Setters store the given reference without checks, so null and empty strings pass straight
     * through to the getters.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getRelevancyName() {
        return RelevancyName;
    }

    public void setRelevancyName(String relevancyName) {
        RelevancyName = relevancyName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSendAt() {
        return SendAt;
    }

    public void setSendAt(String sendAt) {
        SendAt = sendAt;
    }

    public String getRelevancyType() {
        return RelevancyType;
    }

    public void setRelevancyType(String relevancyType) {
        RelevancyType = relevancyType;
    }

    public String getRelevancyId() {
        return RelevancyId;
    }

    public void setRelevancyId(String relevancyId) {
        RelevancyId = relevancyId;
    }

    public String getIsReaded() {
        return IsReaded;
    }

    public void setIsReaded(String isReaded) {
        IsReaded = isReaded;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderType() {
        return SenderType;
    }

    public void setSenderType(String senderType) {
        SenderType = senderType;
    }

    public String getReceiverType() {
        return ReceiverType;
    }

    public void setReceiverType(String receiverType) {
        ReceiverType = receiverType;
    }

    public String getReceiverId() {
        return ReceiverId;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getMessageMainTypeKey() {
        return MessageMainTypeKey;
    }

    public void setMessageMainTypeKey(String messageMainTypeKey) {
        MessageMainTypeKey = messageMainTypeKey;
    }

    public String getMessageTypeKey() {
        return MessageTypeKey;
    }

    public void setMessageTypeKey(String messageTypeKey) {
        MessageTypeKey = messageTypeKey;
    }

    public String getUserImgId() {
        return UserImgId;
    }

    public void setUserImgId(String userImgId) {
        UserImgId = userImgId;
    }

    public String getNoteImgId() {
        return NoteImgId;
    }

    public void setNoteImgId(String noteImgId) {
        NoteImgId = noteImgId;
    }

    /**
     * Lists all eighteen fields in declaration order, each wrapped in single quotes; a null field
     * prints as 'null', which cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "Id='" + Id + '\'' +
                ", Type='" + Type + '\'' +
                ", RelevancyId='" + RelevancyId + '\'' +
                ", RelevancyName='" + RelevancyName + '\'' +
                ", RelevancyType='" + RelevancyType + '\'' +
                ", Content='" + Content + '\'' +
                ", SendAt='" + SendAt + '\'' +
                ", IsReaded='" + IsReaded + '\'' +
                ", SenderId='" + SenderId + '\'' +
                ", SenderName='" + SenderName + '\'' +
                ", SenderType='" + SenderType + '\'' +
                ", ReceiverType='" + ReceiverType + '\'' +
                ", ReceiverId='" + ReceiverId + '\'' +
                ", ReceiverName='" + ReceiverName + '\'' +
                ", MessageMainTypeKey='" + MessageMainTypeKey + '\'' +
                ", MessageTypeKey='" + MessageTypeKey + '\'' +
                ", UserImgId='" + UserImgId + '\'' +
                ", NoteImgId='" + NoteImgId + '\'' +
                '}';
    }
}
