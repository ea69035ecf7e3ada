/*
 * Formats the current time in several patterns and parses server times, by default "yyyy-MM-dd
 * HH:mm:ss" in Locale.CHINA, to compare them or show them relative to now. Every parse goes
 * through toMillis, which yields 0 for a null or unparseable time. The methods build a new
 * SimpleDateFormat on each call; the two public format fields are shared instances.
 */
package takecare.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times: the server writes them as "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    public static final String S_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    public static final SimpleDateFormat YYYY_MM_DD_HH_MM_SS = new SimpleDateFormat(S_YYYY_MM_DD_HH_MM_SS, Locale.CHINA);

    public static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String getYYYYMM() {
        return now("yyyy-MM");
    }

    public static String getYYYYMMddHHmmss() {
        return now(S_YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * @return now as yyyyMMddHHmmss, e.g. for file names
     */
    public static String getYYYYMMDDHHMMSS() {
        return now("yyyyMMddHHmmss");
    }

    /**
     * @return the seconds from time2 to time1 (negative when time1 is earlier)
     */
    public static long getTwoSecond(String time1, String time2) {
        // An unparseable time counts as 0 ms here, so one bad argument gives a difference of
        // decades in seconds rather than an error.
        return (toMillis(time1, null) - toMillis(time2, null)) / 1000;
    }

    /**
     * @return below, equal to or above 0 as time1 is earlier than, the same as or later than time2
     */
    public static int compareDate(String time1, String time2) {
        long t1 = toMillis(time1, null);
        long t2 = toMillis(time2, null);
        // Returns exactly -1, 0 or 1; two unparseable times compare as equal.
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }

    /**
     * The time as a reader sees it: 刚刚 within a minute, "n分钟前" within an hour, "n小时前" the same
     * day, "昨天 HH:mm" the day before, "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     *
     * @param pattern the pattern of time, null for "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDisplayTime(String time, String pattern) {
        long millis = toMillis(time, pattern);
        // 0 from toMillis means the time could not be parsed, so the raw string is shown
        // unchanged.
        if (millis == 0) {
            return time;
        }
        Date date = new Date(millis);
        // A time in the future gives negative seconds and so falls into 刚刚.
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        Calendar today = Calendar.getInstance();
        // Zeroing these fields moves the Calendar to midnight at the start of today, in the
        // default time zone.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (millis >= today.getTimeInMillis()) {
            // Example: 09:30 today seen at 12:00 gives 9000 seconds, so "2小时前"; integer division
            // truncates.
            return seconds / 3600 + "小时前";
        }
        // The year is read before the Calendar moves back a day, so on 1 January yesterday's time
        // is compared with this year.
        int year = today.get(Calendar.YEAR);
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (millis >= today.getTimeInMillis()) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // The same Calendar is reused to get the year of the time itself.
        today.setTime(date);
        if (today.get(Calendar.YEAR) == year) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * @return the time in milliseconds, 0 when it is empty or not in the pattern
     */
    private static long toMillis(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern == null ? S_YYYY_MM_DD_HH_MM_SS : pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
