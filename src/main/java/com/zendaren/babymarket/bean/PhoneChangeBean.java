/*
 * Request body for a phone number change, filled through setters. MemberId and OldNum can only be
 * written, while NewNum and InputCode can also be read back from the same object.
 */
package com.zendaren.babymarket.bean;

/**
 * Request to change the member's phone number (table PhoneChangeBill).
 */
public class PhoneChangeBean {
    private String MemberId;
    private String OldNum; // 原手机号
    private String NewNum; // 新手机号
    private String InputCode; // 验证码

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setOldNum(String oldNum) {
        OldNum = oldNum;
    }

    public String getNewNum() {
        return NewNum;
    }

    public void setNewNum(String newNum) {
        NewNum = newNum;
    }

    public String getInputCode() {
        return InputCode;
    }

    public void setInputCode(String inputCode) {
        InputCode = inputCode;
    }
}
