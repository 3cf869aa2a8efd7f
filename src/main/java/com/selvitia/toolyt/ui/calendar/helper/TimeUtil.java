package com.selvitia.toolyt.ui.calendar.helper;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers that convert between epoch milliseconds and date strings. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between calls.
 */
public class TimeUtil {

    private static final String DATE_FORMAT_1 = "dd MMMM yyyy";
    private static final String DATE_FORMAT_2 = "yyyy-MM-dd";

    /**
     * @param date to format in timestamp
     * @return get timestamp with specified date
     */
    public static long getTimestamp(String date) {
        try {
            // The pattern needs day, full month name and four-digit year. Locale.ENGLISH means
            // only English month names parse, whatever the device language is.
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_1, Locale.ENGLISH);
            // Parsing uses the default time zone, so the result is local midnight of the given
            // day.
            Date mDate = format.parse(date);
            return mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 means the string did not match DATE_FORMAT_1.
        return 0;
    }

    /**
     * @param timestamp to get the date
     * @return get date with specified timestamp
     */
    public static String getDate(long timestamp) {
        Date date = new Date(timestamp);
        // The device locale sets the month names here. Text from this method parses back through
        // getTimestamp only when those names are English.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_1, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault()); // set default
        return sdf.format(date);
    }

    /**
     * @param timestamp to get the date
     * @return get date with specified timestamp
     */
    public static String getDateYEAR(long timestamp) {
        Date date = new Date(timestamp);
        // Output is zero-padded year-month-day: day 5 of month 3 ends in "-03-05". This is the
        // form isDateEqualToday and isDateBeforeToday(String) compare against.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_2, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault()); // set default
        return sdf.format(date);
    }

    /**
     * @param timestamp to check if the day is before today or not
     * @return its is before today
     */
    public static boolean isDateBeforeToday(long timestamp) {
        try {
            SimpleDateFormat from = new SimpleDateFormat("dd-MM-yyyy");

            Calendar c = Calendar.getInstance();
            // Today's date is built without the time of day. Calendar.MONTH is zero-based, hence
            // +1. Parsing the string back gives midnight, so hours play no part in the comparison.
            String currentDay = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
            Date currentDate = from.parse(currentDay);
            Log.d("CURRENT_DATE", "" + currentDay);

            // The same Calendar is reused for the timestamp, so today's fields must be read before
            // this line.
            c.setTimeInMillis(timestamp);

            String day = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
            Date oldDate = from.parse(day);

            // The test is strict: any timestamp within today returns false.
            return oldDate.before(currentDate);
        } catch (Exception ignore) {
        }
        // Any parse failure is reported as "not before today".
        return false;
    }

    /**
     * @param timestamp to check if it falls in the current month and year
     * @return true if month and year match today
     */
    public static boolean isSameMonthYear(long timestamp) {
        try {
            SimpleDateFormat from = new SimpleDateFormat("dd-MM-yyyy");

            Calendar c = Calendar.getInstance();
            // Both sides are forced to day 1, so equals compares only month and year. Any day of
            // the current month maps to the same midnight.
            String currentDay = "1" + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
            Date currentDate = from.parse(currentDay);
            Log.d("CURRENT_DATE", "" + currentDay);

            // The Calendar is reused here too; the current month and year are already captured
            // above.
            c.setTimeInMillis(timestamp);

            String day = "1" + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
            Date oldDate = from.parse(day);

            return oldDate.equals(currentDate);
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * @param date to check if it is current date
     * @return true if date equal today
     */
    public static boolean isDateEqualToday(String date) {
        try {
            SimpleDateFormat from = new SimpleDateFormat(DATE_FORMAT_2);
            // The parse only rejects input it cannot read. The result below comes from the string
            // comparison.
            Date dateObj = from.parse(date);

            Calendar c = Calendar.getInstance();
            String currentDay = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);

            // The comparison is on the text, so the input must be zero-padded exactly as the
            // format prints it. "2021-3-5" parses but never equals.
            return date.equals(from.format(new Date()));
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * @param date to check if the day is before today or not
     * @return its is before today
     */
    public static boolean isDateBeforeToday(String date) {
        try {
            SimpleDateFormat from = new SimpleDateFormat(DATE_FORMAT_2);
            Date dateObj = from.parse(date);

            // Today is formatted and parsed back to get local midnight. A date string for today is
            // therefore not before; only earlier days return true.
            return dateObj.before(from.parse(getDateYEAR(new Date().getTime())));
        } catch (Exception ignore) {
        }
        return false;
    }
}
