/*
 * Serializable carrier for changing a pay password: the member and mobile number, a check code and
 * its result, and the new code entered twice, each with a bare getter and setter. Every field is a
 * String, so default serialization covers all of them and no parsing happens here.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class PayCodeBean implements Serializable{

    private String Id;//校验结果Id
    private String MemberId;//用戶Id
    private String Mobile;//手机号
    private String CheckCode;//验证码
    private String Check;//校验结果
    private String NewCode;//要设置成为新密码
    private String CheckPassword;//验证设置成为新密码

    public String getId() {
        return Id;
    }

    /**
     * The parameter has the same name as the field, which is why this. is required; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String CheckCode) {
        this.CheckCode = CheckCode;
    }

    public String getCheck() {
        return Check;
    }

    public void setCheck(String Check) {
        this.Check = Check;
    }

    public String getNewCode() {
        return NewCode;
    }

    public void setNewCode(String NewCode) {
        this.NewCode = NewCode;
    }

    public String getCheckPassword() {
        return CheckPassword;
    }

    public void setCheckPassword(String CheckPassword) {
        this.CheckPassword = CheckPassword;
    }

    @Override
    public String toString() {
        return "PayCodeBean{" +
                "Id='" + Id + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", CheckCode='" + CheckCode + '\'' +
                ", Check='" + Check + '\'' +
                ", NewCode='" + NewCode + '\'' +
                ", CheckPassword='" + CheckPassword + '\'' +
                '}';
    }
}
