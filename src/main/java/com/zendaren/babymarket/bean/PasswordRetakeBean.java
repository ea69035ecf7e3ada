/*
 * Holds the string fields of a password reset: a mobile number, a check code and its check result,
 * a new password entered twice, a member id and a Formal value, each with a plain getter and
 * setter. Nothing here validates or links the fields. Every value starts as null and stays as set.
 */
package com.zendaren.babymarket.bean;

public class PasswordRetakeBean {

    private String Id;
    private String Mobile;
    private String Check_Code;
    private String Check;
    /**
     * Password_New and Password_Check are kept as two separate strings, and no method here
     * compares them, so any match check happens in the caller.
     */
    private String Password_New;
    private String Password_Check;
    private String MemberId;
    private String Formal;

    public String getFormal() {
        return Formal;
    }

    public void setFormal(String formal) {
        Formal = formal;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCheck_Code() {
        return Check_Code;
    }

    public void setCheck_Code(String check_Code) {
        Check_Code = check_Code;
    }

    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        Check = check;
    }

    public String getPassword_New() {
        return Password_New;
    }

    public void setPassword_New(String password_New) {
        Password_New = password_New;
    }

    public String getPassword_Check() {
        return Password_Check;
    }

    public void setPassword_Check(String password_Check) {
        Password_Check = password_Check;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    @Override
    public String toString() {
        // Lists all eight fields with Formal last, even though its accessors come first. String
        // concatenation prints any unset field as the word null inside the quotes.
        return "PasswordRetakeBean{" +
                "Id='" + Id + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Check_Code='" + Check_Code + '\'' +
                ", Check='" + Check + '\'' +
                ", Password_New='" + Password_New + '\'' +
                ", Password_Check='" + Password_Check + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Formal='" + Formal + '\'' +
                '}';
    }
}
