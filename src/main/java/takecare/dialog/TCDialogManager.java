/*
 * Builds AlertDialogs and a DatePickerDialog, and keeps the one on screen in a single static field
 * shared by every show method. Each builder goes through show(), which refuses when the context
 * has no live activity, closes the current dialog and stores the new one. showDatePicker repeats
 * those steps itself because it does not use a builder. Button and item listeners wrap the IClick,
 * so a null callback just lets the dialog close. All calls touch views, so they belong on the main
 * thread.
 */
package takecare.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

import takecare.lib.interfaces.IClick;

/**
 * The app's dialogs: tips, confirmations, lists, text input and dates. One dialog is shown at a
 * time; showing another one closes the current one, and dismiss closes it from anywhere. Each
 * IClick gets the message, the chosen item or the typed text as its data.
 */
public class TCDialogManager {

    /**
     * The dialog currently on screen, or null. The reference is static, so it stays held until
     * dismiss clears it or another dialog replaces it.
     */
    private static AlertDialog dialog;

    public static void showTips(Context context, String message) {
        showTips(context, message, null);
    }

    public static void showTips(Context context, String message, IClick onOk) {
        // The single button passes message back as the callback's data; a null onOk still closes
        // the dialog.
        show(context, new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", listener(onOk, message)));
    }

    public static void showMessage(Context context, String message, IClick onConfirm) {
        // Shorthand for the full form, with a 取消 button that only closes the dialog.
        showMessage(context, message, "取消", "确定", null, onConfirm);
    }

    public static void showMessage(Context context, String message, String confirmText, IClick onConfirm) {
        showMessage(context, message, "取消", confirmText, null, onConfirm);
    }

    public static void showMessage(Context context, String message, IClick onCancel, IClick onConfirm) {
        showMessage(context, message, "取消", "确定", onCancel, onConfirm);
    }

    /**
     * The left button carries leftText and onLeft, the right one rightText and onRight.
     */
    public static void showMessage(Context context, String message, String leftText, String rightText,
                                   IClick onLeft, IClick onRight) {
        show(context, new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(leftText, listener(onLeft, message))
                .setPositiveButton(rightText, listener(onRight, message)));
    }

    public static void showList(Context context, final String[] items, final IClick onItem) {
        show(context, new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // which is the tapped row's index, so items[which] is its text: with items {"A",
                // "B"}, tapping the second row gives data "B" and position 1. The dialog's list
                // view is passed as the view, and subPosition is always 0.
                if (onItem != null) {
                    onItem.onClick(((AlertDialog) d).getListView(), items[which], which, 0);
                }
            }
        }));
    }

    public static void showList(Context context, int arrayId, IClick onItem) {
        // Reads a string-array resource; an unknown id throws Resources.NotFoundException before
        // any dialog is shown.
        showList(context, context.getResources().getStringArray(arrayId), onItem);
    }

    public static void showEdit(Context context, String title, IClick<String> onConfirm) {
        // Starts empty with no hint and the default button texts; only confirming reports the
        // text.
        showEdit(context, title, "", null, null, null, null, onConfirm);
    }

    /**
     * An input dialog opened with value and the hint; null button texts keep 取消 and 确定. Both
     * callbacks get the text as it is when the button is pressed.
     */
    public static void showEdit(Context context, String title, String value, String hint, String cancelText,
                                String confirmText, final IClick<String> onCancel, final IClick<String> onConfirm) {
        final EditText editText = new EditText(context);
        editText.setText(value);
        editText.setHint(hint);
        // Places the cursor after the prefilled text, so typing appends: value "abc" puts it at 3.
        editText.setSelection(editText.getText().length());
        show(context, new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setNegativeButton(cancelText == null ? "取消" : cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onCancel != null) {
                            // Reads the field at click time, so text typed before cancelling is
                            // passed too.
                            onCancel.onClick(editText, editText.getText().toString(), 0, 0);
                        }
                    }
                })
                .setPositiveButton(confirmText == null ? "确定" : confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onConfirm != null) {
                            onConfirm.onClick(editText, editText.getText().toString(), 0, 0);
                        }
                    }
                }));
    }

    public static void showDatePicker(Context context, IClick onPick) {
        showDatePicker(context, false, onPick);
    }

    /**
     * Gives the date as "yyyy-MM-dd", or as "yyyy-MM" with only year and month to pick when
     * yearMonth is set.
     */
    public static void showDatePicker(Context context, final boolean yearMonth, final IClick onPick) {
        // Same gate as show(): no dialog is shown without a live activity.
        if (isGone(context)) {
            return;
        }
        // Closes any current dialog first, so only one stays referenced.
        dismiss();
        Calendar now = Calendar.getInstance();
        // The Holo light theme gives the spinner-style picker, whose day column can be hidden
        // below; 0 keeps the context's default theme. The picker opens on today's date.
        DatePickerDialog picker = new DatePickerDialog(context, yearMonth ? AlertDialog.THEME_HOLO_LIGHT : 0,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1. Picking the ninth month
                        // and fifth day gives "-09-05" after the year. The fixed locale keeps the
                        // digits ASCII whatever the device language.
                        String date = yearMonth ? String.format(Locale.CHINA, "%04d-%02d", year, month + 1)
                                : String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
                        if (onPick != null) {
                            onPick.onClick(view, date, 0, 0);
                        }
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (yearMonth) {
            // Looks up the platform's "day" view id. When the id or the view is missing, the day
            // column stays visible, and in yearMonth mode the picked day is still left out of the
            // text.
            View dayView = picker.getDatePicker().findViewById(
                    Resources.getSystem().getIdentifier("day", "id", "android"));
            if (dayView != null) {
                dayView.setVisibility(View.GONE);
            }
        }
        // Stored so that dismiss() and the next show call can close it.
        dialog = picker;
        picker.show();
    }

    public static void dismiss() {
        // Skips dismissing when the dialog is already hidden or its activity is finishing. The
        // field is cleared in every case, so a stale dialog is never reused.
        if (dialog != null && dialog.isShowing() && !isGone(dialog.getContext())) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, AlertDialog.Builder builder) {
        if (isGone(context)) {
            return;
        }
        dismiss();
        // builder.show() creates and displays the dialog in one call.
        dialog = builder.show();
    }

    private static DialogInterface.OnClickListener listener(final IClick click, final String message) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (click != null) {
                    // which is the button constant (positive or negative), so getButton returns
                    // the pressed button's view; the data is the dialog's message.
                    click.onClick(((AlertDialog) d).getButton(which), message, 0, 0);
                }
            }
        };
    }

    /**
     * A dialog needs the window of a live activity.
     */
    private static boolean isGone(Context context) {
        // Unwraps layers such as ContextThemeWrapper until an Activity appears. An application or
        // service context ends up as a non-Activity and counts as gone.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A finishing activity also counts as gone, since its window is being torn down.
        return !(context instanceof Activity) || ((Activity) context).isFinishing();
    }
}
