/*
 * Holds one gallery picture's file name, its path or its server image id, plus the bitmap that
 * createBitmap decodes from path. The bitmap stays null until that call.
 */
package takecare.bean;

import android.graphics.Bitmap;

import takecare.util.ImageLoaderUtil;

/**
 * One picture of a TCImgGallery: a local file (name and path) or a server image id. The bitmap
 * is made off the main thread by TCImgGalleryAdapter.update().
 */
public class TCBitmapBean {

    private String name;
    private String path;
    private String imgId;
    private Bitmap bitmap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Decodes the file scaled down to at most 1024 pixels a side; a missing file leaves it null.
     */
    public void createBitmap() {
        // Each call replaces the field with a fresh decode of the current path, so set path first.
        bitmap = ImageLoaderUtil.decodeFile(path, 1024);
    }

    /**
     * Nothing to make: uploads send the file at path itself (TCRelevancyBean).
     */
    public void createBinaryStr() {
    }
}
