/*
 * Kotlin zero-argument factory whose INSTANCE returns a new SimpleDateFormat on every call,
 * printing the day number, the month number with a literal after it, and the full weekday name in
 * Locale.CHINA.
 */
package com.ixveno.light.live.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class ChineseDateFormat extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final ChineseDateFormat INSTANCE = new ChineseDateFormat();

    ChineseDateFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("d M\u6708 EEEE", Locale.CHINA);
    }
}
