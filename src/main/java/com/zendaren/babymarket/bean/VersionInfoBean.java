/*
 * Holds the platform key, main and sub version strings and member id that describe the client's
 * installed version. The bean is Serializable and has only plain accessors and a toString that
 * prints every field.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable{
    private String PhoneSystemKey;//手机系统：Android或IOS
    private String Version;//主版本号
    private String SubVersion;//次版本号
    private String MemberId;//用户ID

    public String getPhoneSystemKey() {
        return PhoneSystemKey;
    }

    public void setPhoneSystemKey(String phoneSystemKey) {
        PhoneSystemKey = phoneSystemKey;
    }

    /**
     * Version and SubVersion are kept as separate strings. Nothing here joins or compares them.
     */
    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getSubVersion() {
        return SubVersion;
    }

    public void setSubVersion(String subVersion) {
        SubVersion = subVersion;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    @Override
    public String toString() {
        // Prints raw values, so unset fields appear as "null".
        return "VersionInfoBean{" +
                "PhoneSystemKey='" + PhoneSystemKey + '\'' +
                ", Version='" + Version + '\'' +
                ", SubVersion='" + SubVersion + '\'' +
                ", MemberId='" + MemberId + '\'' +
                '}';
    }
}
