/*
 * Builds a time formatter with the Chinese-locale AM/PM marker first, then hours on the 24-hour
 * clock and minutes.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChineseTimeFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final ChineseTimeFormatFactory INSTANCE = new ChineseTimeFormatFactory();

    @Override
    public final SimpleDateFormat invoke() {
        // Locale.CHINA fixes the marker text whatever the device language is.
        return new SimpleDateFormat("aHH:mm", Locale.CHINA);
    }

    ChineseTimeFormatFactory() {
        super(0);
    }
}
