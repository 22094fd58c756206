/*
 * Zero-argument Kotlin function whose shared INSTANCE builds a new "H:mm" SimpleDateFormat on
 * every invoke, so 9:05 prints without a leading hour zero.
 */
package com.ixveno.light.vlog.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class HourMinuteFormatter extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final HourMinuteFormatter INSTANCE = new HourMinuteFormatter();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("H:mm");
    }

    HourMinuteFormatter() {
        super(0);
    }
}
