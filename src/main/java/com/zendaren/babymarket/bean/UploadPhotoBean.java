/*
 * Mutable state of one photo slot: photoTitle is an int resource id, and photoPath stays null
 * until it is set. loadPhoto is a separate flag that callers set themselves, and nothing here
 * keeps it in step with photoPath.
 */
package com.zendaren.babymarket.bean;

/**
 * One slot of the shop application's photo grid: its title (a string resource id, also the slot's
 * identity), and the local path of the photo once one is chosen.
 */
public class UploadPhotoBean {
    private int photoTitle;
    private String photoPath;
    private boolean loadPhoto;

    public int getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoTitle(int photoTitle) {
        this.photoTitle = photoTitle;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isLoadPhoto() {
        return loadPhoto;
    }

    public void setLoadPhoto(boolean loadPhoto) {
        this.loadPhoto = loadPhoto;
    }
}
