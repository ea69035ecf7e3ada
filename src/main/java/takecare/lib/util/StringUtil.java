/*
 * Reads the server's string booleans and empty id, formats money, and checks mobile and resident
 * ID numbers against precompiled patterns. It also copies text to the clipboard and colours one
 * part of a TextView's text. The getSpanStyle methods chain: the TextView forms choose which
 * SpannableString to build on, and the six-argument form adds the spans and returns it for
 * setText.
 */
package takecare.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;
import java.util.regex.Pattern;

import takecare.lib.interfaces.IClick;

/**
 * Strings: the server's booleans and ids, money, phone and ID-card numbers, coloured parts of a
 * text.
 */
public class StringUtil {

    /**
     * The id the server uses for "none".
     */
    private static final String EMPTY_ID = "00000000-0000-0000-0000-000000000000";

    /**
     * matches() needs the whole string to fit, so a leading country code, spaces or dashes make it
     * fail.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_15 = Pattern.compile("\\d{15}");
    private static final Pattern ID_18 = Pattern.compile("\\d{17}[\\dXx]");
    /**
     * There is one weight for each of the first 17 characters of an 18-character number in
     * isIDNum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: remainder 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * @return true for the server's "True" (any case)
     */
    public static boolean isTrue(String value) {
        return "true".equalsIgnoreCase(value);
    }

    /**
     * @return true for the server's "False" (any case)
     */
    public static boolean isFlase(String value) {
        return "false".equalsIgnoreCase(value);
    }

    /**
     * @return the amount with two decimals, rounded half up, e.g. 1.5 gives "1.50"
     */
    public static String parseMoney(double money) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 is taken as "2.675" and rounds
        // to "2.68" rather than to the binary value just below it.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * @return true when the id is empty or the server's empty id
     */
    public static boolean isErrorId(String id) {
        // null and "" both count as errors through TextUtils.isEmpty; any other string passes
        // unless it equals EMPTY_ID exactly.
        return TextUtils.isEmpty(id) || EMPTY_ID.equals(id);
    }

    /**
     * @return true for a mainland China mobile number (11 digits starting 13 to 19)
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * @return true for a PRC resident ID number: 15 digits, or 17 digits and their check code
     */
    public static boolean isIDNum(String id) {
        if (id == null) {
            return false;
        }
        // A 15-digit number is accepted on its shape alone, with no check code computed.
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Example: a weighted sum of 123 gives 123 % 11 = 2, so the last character must be 'X' or
        // 'x', since toUpperCase folds the lower case.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text also serves as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * Shows whole in the TextView with part coloured. Calling it again for the same whole keeps the
     * parts coloured before.
     */
    public static void getSpanStyle(TextView tv, String part, String whole, int colorRes) {
        getSpanStyle(tv, part, whole, colorRes, null);
    }

    /**
     * As {@link #getSpanStyle(TextView, String, String, int)}; a click on part calls onClick.
     */
    public static void getSpanStyle(TextView tv, String part, String whole, int colorRes, IClick onClick) {
        CharSequence shown = tv.getText();
        // Builds on the shown text only when it is Spanned and its characters equal whole, so
        // spans from earlier calls survive; any other text starts from a plain copy of whole.
        SpannableString span = shown instanceof Spanned && whole.equals(shown.toString())
                ? new SpannableString(shown) : new SpannableString(whole);
        tv.setText(getSpanStyle(span, tv, part, whole, colorRes, onClick));
    }

    /**
     * Colours the first part of span (the text whole) and, with onClick, makes it clickable in tv.
     *
     * @return span
     */
    public static SpannableString getSpanStyle(SpannableString span, final TextView tv, final String part, String whole,
                                               int colorRes, final IClick onClick) {
        // indexOf finds only the first occurrence, so a part repeated in whole is coloured once; a
        // part not found returns span unchanged.
        int start = whole.indexOf(part);
        if (start < 0) {
            return span;
        }
        int end = start + part.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tv.getContext(), colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (onClick != null) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The IClick gets the tapped widget and part, with 0 for both numeric
                    // arguments.
                    onClick.onClick(widget, part, 0, 0);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // keeps the colour of the ForegroundColorSpan
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return span;
    }
}
