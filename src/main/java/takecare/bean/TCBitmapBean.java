package takecare.bean;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import takecare.util.ImageLoaderUtil;

/**
 * One picture of a TCImgGallery: a local file (name and path) or a server image id. The bitmap
 * and the upload text are made off the main thread by TCImgGalleryAdapter.update().
 */
public class TCBitmapBean {

    private String name;
    private String path;
    private String imgId;
    private Bitmap bitmap;
    private String binaryStr;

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
        bitmap = ImageLoaderUtil.decodeFile(path, 1024);
    }

    /**
     * The picture as Base64 text of a JPEG, the form the server takes for uploads.
     */
    public void createBinaryStr() {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        binaryStr = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
