/*
 * Reads strings, colours, drawables and arrays through BaseApplication.getContext(), so callers
 * need no Context of their own. Every call depends on that method returning a usable Context.
 * ContextCompat chooses the themed lookup or the older one for the running platform.
 */
package takecare.lib.util;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import takecare.lib.base.BaseApplication;

/**
 * The application's resources, for code without a Context.
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getContext().getResources().getStringArray(resId);
    }

    /**
     * The caller recycles the array.
     */
    public static TypedArray obtainTypedArray(int resId) {
        return BaseApplication.getContext().getResources().obtainTypedArray(resId);
    }
}
