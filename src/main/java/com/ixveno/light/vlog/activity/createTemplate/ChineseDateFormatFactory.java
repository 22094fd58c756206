/*
 * Builds a date formatter that writes a four-digit year, then a two-digit month and a two-digit
 * day, each followed by its Chinese unit character, using the device's default locale.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChineseDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final ChineseDateFormatFactory INSTANCE = new ChineseDateFormatFactory();

    @Override
    public final SimpleDateFormat invoke() {
        // Each call returns a new formatter, so callers never share one mutable SimpleDateFormat.
        return new SimpleDateFormat("yyyy年MM月dd日");
    }

    ChineseDateFormatFactory() {
        super(0);
    }
}
