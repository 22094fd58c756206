/*
 * Turns raw numbers into short display strings: amounts in hundredths, ratios, sizes and counts
 * rounded or cut to one or two decimals, durations labelled in minutes, hours or ten-thousands of
 * hours, and text cut off with an ellipsis. Several methods round through BigDecimal and then
 * print a value with no fraction as an integer. The methods share no state.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberFormatUtils {

    public static String formatAmount(long amount) {
        String result;
        // An amount ending in 0 has at most one decimal after dividing by 100, so one place is
        // kept; other amounts keep two. For example, 1250 prints "12.5", 1200 gives 12.0 and
        // prints "12", and 1234 prints "12.34".
        if (amount % 10 == 0) {
            double v = new BigDecimal((float) amount / 100).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            if ((v % 1 == 0)) {
                result = String.valueOf((int) v);
            } else {
                result = String.valueOf(v);
            }
        } else {
            double v = new BigDecimal((float) amount / 100).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();

            if ((v % 1 == 0)) {
                result = String.valueOf((int) v);
            } else {
                result = String.valueOf(v);
            }
        }
        return result;
    }

    public static String formatAmount(long amount, long parts) {
        // Divides as doubles and rounds half up to one decimal: 7 and 2 give "3.5", and 8 and 2
        // give "4". parts must be non-zero, because a zero gives an infinite or NaN quotient,
        // which BigDecimal.valueOf rejects with NumberFormatException.
        double v = BigDecimal.valueOf((double) amount / (double) parts).setScale(1,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        return (v % 1 == 0) ? String.valueOf((int) v) : String.valueOf(v);
    }

    /**
     * Negative input returns "0.0". Above 36000000000 the value is divided by that constant, cut
     * to one decimal and suffixed with 万. Between 3600000000 and that bound it prints whole units
     * of AppConstants.TIME_1_HOUR; otherwise it prints one truncated decimal.
     */
    public static String formatHours(long dura) {
        if (dura < 0L) {
            return "0.0";
        }
        String hours;
        if (dura < 3600L) {
            hours = "";
        } else if (dura > 36000000000L) {
            hours = BigDecimal.valueOf((double) dura / (double) 36000000000L).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "万";
        } else if (dura > 3600000000L) {
            hours = dura / AppConstants.TIME_1_HOUR + "";
        } else {
            hours = (BigDecimal.valueOf((double) dura / (double) AppConstants.TIME_1_HOUR).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue()) + "";
        }
        return hours;
    }

    public static String formatNum(String str) {
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            return "0";
        }
        StringBuffer buffer = new StringBuffer();
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal oneHundredMillion = new BigDecimal("100000000");
        BigDecimal original = new BigDecimal(str);
        // Values under 10000 come back exactly as given, keeping the caller's own formatting.
        if (original.compareTo(tenThousand) == -1) {
            return str;
        }
        String unit = "";
        String v = "";
        // From 10000 up to, but not including, 100000000 the value is scaled to units of 万. Larger
        // values leave v empty and fall through to return str unchanged.
        if (original.compareTo(tenThousand) == 0 || original.compareTo(tenThousand) == 1) {
            if (original.compareTo(oneHundredMillion) == -1) {
                v = original.divide(tenThousand).toString();
                unit = "万";
            }
        }
        // no unit applies: leave the buffer empty so the original string is returned
        if (!v.isEmpty()) {
            BigDecimal bigDecimal = new BigDecimal(v);
            // Truncates rather than rounds: "12345" becomes 1.2345, then "1.2", and the result is
            // "1.2万".
            v = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).toString();
        }
        buffer.append(v);
        buffer.append(unit);
        if (buffer.length() == 0) {
            return str;
        }
        return buffer.toString();
    }

    public static String formatNum(int num) {
        return formatNum(String.valueOf(num));
    }

    public static String formatCount(int count) {
        if (count < 0) {
            return "0";
        }
        if (count < 10000) {
            return count + "";
        }
        // No unit is appended, and the double keeps a trailing .0: 15678 gives "1.5" and 20000
        // gives "2.0".
        return BigDecimal.valueOf((double) count / 10000).setScale(1,
                BigDecimal.ROUND_DOWN).doubleValue() + "";
    }

    public static String formatSize(double size) {
        // Rounds half up to two decimals and drops a zero fraction, so 3.456 gives "3.46" and 3.0
        // gives "3".
        double v = new BigDecimal(size).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        return (v % 1 == 0) ? String.valueOf((int) v) : String.valueOf(v);
    }

    /**
     * Input is in milliseconds. Under one minute it returns "0", and under one hour it counts
     * minutes (分钟). Above 36000000000 ms, which is ten thousand hours, it counts 万小时; anything
     * else counts hours (小时). Each value is cut to one decimal.
     */
    public static String formatTime2(long dura) {
        if (dura < 60000L) {
            return "0";
        }
        String result;
        if (dura < 3600000L) {
            double t = dura / 60000D;
            String hours = t + "";
            hours = new BigDecimal(hours).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            if (hours.indexOf(".") > 0) {
                hours = hours.replaceAll("0+?$", "");//去掉多余的0
                hours = hours.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            result = hours + "分钟";
        } else if (dura > 36000000000L) {
            double t = dura / 36000000000D;
            String hours = t + "";
            hours = new BigDecimal(hours).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            if (hours.indexOf(".") > 0) {
                hours = hours.replaceAll("0+?$", "");//去掉多余的0
                hours = hours.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            result = hours + "万小时";
        } else {
            // After truncation, trailing zeros and a bare point are stripped. So 5400000 ms gives
            // "1.5小时", while 7200000 ms gives 2.0, then "2.", then "2小时".
            double t = dura / 3600000D;
            String hours = t + "";
            hours = new BigDecimal(hours).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            if (hours.indexOf(".") > 0) {
                hours = hours.replaceAll("0+?$", "");//去掉多余的0
                hours = hours.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            result = hours + "小时";
        }
        return result;
    }

    /**
     * Uses the same thresholds and truncation as formatTime2 but returns the number and the unit
     * as two elements. Under one minute, negatives included, it yields "0" and an empty unit.
     */
    public static String[] formatTime3(long dura) {
        String[] hours = new String[2];
        String hoursStr;
        String unit;
        if (dura < 60000L) {
            hoursStr = "0";
            unit = "";
        } else if (dura < 3600000L) {
            double t = dura / 60000D;
            String hours1 = t + "";
            hours1 = new BigDecimal(hours1).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            hoursStr = hours1;
            unit = "分钟";
        } else if (dura > 36000000000L) {
            double t = dura / 36000000000D;
            String hours1 = t + "";
            hours1 = new BigDecimal(hours1).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            hoursStr = hours1;
            unit = "万小时";
        } else {
            double t = dura / 3600000D;
            String hours1 = t + "";
            hours1 = new BigDecimal(hours1).setScale(1,
                    BigDecimal.ROUND_DOWN).doubleValue() + "";
            hoursStr = hours1;
            unit = "小时";
        }
        if (hoursStr.indexOf(".") > 0) {
            hoursStr = hoursStr.replaceAll("0+?$", "");//去掉多余的0
            hoursStr = hoursStr.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        hours[0] = hoursStr;
        hours[1] = unit;
        return hours;
    }

    public static String getMaxLengthString(String s, int maxLength) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (maxLength <= 0) {
            return s;
        }
        // Keeps the first maxLength characters and appends "...", so ("abcdef", 3) gives "abc...".
        // Null or empty input gives "", and a limit of zero or less turns truncation off.
        if (s.length() > maxLength) {
            return s.substring(0, maxLength) + "...";
        }
        return s;
    }

}
