/*
 * Plain Serializable record of five string fields, each with a getter and setter and no logic.
 * Every value, Delete included, is kept as text exactly as set, with no parsing or checks.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class CollectExpressBean implements Serializable {
    private String Delete;
    private String ExpressCompanyId;
    private String ExpressName;
    private String ShopId;
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        this.ShopId = shopId;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        this.ExpressCompanyId = expressCompanyId;
    }

    public String getDelete() {
        return Delete;
    }

    public void setDelete(String delete) {
        this.Delete = delete;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        this.ExpressName = expressName;
    }


}
