package com.ixveno.lightlibrary.util;

import java.util.Locale;

/**
 * The date helpers of DateTimeUtils, plus the parts of a countdown.
 */
public class DateUtils extends DateTimeUtils {

    /**
     * The whole hours of a number of seconds, two digits at least: 90061 gives "25".
     */
    public static String getTimeHour(long totalSeconds) {
        return String.format(Locale.getDefault(), "%02d", totalSeconds / 3600);
    }

    /**
     * The minutes and seconds left over after whole hours, as mm:ss: 90061 gives "01:01".
     */
    public static String getMinSeconds(long totalSeconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds % 3600 / 60, totalSeconds % 60);
    }
}
