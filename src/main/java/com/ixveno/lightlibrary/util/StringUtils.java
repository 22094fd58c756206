package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Removes all whitespace, line breaks included: "a b\nc" gives "abc".
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * Turns every line break and tab into a space, for one-line display.
     */
    public static String replace2Blank(String str) {
        return str == null ? "" : str.replaceAll("[\\t\\r\\n]", " ");
    }

    /**
     * Collapses each run of whitespace into one space and trims the ends.
     */
    public static String replaceRemainBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s+", " ").trim();
    }

    /**
     * Collapses each run of blank lines into a single line break: "a\n\n \nb" gives "a\nb".
     */
    public static String replaceRemainEnter(String str) {
        return str == null ? "" : str.replaceAll("(\\r?\\n\\s*)+\\n", "\n");
    }

    /**
     * Chinese characters, letters and digits only.
     */
    public static boolean StringFilter2(String str) {
        return str.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+");
    }

    /**
     * Like StringFilter2, also allowing spaces and underscores.
     */
    public static boolean StringFilter3(String str) {
        return str.matches("[a-zA-Z0-9_ \\u4e00-\\u9fa5]+");
    }

    /**
     * Never null, so it can be concatenated with a resize style or handed to an image loader.
     */
    public static String safeUri(String uri) {
        return uri == null ? "" : uri.trim();
    }

    /**
     * amount shared among count, with two decimals: 50.0 and 4 give "12.50".
     */
    public static String getFloat(float amount, int count) {
        return String.format(Locale.getDefault(), "%.2f", count > 0 ? amount / count : amount);
    }

    /**
     * Milliseconds as HH:mm:ss, hours always shown.
     */
    public static String formatDurationH(long millis) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60);
    }

    public static String getTimeShowString(long time) {
        return DateTimeUtils.getIMChannelMsgTimeFotmat(time);
    }

    public static String getWatchNum(int num) {
        return NumberFormatUtils.formatNum(num);
    }

    public static String parseStringList2Str(List<String> list) {
        return StringUtilsKt.convertList2String(",", list);
    }

    public static String parseIntegerList2Str(ArrayList<Integer> list) {
        return TextUtils.join(",", list);
    }

    /**
     * The query parameters of a URL: "a?t=x&c=1" gives {t=x, c=1}. A string without "?" is read
     * as a bare query.
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
