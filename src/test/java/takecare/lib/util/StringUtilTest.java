/*
 * Checks StringUtil's validators and its parsers of server values, and how a second colour span
 * joins an existing one on a TextView.
 */
package takecare.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void mobileAndIdNumbers() {
        assertTrue(StringUtil.isMobile("13812345678"));
        // A 12 prefix and a 10-digit number are refused, and null gives false rather than an
        // exception.
        assertFalse(StringUtil.isMobile("12812345678"));
        assertFalse(StringUtil.isMobile("1381234567"));
        assertFalse(StringUtil.isMobile(null));

        // The final check character may be X in either case; a wrong one is refused even when the
        // rest of the number is valid.
        assertTrue(StringUtil.isIDNum("11010519491231002X"));
        assertTrue(StringUtil.isIDNum("11010519491231002x"));
        assertTrue(StringUtil.isIDNum("440524188001010014"));
        assertFalse("wrong check code", StringUtil.isIDNum("110105194912310021"));
        // The 15-digit form, which has no check character, is still accepted.
        assertTrue(StringUtil.isIDNum("110105491231002"));
        assertFalse(StringUtil.isIDNum("13812345678"));
    }

    @Test
    public void serverValues() {
        // 1.005 is stored as a double just under 1.005, yet it comes out as 1.01; 0.1 + 0.2 comes
        // out as 0.30, and a whole number gets two zeros.
        assertEquals("1.01", StringUtil.parseMoney(1.005));
        assertEquals("0.30", StringUtil.parseMoney(0.1 + 0.2));
        assertEquals("2.00", StringUtil.parseMoney(2));

        // isTrue ignores case, and both it and isFlase give false for null.
        assertTrue(StringUtil.isTrue("True"));
        assertTrue(StringUtil.isTrue("TRUE"));
        assertFalse(StringUtil.isTrue("False"));
        assertFalse(StringUtil.isTrue(null));
        assertTrue(StringUtil.isFlase("False"));
        assertFalse(StringUtil.isFlase(null));

        // Null, empty and the all-zero UUID all count as error ids, while a fresh random UUID does
        // not.
        assertTrue(StringUtil.isErrorId(null));
        assertTrue(StringUtil.isErrorId(""));
        assertTrue(StringUtil.isErrorId("00000000-0000-0000-0000-000000000000"));
        assertFalse(StringUtil.isErrorId(StringUtil.getUUID()));
    }

    @Test
    public void secondSpanKeepsTheFirst() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        StringUtil.getSpanStyle(tv, "电话", "电话*", android.R.color.black);
        // The second call reuses the text already set, so the first span survives: one span covers
        // [0, 2) and the other starts at 2.
        StringUtil.getSpanStyle(tv, "*", "电话*", android.R.color.holo_red_dark);

        Spanned text = (Spanned) tv.getText();
        assertEquals("电话*", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(2, text.getSpanEnd(spans[0]));
        assertEquals(2, text.getSpanStart(spans[1]));
    }
}
