/*
 * Shifts a yyyy-MM-dd date string by a signed number of days through Calendar, so months and years
 * roll over. For example, adding 2 days to the last day of a 30-day month gives the 2nd of the
 * next month.
 */
package com.welnoto.dtcollegestu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date arithmetic on "yyyy-MM-dd" strings.
 */
public class DateUtil {

    public static String addDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }
}
