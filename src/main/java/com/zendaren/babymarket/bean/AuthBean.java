/*
 * Records one grant of permission from one member to another: creator id and type, grant time, a
 * type key, the grantee's mobile number and a shop name, all as strings. The two-argument
 * constructor builds the minimal form by setting only MemberId and TypeKey. All other fields are
 * filled through setters.
 */
package com.zendaren.babymarket.bean;

public class AuthBean {
    /*
    {
        "Id":"主键",
		"MemberId":"被赋权人ID（会员ID）",
		"CreatorId":"赋权人ID（会员ID）",
		"CreatorType":"赋权方类型",
		"CreateTime":"赋权时间/",
	    "TypeKey":"授权类型"
    }
     */

    /**
     * 主键
     */
    private String	Id;
    /**
     * 被赋权人ID（会员ID）
     */
    private String	MemberId;
    /**
     * 赋权人ID（会员ID）
     */
    private String	CreatorId;
    /**
     * 赋权方类型
     */
    private String	CreatorType;
    /**
     * 赋权时间/
     */
    private String	CreateTime;
    /**
     * 授权人手机号码
     */
    private String  MemberMobile;

    /**
     * 授权类型
     */
    private String TypeKey;
    /**
     * 店铺名
     */
    private String ShopName;

    /**
     * Leaves every field null.
     */
    public AuthBean() {
    }

    /**
     * typeKey is stored as its decimal text, so 2 becomes "2". Every other field stays null,
     * including Id, CreatorId and CreateTime.
     */
    public AuthBean(String memberId, int typeKey) {
        this.MemberId = memberId;
        this.TypeKey = String.valueOf(typeKey);
    }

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
     * Like ShopName, this field is not in the sample structure in the class comment.
     */
    public String getMemberMobile() {
        return MemberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        MemberMobile = memberMobile;
    }

    public String getTypeKey() {
        return TypeKey;
    }

    public void setTypeKey(String typeKey) {
        TypeKey = typeKey;
    }

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	@Override
    public String toString() {
        // Prints all eight fields, including MemberMobile and ShopName.
        return "AuthBean{" +
                "Id='" + Id + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MemberMobile='" + MemberMobile + '\'' +
                ", TypeKey='" + TypeKey + '\'' +
                ", ShopName='" + ShopName + '\'' +
                '}';
    }
    
}
