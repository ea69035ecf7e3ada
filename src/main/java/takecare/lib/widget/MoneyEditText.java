/*
 * An InputFilter rebuilds the text as it would read after each edit and accepts or refuses the
 * edit as a whole. The limit is read on every edit, and setMaxMoney does not recheck text already
 * entered.
 */
package takecare.lib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * A field for an amount of money: digits with at most two decimals, never above the maximum.
 * An edit that would break this is refused and the text stays as it was.
 */
public class MoneyEditText extends AppCompatEditText {

    private double maxMoney = Double.MAX_VALUE;

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Examples: "12.3", ".5" and "" pass, while "12.345" and "1.2.3" fail; returning
                // the replaced part of dest undoes the edit.
                if (!text.matches("\\d*(\\.\\d{0,2})?")) {
                    return dest.subSequence(dstart, dend);
                }
                // "." alone is skipped because Double.parseDouble rejects it; "1." parses as 1.0.
                if (text.length() > 0 && !text.equals(".") && Double.parseDouble(text) > maxMoney) {
                    return dest.subSequence(dstart, dend);
                }
                // null tells the framework to keep the edit as typed.
                return null;
            }
        }});
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }
}
