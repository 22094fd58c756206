/*
 * Shared zero-argument Kotlin function that builds a new minutes:seconds SimpleDateFormat on each
 * call, using the default locale and time zone.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class TimeFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final TimeFormatFactory INSTANCE = new TimeFormatFactory();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("mm:ss");
    }

    TimeFormatFactory() {
        super(0);
    }
}
