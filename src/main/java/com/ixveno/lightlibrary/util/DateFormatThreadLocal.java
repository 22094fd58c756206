package com.ixveno.lightlibrary.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One SimpleDateFormat per thread for a pattern, since the class is not thread-safe.
 */
final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    private final Locale locale;
    private final String pattern;

    DateFormatThreadLocal(Locale locale, String pattern) {
        this.locale = locale;
        this.pattern = pattern;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat(pattern, locale);
    }
}
