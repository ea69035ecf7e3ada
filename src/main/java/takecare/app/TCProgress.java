/*
 * Holds one static progress dialog: show reuses it for the same activity or replaces it for
 * another, and dismiss closes it and always clears the field, so the next show builds a fresh one.
 */
package takecare.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The one blocking progress dialog of the app. Chained requests call show again while it is up,
 * and dismiss needs no context, so the dialog is kept here.
 */
public class TCProgress {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        // Wrappers such as a themed context are unwrapped until an Activity is reached; a context
        // that is not an activity ends as a plain Context and shows nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog needs a window of a live activity.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == context) {
                return;
            }
            dismiss();
        }
        dialog = new ProgressDialog(context);
        dialog.setOwnerActivity((Activity) context);
        dialog.setMessage("加载中...");
        // Neither back nor an outside touch closes it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog == null) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // The window of a destroyed activity is already gone.
        if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
