/*
 * Formats dates and timestamps as strings with SimpleDateFormat in the device's default time zone
 * and locale. Each call builds its own formatter, and no method here keeps state between calls.
 * The timestamp methods accept seconds or milliseconds and decide which one by counting digits.
 * formatIsoDateTime turns an ISO-8601 string into local "yyyy-MM-dd HH:mm:ss" text and rethrows
 * any failure unchecked through sneakyThrow.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils2 {
    /**
     * This field is public and not final, so callers can change it. Of the shown methods, only
     * getDateAfterDays reads it, and only when it is given a null pattern.
     */
    public static String defaultPattern = "yyyy-MM-dd";

    /**
     * Get the date the given number of days after today
     * @param afterDays
     * @param pattern
     * @return
     */
    public static String getDateAfterDays(int afterDays, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the month and year fields, so adding 3 days to Dec 30 gives
        // Jan 2 of the next year. A negative afterDays moves back in time.
        calendar.add(Calendar.DAY_OF_YEAR,afterDays);

        // Only null falls back to the default pattern. An empty pattern is passed to
        // SimpleDateFormat unchanged.
        if (pattern == null) {
            pattern = defaultPattern;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(calendar.getTime());
    }

    public static String shiftDateByDays(Date date, int afterDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR,afterDays);
        // The pattern here is fixed, and defaultPattern is not used.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(calendar.getTime());
    }

    /**
     * date to String
     * @param date
     * @param pattern
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        // A null date gives a null result instead of an exception.
        if(date == null){
            return null;
        }
        if (pattern == null || pattern.length() == 0) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }
    /**
     * '2015-01-09T08:01:42.675Z' to String
     * @param isoDateTime
     * @return
     */
    public static String formatIsoDateTime(String isoDateTime) {
        // XXX accepts both "Z" and offsets such as "+08:00". For example,
        // '2015-01-09T08:01:42.675Z' in a UTC+8 default zone ends up as "2015-01-09 16:01:42".
        SimpleDateFormat isoParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        SimpleDateFormat toStringParser = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        try {
            Date date = isoParser.parse(isoDateTime);
            // Date.toString renders in English with the default zone, and this parser reads that
            // text back with the UK locale. The milliseconds are lost in that round trip, and the
            // final pattern omits them anyway.
            date = toStringParser.parse(date.toString());
            return formatDate(date, "yyyy-MM-dd HH:mm:ss");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * time convert to yyyy-MM-dd
     * support two long format:MilliSeconds and seconds
     * @param millis
     * @return
     */
    public static String formatTimestampToDate(long millis) {
        // Values with fewer than 11 digits are treated as seconds. For example, 1420790502 (10
        // digits) becomes 1420790502000 ms, while a 13-digit millisecond value passes unchanged.
        if (Long.toString(Math.abs(millis)).length() < 11) {
            millis *= 1000;
        }
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormat.format(date);
        // yyyy pads the year to four digits, so this branch drops one zero only for years below
        // 1000.
        if (dateStr.startsWith("0")) {
            dateStr = dateStr.substring(1);
        }
        return dateStr;
    }


    /**
     * time convert to yyyy-MM-dd HH:mm:ss
     * support two long format:MilliSeconds and seconds
     * @param millis
     * @return
     */
    public static String formatTimestampToDateTime(long millis) {
        if (Long.toString(Math.abs(millis)).length() < 11) {
            millis *= 1000;
        }
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = dateFormat.format(date);
        if (dateStr.startsWith("0")) {
            dateStr = dateStr.substring(1);
        }
        return dateStr;
    }


    /**
     * Convert a time stamp (seconds or milliseconds) to a string
     * @param millis
     * @param pattern
     * @return
     */
    public static String formatTimestamp(long millis, String pattern) {
        if (Long.toString(Math.abs(millis)).length() < 11) {
            millis *= 1000;
        }
        // TextUtils.isEmpty covers both null and "", so either one selects the slash-separated
        // default pattern.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());
        // DateFormat.format(Object) accepts a Number, so the autoboxed long is read as epoch
        // milliseconds.
        return sdf.format(millis);
    }


    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDate(){
       // The current millisecond time has 13 digits, so formatTimestamp does not scale it.
       return formatTimestamp(getCurrentTimeMillis(),"yyyy-MM-dd");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
