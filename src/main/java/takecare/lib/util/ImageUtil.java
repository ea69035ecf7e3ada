/*
 * Launches other apps' picture screens by intent and hands back the file paths where their results
 * will appear, plus a local QR encoder. The camera and crop screens get FileProvider URIs with
 * read and write grants. Gallery copies and crop output go to cache files from newCacheFile. Every
 * launcher casts the context to Activity, so it must be one, and the caller matches each result by
 * its request code.
 */
package takecare.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Pictures: camera, gallery and crop screens, and QR codes. The screens answer in the caller's
 * onActivityResult with these request codes: camera 2 (startImageCamera3: 5), gallery 3
 * (startImageGallery2: 6), crop 4 (startImageCrop2: 7). Files reach the other apps through the
 * FileProvider of authority "<package>.fileprovider" (paths in res/xml/tc_file_paths.xml).
 */
public class ImageUtil {

    /**
     * Takes a photo into a new file of the directory.
     *
     * @return the file's name and full path, or null when the directory cannot be made
     */
    public static String[] startImageCamera(Context context, String dirPath) {
        File dir = new File(dirPath);
        // An existing directory passes; otherwise mkdirs must succeed, or no camera is started.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Named from the current time, with a .jpg ending.
        String fileName = TimeUtil.getYYYYMMDDHHMMSS() + ".jpg";
        File file = new File(dir, fileName);
        // The photo is written to file only after the camera screen returns with request code 2,
        // so the returned path may not exist yet.
        startCamera(context, file, 2);
        return new String[]{fileName, file.getPath()};
    }

    public static void startImageCamera2(Context context, String filePath) {
        // Unlike startImageCamera, the caller picks the path; startCamera makes a missing parent
        // directory.
        startCamera(context, new File(filePath), 2);
    }

    public static void startImageCamera3(Context context, String filePath) {
        startCamera(context, new File(filePath), 5);
    }

    public static void startImageGallery(Context context) {
        startGallery(context, 3);
    }

    public static void startImageGallery2(Context context) {
        startGallery(context, 6);
    }

    /**
     * @return the path of the picture picked in the gallery (copied into the cache when the gallery
     * gives no file), or null when it cannot be read
     */
    public static String getGalleryImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // A file URI already names a path on disk and is returned as is.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content URI has no usable path, so its bytes are copied into a new cache file.
        File file = newCacheFile(context, "gallery_");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; both streams
            // close automatically.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.e("gallery picture unreadable: " + e.getMessage());
            return null;
        }
        return file.getPath();
    }

    /**
     * Crops the picture to a size x size square.
     *
     * @return the path the cropped picture is written to
     */
    public static String startImageCrop(Context context, String path, int size) {
        return startCrop(context, path, size, size, 4);
    }

    /**
     * Crops the picture to width x height.
     *
     * @return the path the cropped picture is written to
     */
    public static String startImageCrop2(Context context, String path, int width, int height) {
        return startCrop(context, path, width, height, 7);
    }

    /**
     * @return a black on white QR code of size x size pixels, or null when the content does not fit
     */
    public static Bitmap createQRCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of one module around the code instead of the library default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            LogUtil.e("QR code: " + e.getMessage());
            return null;
        }
        // Row-major pixels: a size of 200 needs 40,000 ints, with pixel (x, y) at y * 200 + x.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 uses 4 bytes a pixel, so the 200 example takes 160,000 bytes.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private static void startCamera(Context context, File file, int requestCode) {
        File dir = file.getParentFile();
        // Creates the parent directory when it is missing, so the camera has a place to write.
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full-size photo to this URI, so the caller reads
        // the file rather than the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(context, file));
        // The grants let the camera app write through the content URI of this app's provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private static void startGallery(Context context, int requestCode) {
        // Picks from the shared image store; getGalleryImagePath reads the data URI of the answer.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private static String startCrop(Context context, String path, int width, int height, int requestCode) {
        // A fresh cache file for the result, named from the current time.
        File output = newCacheFile(context, "crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source picture is shared through the provider too, so it must lie under the
        // configured paths.
        intent.setDataAndType(getUri(context, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY fix the ratio, outputX and outputY the size: startImageCrop(ctx, p,
        // 300) asks for a 1:1 crop scaled to 300 x 300.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // With return-data false the picture goes to the output URI rather than into the result
        // Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(context, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, requestCode);
        // Returned at launch, so the caller keeps it until the result with code 4 or 7 arrives.
        return output.getPath();
    }

    private static Uri getUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured roots.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static File newCacheFile(Context context, String prefix) {
        // External cache first; getExternalCacheDir returns null when shared storage is
        // unavailable, and then the internal cache is used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, prefix + TimeUtil.getYYYYMMDDHHMMSS() + ".jpg");
    }
}
