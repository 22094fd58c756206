/*
 * Formats millisecond values as playback-style durations, unit-labelled amounts and date strings.
 * Pattern-based formatting goes through getCachedFormat, which keeps one ThreadLocal holder per
 * pattern in a synchronized static map, so formatDate and formatTime reuse formatters instead of
 * building one on each call. The duration methods are plain arithmetic on their input and do not
 * read the clock.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TimeUtils {

    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String HH_MM = "HH:mm";
    private static int HOUR_MILLIS = 60 * 60 * 1000;
    private static int MINUTE_MILLIS = 60 * 1000;

    /**
     * Keyed by pattern only. The locale passed on the first request for a pattern decides that
     * holder, and later requests with another locale reuse it.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> FORMAT_CACHE = new HashMap();

    /**
     * synchronized serializes access to the shared HashMap. A holder is cached only when its get
     * returns a formatter, so a null result is retried on the next call.
     */
    private static synchronized SimpleDateFormat getCachedFormat(String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> threadLocal = FORMAT_CACHE.get(pattern);
        if (threadLocal == null) {
            threadLocal = new DateFormatThreadLocal(locale, pattern);
            if (threadLocal.get() != null) {
                FORMAT_CACHE.put(pattern, threadLocal);
            }
        }
        return threadLocal.get();
    }

    private static String padTwoDigits(int i) {
        // Pads single digits, so 7 becomes "07" and 12 stays "12".
        if (i >= 10)
            return String.valueOf(i);
        else
            return "0" + i;
    }

    public static String formatDate(Date date, Locale locale) {
        return formatDate(date, YYYY_MM_DD_HH_MM_SS_SSS, locale);
    }

    public static String formatDuration(long currentPosition, boolean totalDurationHasHourToShow) {
        // Non-positive positions return zeros in the layout chosen by the flag.
        if (currentPosition <= 0) {
            if (totalDurationHasHourToShow) {
                return "00:00:00";
            } else {
                return "00:00";
            }
        }

        // Hours are shown when the position exceeds one hour or the flag asks for them. 3,725,000
        // ms gives "01:02:05", while 125,000 ms without the flag gives "02:05".
        if (currentPosition > HOUR_MILLIS || totalDurationHasHourToShow) {
            int h = (int) (currentPosition / HOUR_MILLIS);
            int m = (int) ((currentPosition - h * HOUR_MILLIS) / MINUTE_MILLIS);
            int s = (int) ((currentPosition - h * HOUR_MILLIS - m * MINUTE_MILLIS) / 1000);
            return padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(s);
        } else {
            int m = (int) (currentPosition / MINUTE_MILLIS);
            int s = (int) ((currentPosition - m * MINUTE_MILLIS) / 1000);
            return padTwoDigits(m) + ":" + padTwoDigits(s);
        }
    }

    public static String formatMs(long ms) {
        // Hours appear only when non-zero and are padded only below 10, while minutes and seconds
        // always take two digits. 65,000 ms gives "01:05" and 3,725,000 ms gives "01:02:05".
        int totalSeconds = (int) (ms / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder sb = new StringBuilder("");
        if (hours > 9) {
            sb.append(hours);
            sb.append(":");
        } else if (hours > 0) {
            sb.append("0");
            sb.append(hours);
            sb.append(":");
        }

        if (minutes > 9) {
            sb.append(minutes);
            sb.append(":");
        } else if (minutes > 0) {
            sb.append("0");
            sb.append(minutes);
            sb.append(":");
        } else {
            sb.append("00");
            sb.append(":");
        }

        if (seconds > 9) {
            sb.append(seconds);
        } else if (seconds > 0) {
            sb.append("0");
            sb.append(seconds);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    public static String formatTime(final long timestemp, String pattern) {
        // An empty pattern falls back to the millisecond timestamp pattern in the default locale.
        // An IllegalArgumentException from format leaves the result empty.
        if (TextUtils.isEmpty(pattern))
            pattern = YYYY_MM_DD_HH_MM_SS_SSS;
        String ret = "";

        SimpleDateFormat formatter = getCachedFormat(pattern,
                Locale.getDefault());
        if (formatter == null) {
            return "";
        }
        try {
            ret = formatter.format(timestemp);
        } catch (IllegalArgumentException e) {

        }

        return ret;
    }


    public static String formatTime2(long time) {
        // Under a minute returns "0". Otherwise the value is truncated to one decimal, and
        // trailing zeros and a bare point are stripped. 90,000 ms gives "1.5分钟", and 120,000 ms
        // gives 2.0 and then "2分钟".
        if (time < 60 * 1000) return "0";
        if (time < 60 * 60 * 1000) {
            String str1 = time * 1.0 / (60 * 1000) + "";
            BigDecimal bigDecimal1 = new BigDecimal(str1);
            String dataStr = (bigDecimal1.setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue()) + "";
            if (dataStr.indexOf(".") > 0) {
                dataStr = dataStr.replaceAll("0+?$", "");// 去掉后面无用的零
                dataStr = dataStr.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
            }
            return dataStr + "分钟";
        } else if (time > 3600000L * 10000) {
            // Above 10,000 hours the unit becomes ten-thousand hours, so 54,000,000,000 ms (15,000
            // h) gives "1.5万小时".
            String str1 = time * 1.0 / (60 * 60 * 1000 * 10000L) + "";
            BigDecimal bigDecimal1 = new BigDecimal(str1);
            String dataStr = (bigDecimal1.setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue()) + "";
            if (dataStr.indexOf(".") > 0) {
                dataStr = dataStr.replaceAll("0+?$", "");// 去掉后面无用的零
                dataStr = dataStr.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
            }
            return dataStr + "万小时";
        } else {
            String str1 = time * 1.0 / (60 * 60 * 1000) + "";
            BigDecimal bigDecimal1 = new BigDecimal(str1);
            String dataStr = (bigDecimal1.setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue()) + "";
            if (dataStr.indexOf(".") > 0) {
                dataStr = dataStr.replaceAll("0+?$", "");// 去掉后面无用的零
                dataStr = dataStr.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
            }
            return dataStr + "小时";
        }
    }


    public static String stringForTime(long timeMs) {
        // Non-positive values and anything of a full day or more return "00:00". Otherwise hours
        // are unpadded, so 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;

        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static String formatDate(Date date, String pattern, Locale locale) {
        String dateStr = "";

        if (TextUtils.isEmpty(pattern))
            pattern = YYYY_MM_DD_HH_MM_SS_SSS;

        SimpleDateFormat formatter = getCachedFormat(pattern, locale);
        if (formatter == null) {
            return "";
        }
        try {
            // The time zone is set on the cached formatter itself before formatting, so the output
            // is in that fixed zone whatever the device zone.
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            dateStr = formatter.format(date);
        } catch (IllegalArgumentException e) {

        }
        return dateStr;
    }

    public static String formatTime(long timestemp, SimpleDateFormat formatter) {
        // SimpleDateFormat accepts a Number here and treats it as epoch milliseconds.
        return formatter.format(timestemp);
    }
}
