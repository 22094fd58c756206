/*
 * Singleton Kotlin Function0 that returns a new 24-hour "H:mm" SimpleDateFormat per invoke; a
 * fresh instance each call avoids sharing one formatter, since SimpleDateFormat is not
 * thread-safe.
 */
package com.ixveno.light.vlog.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class HourMinuteFormatterAlt extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final HourMinuteFormatterAlt INSTANCE = new HourMinuteFormatterAlt();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("H:mm");
    }

    HourMinuteFormatterAlt() {
        super(0);
    }
}
