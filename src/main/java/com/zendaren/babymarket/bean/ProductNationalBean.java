/*
 * Read-only holder of a country's name; it has no setter.
 */
package com.zendaren.babymarket.bean;

/**
 * Country of origin of a product (table National).
 */
public class ProductNationalBean {
    private String Name;

    public String getName() {
        return Name;
    }
}
