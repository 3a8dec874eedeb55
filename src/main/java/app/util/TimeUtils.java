package app.util;

import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Time left as hours:minutes:seconds, for example 90061000 ms as "25:01:01".
     */
    public static String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
