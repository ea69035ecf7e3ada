/*
 * Converts between Date and text with a pattern and the default locale.
 */
package com.zendaren.babymarket.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text in a given pattern.
 */
public class TimeFormatUtil {

    public static Date stringToDate(String text, String pattern) throws ParseException {
        // A new SimpleDateFormat on each call shares no formatter between threads; parse throws
        // ParseException when the start of text does not match.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static String getTimeFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
