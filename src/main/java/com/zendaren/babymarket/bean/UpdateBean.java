/*
 * Carries an app update notice: a numeric version value, a download URL, a version label and a
 * must-update flag. isMustUpdate turns the flag text into a boolean, while getIsMustUpdate still
 * returns the raw text.
 */
package com.zendaren.babymarket.bean;

import takecare.lib.util.StringUtil;

public class UpdateBean {
    /**
     * An int, unlike the string version fields, so it can be compared as a number. It is 0 until
     * set.
     */
    private int VersionValue;
    private String Url;
    private String Version;
    private String IsMustUpdate;

    public int getVersionValue() {
        return VersionValue;
    }

    public void setVersionValue(int versionValue) {
        VersionValue = versionValue;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getIsMustUpdate() {
        return IsMustUpdate;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        IsMustUpdate = isMustUpdate;
    }

    /**
     * How the raw IsMustUpdate text maps to true or false is left entirely to StringUtil.isTrue.
     */
    public boolean isMustUpdate() {
        return StringUtil.isTrue(IsMustUpdate);
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "VersionValue=" + VersionValue +
                ", Url='" + Url + '\'' +
                ", Version='" + Version + '\'' +
                ", IsMustUpdate='" + IsMustUpdate + '\'' +
                '}';
    }
}
