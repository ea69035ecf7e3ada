/*
 * Holds one logistics company record as string fields with plain getters and setters. Nothing is
 * checked: each field stays null until set, and any value, including an empty string, is kept as
 * given.
 */
package com.zendaren.babymarket.bean;

public class LogisticsCompanyBean {
    private String Id;
    private String Name;
    private String Code;
    private String PX;
    private String Express_imgId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getPX() {
        return PX;
    }

    public void setPX(String PX) {
        this.PX = PX;
    }

    public String getExpress_imgId() {
        return Express_imgId;
    }

    public void setExpress_imgId(String express_imgId) {
        Express_imgId = express_imgId;
    }

    @Override
    public String toString() {
        // Builds a debug string of all five fields; a null field prints as the text null, which is
        // how string concatenation converts it.
        return "LogisticsCompanyBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Code='" + Code + '\'' +
                ", PX='" + PX + '\'' +
                ", Express_imgId='" + Express_imgId + '\'' +
                '}';
    }
}
