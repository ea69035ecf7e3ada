/*
 * Checks TimeUtil's differences in seconds, its date ordering and its display strings. Times are
 * built from the current clock, so the relative cases hold on any day; the countdown check allows
 * one second of drift.
 */
package takecare.lib.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class TimeUtilTest {

    /**
     * Produces the yyyy-MM-dd HH:mm:ss form that TimeUtil reads when no pattern is given.
     */
    private static String format(Calendar time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time.getTime());
    }

    private static String minutesAgo(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, -minutes);
        return format(time);
    }

    @Test
    public void countdownsAndOrder() {
        // getTwoSecond returns the first time minus the second, in seconds: 12:30:00 − 12:00:00 =
        // 1800.
        assertEquals(1800, TimeUtil.getTwoSecond("2017-01-01 12:30:00", "2017-01-01 12:00:00"));
        // an order created 10 minutes ago has 20 of its 30 minutes left to pay
        assertEquals(1200, 1800 + TimeUtil.getTwoSecond(minutesAgo(10), TimeUtil.getYYYYMMddHHmmss()), 1);

        List<String> times = new ArrayList<>(Arrays.asList(
                "2017-01-02 08:00:00", "2017-03-01 00:00:00", "2016-12-31 23:59:59"));
        Collections.sort(times, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Passing o2 first reverses compareDate, so the list sorts newest first.
                return TimeUtil.compareDate(o2, o1);
            }
        });
        assertEquals(Arrays.asList("2017-03-01 00:00:00", "2017-01-02 08:00:00", "2016-12-31 23:59:59"), times);
    }

    @Test
    public void displayTime() {
        // With a null pattern, the current time shows as 刚刚 and a time five minutes back shows as
        // 5分钟前.
        assertEquals("刚刚", TimeUtil.formatDisplayTime(TimeUtil.getYYYYMMddHHmmss(), null));
        assertEquals("5分钟前", TimeUtil.formatDisplayTime(minutesAgo(5), null));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        yesterday.set(Calendar.MINUTE, 5);
        // The hour and minute are fixed so that the expected 昨天 12:05 is known in advance.
        assertEquals("昨天 12:05", TimeUtil.formatDisplayTime(format(yesterday), null));

        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // An earlier year shows only the date, as yyyy-MM-dd, even when the input used another
        // pattern; an unparseable string comes back unchanged.
        assertEquals(lastYear + "-03-04", TimeUtil.formatDisplayTime(lastYear + "/03/04 10:00", "yyyy/MM/dd HH:mm"));
        assertEquals("not a time", TimeUtil.formatDisplayTime("not a time", null));
    }
}
