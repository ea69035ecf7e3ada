/*
 * Holds one shipping fee as a double, which is 0.0 when never set; toString quotes it like a
 * string.
 */
package com.zendaren.babymarket.bean;

public class ProductExpressBean {

    private double Express_Fee; //快递费用

    public double getExpress_Fee() {
        return Express_Fee;
    }

    public void setExpress_Fee(double Express_Fee) {
        this.Express_Fee = Express_Fee;
    }

    @Override
    public String toString() {
        return "ProductExpressBean{" +
                "Express_Fee='" + Express_Fee + '\'' +
                '}';
    }
}
