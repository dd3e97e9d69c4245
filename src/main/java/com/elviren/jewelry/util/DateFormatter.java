/*
 * Formats Unix timestamps given in seconds as month-day or hour:minute text in the default locale
 * and time zone, building a new SimpleDateFormat on each call.
 */
package com.elviren.jewelry.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化类
 */

public class DateFormatter {


    public static String formatDate(int unixTimestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // 1000L makes the product a long; in int, e.g. 3,000,000 seconds times 1000 would overflow
        // past 2,147,483,647.
        return formatter.format(new Date(unixTimestamp * 1000L));
    }


    public static String formatTime(int unixTimestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(new Date(unixTimestamp * 1000L));
    }
}
