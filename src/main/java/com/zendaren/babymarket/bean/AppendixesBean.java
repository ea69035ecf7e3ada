/*
 * Extends TCAppendixesBean with product attachment details: image id, name, subtitle, several
 * prices and the stock count. The sale, zero-purchase and bundle prices stay strings, so any
 * arithmetic or formatting is up to callers. Only Inv is numeric.
 */
package com.zendaren.babymarket.bean;

import takecare.net.bean.TCAppendixesBean;

public class AppendixesBean extends TCAppendixesBean {
    private String ImgId; //图片ID，来自产品附件的product的ID
    private String Name; //用户或用户证件姓名
    private String SalePrice; //原始交易价格
    private String LYPrice; //零元购产品的价格
    private String Subtitle; //副标题
    private String AccPrice; //搭配购产品价格
    /**
     * A primitive int, so an absent stock value reads as 0 rather than null.
     */
    private int Inv; //产品库存

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public int getInv() {
        return Inv;
    }

    public void setInv(int inv) {
        Inv = inv;
    }

    public String getLYPrice() {
        return LYPrice;
    }

    public void setLYPrice(String LYPrice) {
        this.LYPrice = LYPrice;
    }

    public String getAccPrice() {
        return AccPrice;
    }

    public void setAccPrice(String accPrice) {
        AccPrice = accPrice;
    }

    @Override
    public String toString() {
        // Prints only the fields declared here, none inherited from TCAppendixesBean.
        return "AppendixesBean{" +
                "ImgId='" + ImgId + '\'' +
                ", Name='" + Name + '\'' +
                ", SalePrice='" + SalePrice + '\'' +
                ", LYPrice='" + LYPrice + '\'' +
                ", Subtitle='" + Subtitle + '\'' +
                ", AccPrice='" + AccPrice + '\'' +
                ", Inv=" + Inv +
                '}';
    }


}
