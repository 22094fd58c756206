package com.ixveno.light.live.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

/**
 * Kotlin zero-argument factory whose INSTANCE returns a new 24-hour "HH:mm" SimpleDateFormat in
 * the default locale on every call, so 9:05 pm prints as 21:05.
 */
final class DayMinuteFormat extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DayMinuteFormat INSTANCE = new DayMinuteFormat();

    DayMinuteFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("HH:mm");
    }
}
