/*
 * Holds the sign-up details of a micro-mall member: contact phone and verification code, referral
 * code, shop name and address, business description, five image ids, agreement flag and post id.
 * Every value is a String with a plain getter and setter, and no field is checked or defaulted.
 * The bean is Serializable, so it can be passed whole, for example as an Intent extra.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

/**
 * Serializable with no transient fields, so all eighteen string fields are written and restored by
 * Java serialization.
 */
public class WeMallMemberBean implements Serializable {
    /**
     * The fields have no access modifier, so any class in com.zendaren.babymarket.bean can read
     * and write them directly, without the setters.
     */
    String Id;// 微商城会员主键
    String MemberId;// 微商城会员
    String Phone;// 手机号码
    String CodeInput;// 手机验证码
    String CheckCode;// 分销商推荐码
    String Name;// 姓名
    String ShopName;// 店名
    String ShopAddressId;// 预留地区ID
    String Street;// 预留地址
    String FullAddress;// 完整地址
    String ManagementSituation;// 经营情况
    String Img1Id;// 协议签章图片ID
    String Img2Id;// 门店/执照图片ID
    String Img3Id;// 店内经营图片ID
    String Img4Id;// 店外图片ID
    String Agree;// 同意协议
    String Img5Id;// 补充图片ID
    String PostId;// 岗位ID
    /**
     * Accessors are plain pass-throughs. Unlike the getters in TrendDiscussBean, unset fields come
     * back as null.
     */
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCodeInput() {
        return CodeInput;
    }

    public void setCodeInput(String codeInput) {
        CodeInput = codeInput;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopAddressId() {
        return ShopAddressId;
    }

    public void setShopAddressId(String shopAddressId) {
        ShopAddressId = shopAddressId;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getManagementSituation() {
        return ManagementSituation;
    }

    public void setManagementSituation(String managementSituation) {
        ManagementSituation = managementSituation;
    }

    public String getImg1Id() {
        return Img1Id;
    }

    public void setImg1Id(String img1Id) {
        Img1Id = img1Id;
    }

    public String getImg2Id() {
        return Img2Id;
    }

    public void setImg2Id(String img2Id) {
        Img2Id = img2Id;
    }

    public String getImg3Id() {
        return Img3Id;
    }

    public void setImg3Id(String img3Id) {
        Img3Id = img3Id;
    }

    public String getImg4Id() {
        return Img4Id;
    }

    public void setImg4Id(String img4Id) {
        Img4Id = img4Id;
    }

    /**
     * Agree is kept as raw text; nothing here turns it into a boolean, so callers must agree on
     * its values.
     */
    public String getAgree() {
        return Agree;
    }

    public void setAgree(String agree) {
        Agree = agree;
    }

    public String getImg5Id() {
        return Img5Id;
    }

    public void setImg5Id(String img5Id) {
        Img5Id = img5Id;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }
}
