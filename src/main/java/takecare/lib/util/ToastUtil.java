/*
 * Keeps the last toast in a static field and cancels it before making the next, so rapid calls do
 * not queue up. The toast is made with the application context, so the field never holds a
 * screen's Context.
 */
package takecare.lib.util;

import android.content.Context;
import android.widget.Toast;

import takecare.lib.base.BaseApplication;

/**
 * Short toasts; a new one replaces the one still showing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String text) {
        show(BaseApplication.getContext(), text);
    }

    public static void show(int resId) {
        show(BaseApplication.getContext(), resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
