/*
 * Hands out one lazily created instance, with creation synchronized so two threads cannot make
 * two. Its getOriginalPath names the picture folder.
 */
package takecare.net.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import takecare.lib.base.BaseApplication;

/**
 * Where pictures taken for upload are kept.
 */
public class TCImagePathManager {

    private static TCImagePathManager instance;

    public static synchronized TCImagePathManager getInstance() {
        if (instance == null) {
            instance = new TCImagePathManager();
        }
        return instance;
    }

    /**
     * A writable directory, made when missing, ending with a separator.
     */
    public String getOriginalPath() {
        Context context = BaseApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available. The fallback is a
        // pictures folder under the app's internal files.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, as in ".../Pictures/" +
        // "a.jpg".
        return dir.getAbsolutePath() + File.separator;
    }
}
