/*
 * Exposes only the id of an attachment row, and it has no setter.
 */
package com.zendaren.babymarket.bean;

/**
 * An attachment of a product (table Attachments); its id is also the image id.
 */
public class AttachmentBean {
    private String Id;

    public String getId() {
        return Id;
    }
}
